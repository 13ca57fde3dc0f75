/*
 * Retrofit declarations for the two code-confirmation POSTs, one for email and one for phone. Each
 * sends its map as URL query parameters and returns the raw body.
 */
package com.jx.jzaudioeditor.Login.RequestService;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface confirmCodeService {
    @POST("/Index/WapAppUser/EmailConfirm")
    Call<ResponseBody> rx_EmailConfirm(@QueryMap Map<String, String> UrlPara);

    @POST("/Index/WapAppUser/PhoneConfirm")
    Call<ResponseBody> rx_PhoneConfirm(@QueryMap Map<String, String> UrlPara);
}
