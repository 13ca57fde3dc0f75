/*
 * Retrofit declarations for the two code-sending POSTs, one for email and one for phone. Each puts
 * its map into the URL query and returns the raw body.
 */
package com.jx.jzaudioeditor.Login.RequestService;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface sentCodeService {
    @POST("/Index/WapAppUser/EmailCode")
    Call<ResponseBody> rx_EmailCode(@QueryMap Map<String, String> UrlPara);

    @POST("/Index/WapAppUser/PhoneCode")
    Call<ResponseBody> rx_PhoneCode(@QueryMap Map<String, String> UrlPara);
}
