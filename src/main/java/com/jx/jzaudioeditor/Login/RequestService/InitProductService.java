/*
 * Retrofit declaration for one GET whose query string is built from the given map; it returns the
 * raw body.
 */
package com.jx.jzaudioeditor.Login.RequestService;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InitProductService {
    @GET("/Index/UserLogin/DoLoadInfo")
    Call<ResponseBody> initProData(@QueryMap Map<String, String> UrlPara);
}
