package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ SDK's entry point (not served by any registry). It reaches no QQ: it tells
 * whether the QQ app is on the phone, and sign-in and sharing answer with an error (the user is
 * told that QQ is not installed when it isn't), so no session ever becomes valid.
 */
public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return token.getAccessToken() != null && token.getOpenId() != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        fail(activity, listener);
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(activity, listener);
    }

    private void fail(Activity activity, IUiListener listener) {
        String message = isQQInstalled(activity) ? "QQ互联不可用" : "未安装QQ";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, message, null));
    }

    public void logout(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }
}
