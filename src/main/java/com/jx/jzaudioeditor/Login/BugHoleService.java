/*
 * Re-fetches the signed-in user's data on a main-thread timer that repeats itself. onBind restarts
 * that timer, either right away or after one period, depending on an intent extra. Each run asks
 * RetrofitOKHttp for the user, then reposts itself, and only logs the outcome. The timer ends when
 * stopOnlineCheck is called or the service is destroyed.
 */
package com.jx.jzaudioeditor.Login;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

/**
 * Keeps the signed-in user's data fresh while the app is bound to it: it asks the server for the
 * user again every REFRESH_MS (at once when bound with "needRefreshOnlineTag"), so a purchase or
 * an exchange made elsewhere shows up. stopOnlineCheck ends that.
 */
public class BugHoleService extends Service {

    private static final String TAG = "BugHoleService";
    /**
     * 60,000 ms, so one refresh each minute.
     */
    static final long REFRESH_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BugHoleBinder binder = new BugHoleBinder();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refreshUser();
            // The run is reposted even when nobody is signed in, so the loop lasts until it is
            // removed.
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    public static void apiStartService(Context context) {
        context.startService(new Intent(context, BugHoleService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any pending run is removed first, so binding again does not start a second loop.
        handler.removeCallbacks(refresh);
        if (intent.getBooleanExtra("needRefreshOnlineTag", false)) {
            handler.post(refresh);
        } else {
            handler.postDelayed(refresh, REFRESH_MS);
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        // The pending run is removed so it cannot fire on a destroyed service.
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    private void refreshUser() {
        String uId = BeanUserInfo.getInstance().getU_id();
        // With no signed-in user the run does nothing, and the next tick checks again.
        if (!BeanUserInfo.isSuccessLogin()) return;
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                UtilsUrlParam.newGetUserDataParam(uId), new ILogin.GetUserDataCallBack() {
                    @Override
                    public void success() {
                        UtilLog.debug(TAG, "user refreshed");
                    }

                    @Override
                    public void overTime() {
                    }

                    @Override
                    public void error(String errorMsg) {
                        UtilLog.debug(TAG, "refresh failed: " + errorMsg);
                    }
                });
    }

    public class BugHoleBinder extends Binder {
        public void stopOnlineCheck() {
            // This removes only the pending run. The service stays alive and a later bind starts
            // the loop again.
            handler.removeCallbacks(refresh);
        }
    }
}
