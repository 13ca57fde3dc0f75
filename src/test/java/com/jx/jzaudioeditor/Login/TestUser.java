/*
 * Puts the app into the state a first launch leaves and signs test users in through the app's own
 * network path. freshDevice starts StandIn, clears the current user, sets the device id, channel
 * and version, runs the application's init and replaces the shared MineViewModel, so tests must
 * call it before building any activity. signIn creates a user on StandIn, loads its data with
 * refresh and then stores its id in the "userdata" preferences, the same place the login screen
 * writes it.
 */
package com.jx.jzaudioeditor.Login;

import android.content.Context;

import com.jx.jzaudioeditor.Fragment.MineViewModel;
import com.jx.jzaudioeditor.Fragment.FragmentPersonNew;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandIn;

/**
 * The state the launcher leaves (device id, version, third-party init, no user), and a user
 * signed in through the app's own user-data call.
 */
public final class TestUser {

    private TestUser() {
    }

    public static void freshDevice() {
        StandIn.start();
        MyApplication app = MyApplication.getInstance();
        BeanUserInfo.getInstance().resetUser();
        BeanUserInfo.getInstance().setM_id("test-device");
        UtilSetParam.SetLocalChannelName(app);
        UtilSetParam.SetLocalVersionCode(app);
        app.init();
        // The view model lives in a static field, so a fresh one keeps login state seen by one
        // test from leaking into the next.
        FragmentPersonNew.mineViewModel = new MineViewModel();
    }

    /** Signs a new user in; returns its u_id. */
    public static String signIn(String phone) {
        String uId = StandIn.newUser(phone);
        refresh(uId);
        // commit() writes synchronously, so any activity built right after reads the new user_id.
        MyApplication.getInstance().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putString("user_id", uId).commit();
        return uId;
    }

    /** Loads the user's data from the server again. */
    public static void refresh(String uId) {
        // The callback may run on another thread, so completion is kept in an AtomicBoolean that
        // the polling below can read.
        AtomicBoolean done = new AtomicBoolean();
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                UtilsUrlParam.newGetUserDataParam(uId), new ILogin.GetUserDataCallBack() {
                    @Override
                    public void success() {
                        done.set(true);
                    }

                    @Override
                    public void overTime() {
                    }

                    @Override
                    public void error(String errorMsg) {
                        // A server error fails the calling test at once instead of leaving it
                        // waiting.
                        throw new AssertionError(errorMsg);
                    }
                });
        StandIn.await(done::get);
    }
}
