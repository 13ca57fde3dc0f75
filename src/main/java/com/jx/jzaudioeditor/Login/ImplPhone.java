/*
 * Implements ILogin for phone accounts. Each method passes its parameter map and callback to the
 * matching static helper in RetrofitOKHttp, with a service taken from the RetrofitManage
 * singleton. Sending and confirming codes use the phone-specific helpers. Fetching user data goes
 * through the same helper as the email variant.
 */
package com.jx.jzaudioeditor.Login;

import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;

import java.util.HashMap;
import java.util.Map;

public class ImplPhone implements ILogin {

    @Override
    public void GetUserData(Map<String, String> UrlPara, GetUserDataCallBack getUserDataCallBack) {
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(), UrlPara, getUserDataCallBack);
    }

    @Override
    public void SentCode(HashMap<String, String> UrlPara, SentCodeCallBack sentCodeCallBack) {
        RetrofitOKHttp.SentPhoneCodeHttp(RetrofitManage.getInstance().getSetCodeService(), UrlPara, sentCodeCallBack);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara, ConfirmCallBack confirmCallBack) {
        RetrofitOKHttp.ConfirmPhoneCodeHttp(RetrofitManage.getInstance().getConfirmCodeService(), UrlPara, confirmCallBack);
    }
}
