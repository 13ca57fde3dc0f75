/*
 * Retrofit declaration for one GET whose map becomes the query string. The reply arrives as an
 * RxJava Observable of a parsed response bean rather than a raw body.
 */
package com.jx.jzaudioeditor.Login.RequestService;

import com.jx.jzaudioeditor.Login.ResponseBean.ResponseDeleteUser;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface deleteUserService {
    @GET("/Index/WapAppUser/DeleteAppUser")
    Observable<ResponseDeleteUser> rx_deleteUser(@QueryMap Map<String, String> UrlPara);
}
