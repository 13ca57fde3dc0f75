/*
 * Shows the welcome screen and decides how to reach ActivityMain based on login state. onCreate
 * records a start time and reads the ad flags from ProServiceInfo. Login() then either refreshes a
 * saved user through RetrofitOKHttp or clears the saved user id. The success paths end in
 * endStep(), which pads short visits with a delay; failures and the offline case open ActivityMain
 * right away after clearing the user id.
 */
package com.jx.jzaudioeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

public class ActivityWelcome extends AppCompatActivity {

    private static final String TAG = "TAGWelcome";

    private SharedPreferences sharedPreferences;
    private FrameLayout splash_container_half_size;
    // 广告加载超时时间
    private static final int AD_TIME_OUT = 6000;

    private FrameLayout mSplashContainer;
    private LinearLayout splash_half_size_layout;
    private boolean mIsHalfSize = true;
    private boolean adShow;

    private long startTime=0,endTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseline for endStep(), which uses it to decide whether the splash has been visible long
        // enough.
        startTime=System.currentTimeMillis();
        setContentView(R.layout.activity_welcome_layout);
        // 设置透明状态栏
        UtilsSystem.setTranslucentStatus(this);
        BindView();
        // 广告判断是否显示
        if (ProServiceInfo.getInstance().getM_szAdvertise().equals("1") && ProServiceInfo.getInstance().getDoLogin().equals("1")) {
            // Ads count as enabled only when both the advertise flag and the login flag equal "1".
            adShow = true;
        } else {
            adShow = false;
        }
        Login();
    }

    private void BindView() {
        mSplashContainer = findViewById(R.id.splash_container);
        //适配小屏、折叠幕，分割成上下两部分
        splash_half_size_layout = findViewById(R.id.splash_half_size_layout);
        //折叠屏上半部分
        splash_container_half_size = findViewById(R.id.splash_container_half_size);
    }


    /**
     * 登录部分
     */
    private void Login() {
        try {
            sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
            String userId = sharedPreferences.getString("user_id", null);
            // 网络部分判断
            if (UtilsSystem.isNetWorkConn(getApplicationContext()) && ProServiceInfo.getInstance().getDoLogin().equals("1")) {

                // A stored user_id means an earlier login; its data is fetched again, and any
                // timeout or error discards it, so the user continues logged out.
                if (userId != null) { // 不为空表示需要登录
                    RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                            UtilsUrlParam.newGetUserDataParam(userId), new ILogin.GetUserDataCallBack() {
                                @Override
                                public void success() {
                                    endStep();
                                }

                                @Override
                                public void overTime() {
                                    UtilsToast utilsToast = new UtilsToast(ActivityWelcome.this, "用户登录数据加载失败,检测网络");
                                    utilsToast.show(Toast.LENGTH_LONG, Gravity.CENTER);
                                    deleteUserID();
                                    startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
                                    finish();
                                }

                                @Override
                                public void error(String msg) {
                                    if (msg != null && !msg.equals(""))
                                        new UtilsToast(ActivityWelcome.this, msg).show(Toast.LENGTH_LONG, Gravity.CENTER);
                                    else
                                        new UtilsToast(ActivityWelcome.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                    deleteUserID();
                                    startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
                                    finish();
                                }
                            });
                } else
                    endStep();
            } else {
                // With no network connection, or with login turned off by the service, any saved
                // user is cleared and the main screen opens without the splash delay.
                deleteUserID();
                startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes user_id from preferences and from BeanUserInfo, so both the next launch and the
     * current session treat the user as logged out.
     */
    private void deleteUserID() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("user_id");
        editor.apply();
        BeanUserInfo.getInstance().setU_id(null);
    }

    private void nextStep() {
        if (adShow) {   // 广告
            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {  // 付费用户
                endStep();
            }
        } else {
            endStep();
        }
    }

    private void endStep() {
        endTime=System.currentTimeMillis();
        // If 2000 ms or less have passed since onCreate, a background job sleeps 1500 ms before
        // ActivityMain opens. For example, reaching this at 800 ms opens the main screen at about
        // 2300 ms, while reaching it at 2500 ms opens it immediately.
        if ((endTime-startTime)<=2000){
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onMainThread(Boolean result) {
                    // Runs through the executor's main-thread callback, so the activity start
                    // happens on the UI thread after the background sleep.
                    startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
                    finish();
                }
            });
        }else{
            startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
            finish();
        }

    }

    private void goToMainActivity() {
        splash_half_size_layout.setVisibility(View.GONE);
        mSplashContainer.setVisibility(View.GONE);
        startActivity(new Intent(ActivityWelcome.this, ActivityMain.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Clears both splash containers on destroy; the null checks cover an activity destroyed
        // before BindView ran.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        if (splash_container_half_size != null) {
            splash_container_half_size.removeAllViews();
        }
    }
}
