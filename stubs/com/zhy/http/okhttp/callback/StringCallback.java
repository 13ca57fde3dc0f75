package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in part of OkHttpUtils: the text answer of a request, or its failure.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
