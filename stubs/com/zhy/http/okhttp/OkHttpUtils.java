package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkHttpUtils library (not served by any registry): GET requests handed to
 * OkHttp, results delivered on the main thread. Only what this app calls.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder(client);
    }
}
