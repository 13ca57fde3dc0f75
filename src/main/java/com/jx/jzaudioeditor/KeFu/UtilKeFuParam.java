package com.jx.jzaudioeditor.KeFu;

import android.net.Uri;

import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import java.util.Map;
import java.util.TreeMap;

/**
 * What customer service is told about the asker: the app, the entry it came from, the device,
 * the version and the user with their membership, as sorted, URL-encoded "k=v&..." text.
 */
public class UtilKeFuParam {

    public static String getKeFuParam(String appName, String source) {
        BeanUserInfo user = BeanUserInfo.getInstance();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("app_name", appName);
        map.put("source", source);
        map.put("m_id", user.getM_id());
        map.put("nonce_str", UtilsUrlParam.getRandomString(32));
        map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
        map.put("u_id", user.getU_id());
        map.put("app_u_id", user.getApp_u_id());
        map.put("is_vip", BeanUserInfo.isVIP() ? "1" : "0");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return sb.toString();
    }
}
