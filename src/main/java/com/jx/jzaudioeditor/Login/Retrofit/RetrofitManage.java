/*
 * Builds one Retrofit client for the app server's base URL and hands out the account request
 * interfaces from it. getInstance creates the single instance lazily under a class lock, so the
 * OkHttp timeouts, Gson converter and RxJava call adapter are set up only once. Each getter then
 * asks that same Retrofit for an implementation of one request interface.
 */
package com.jx.jzaudioeditor.Login.Retrofit;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Login.RequestService.confirmCodeService;
import com.jx.jzaudioeditor.Login.RequestService.deleteUserService;
import com.jx.jzaudioeditor.Login.RequestService.getUserDataService;
import com.jx.jzaudioeditor.Login.RequestService.sentCodeService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The account services on the app's server (APPInfo.AppID.urlBase): one Retrofit for all.
 */
public class RetrofitManage {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RetrofitManage instance;
    private final Retrofit retrofit;

    private RetrofitManage() {
        // A connection gets 10 seconds to open and 20 seconds between reads before the call fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(APPInfo.AppID.urlBase + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads calling at the same moment cannot both see null and build two
     * clients.
     */
    public static synchronized RetrofitManage getInstance() {
        if (instance == null) {
            instance = new RetrofitManage();
        }
        return instance;
    }

    /**
     * Each getter returns a new implementation from retrofit.create; all of them share the one
     * client, converter and call adapter.
     */
    public getUserDataService GetUserDataService() {
        return retrofit.create(getUserDataService.class);
    }

    public sentCodeService getSetCodeService() {
        return retrofit.create(sentCodeService.class);
    }

    public confirmCodeService getConfirmCodeService() {
        return retrofit.create(confirmCodeService.class);
    }

    public deleteUserService GetDeleteUserService() {
        return retrofit.create(deleteUserService.class);
    }
}
