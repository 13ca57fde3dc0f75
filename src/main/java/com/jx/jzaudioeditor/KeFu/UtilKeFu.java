package com.jx.jzaudioeditor.KeFu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Other.ActivityWebView;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

/**
 * Customer service: the server's customer-service page (/Index/UserLogin/CustomJump) for the
 * asker's parameters, signed with the server key, shown in ActivityWebView.
 */
public class UtilKeFu {

    private static final String KEFU_PATH = "/Index/UserLogin/CustomJump";

    /**
     * base + path + "?" + param + "&sign=" + MD5(param + "&key=" + key).
     */
    public String getKeFuLink(String base, String path, String param, String key) {
        return base + path + "?" + param + "&sign=" + UtilsUrlParam.stringToMD5(param + "&key=" + key);
    }

    /**
     * Opens customer service; source names the button that asked ("android_button", ...).
     */
    public static void openInWebView(Context context, String source) {
        String param = UtilKeFuParam.getKeFuParam(context.getString(R.string.app_name), source);
        String link = new UtilKeFu().getKeFuLink(APPInfo.AppID.urlBase, KEFU_PATH, param, BeanServerInfo.getInstance().getKey());
        Intent intent = new Intent(context, ActivityWebView.class);
        intent.putExtra("name", "在线客服");
        intent.putExtra("url", link);
        intent.putExtra("is_need_kefu", false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
