/*
 * Retrofit declaration for the user-data GET. The map becomes query parameters and the raw body is
 * returned.
 */
package com.jx.jzaudioeditor.Login.RequestService;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface getUserDataService {

    @GET("/Index/WapAppUser/AppUserData")
    Call<ResponseBody> Rx_getUserInfo1(@QueryMap Map<String, String> UrlPara);

}
