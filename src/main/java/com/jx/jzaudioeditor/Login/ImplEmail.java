/*
 * Implements ILogin for email accounts. Each method passes its parameter map and callback to the
 * matching static helper in RetrofitOKHttp, with a Retrofit service taken from the RetrofitManage
 * singleton. Sending and confirming codes use the email-specific helpers. Fetching user data uses
 * the same helper as the phone variant.
 */
package com.jx.jzaudioeditor.Login;

import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;

import java.util.HashMap;
import java.util.Map;

public class ImplEmail implements ILogin {
    @Override
    public void GetUserData(Map<String, String> UrlPara, GetUserDataCallBack getUserDataCallBack) {
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),UrlPara,getUserDataCallBack);
    }

    @Override
    public void SentCode(HashMap<String, String> UrlPara, SentCodeCallBack sentCodeCallBack) {
        RetrofitOKHttp.SentEmailCodeHttp(RetrofitManage.getInstance().getSetCodeService(), UrlPara, sentCodeCallBack);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara, ConfirmCallBack confirmCallBack) {
        RetrofitOKHttp.ConfirmEmailCodeHttp(RetrofitManage.getInstance().getConfirmCodeService(), UrlPara, confirmCallBack);
    }
}
