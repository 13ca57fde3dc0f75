package com.jx.jzaudioeditor.Utils;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request parameters for the app's server. Every signed request sorts its parameters by name,
 * joins them as "k=v&k=v", appends "&key=" and the product key, and sends the lower-case MD5 of
 * that text as "sign". Pages of the pay web site are signed the same way with the PBE key.
 */
public class UtilsUrlParam {

    // The pay web site's signing key, shared with its server.
    private static final String PBE_KEY = "YOUR_PBE_KEY";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text, or null when it can't be computed.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sign of the parameters (without any "sign" among them) with the product key.
     */
    public static String mapToMD5(Map<String, String> params) {
        return signWith(params, BeanServerInfo.getInstance().getKey());
    }

    public static String mapToMD5UsePbeKey(TreeMap<String, String> params) {
        return signWith(params, PBE_KEY);
    }

    private static String signWith(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) continue;
            sb.append(entry.getKey()).append('=').append(valueOf(entry.getValue())).append('&');
        }
        return stringToMD5(sb.append("key=").append(key).toString());
    }

    /**
     * "k=v&k=v" in the map's order, values URL-encoded.
     */
    public static String mapToString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(Uri.encode(valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * The device and version fields every call carries, plus the given ones, signed; a missing
     * value is sent empty.
     */
    private static HashMap<String, String> signed(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m_id", valueOf(BeanUserInfo.getInstance().getM_id()));
        map.put("nonce_str", getRandomString(32));
        map.put("version_information", valueOf(BeanServerInfo.getInstance().getVersion_information()));
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], valueOf(keyValues[i + 1]));
        }
        map.put("sign", mapToMD5(map));
        return map;
    }

    private static String signedQuery(String... keyValues) {
        return mapToString(new TreeMap<>(signed(keyValues)));
    }

    public static HashMap<String, String> newGetUserDataParam(String u_id) {
        return signed("u_id", u_id);
    }

    public static HashMap<String, String> newDeleteUserParam() {
        BeanUserInfo user = BeanUserInfo.getInstance();
        return signed("u_id", user.getU_id(), "app_u_id", user.getApp_u_id());
    }

    public static String getUninstallPay() {
        BeanUserInfo user = BeanUserInfo.getInstance();
        return signedQuery("u_id", user.getU_id(), "package_name", user.getPack_name());
    }

    public static String getGetMusicLibInfo() {
        return signedQuery();
    }

    public static String getQQLoginString(String openId, String unionid) {
        return signedQuery("openid", openId, "unionid", unionid);
    }

    public static String getWxLoginString(String unionid) {
        return signedQuery("unionid", unionid);
    }

    /**
     * The order of a package picked on the pay page: sendJSON holds p_id, price, p_package and
     * maybe coupon_id; pt_id names the channel (51 WeChat, 53 Alipay).
     */
    public static String makeOrderParams(JSONObject sendJSON, String pt_id) {
        BeanUserInfo user = BeanUserInfo.getInstance();
        return signedQuery("u_id", user.getU_id(), "package_name", user.getPack_name(), "pt_id", pt_id,
                "p_id", sendJSON.optString("p_id"), "coupon_id", sendJSON.optString("coupon_id"));
    }

    /**
     * A password-free login into one of the server's web pages: the page address with the signed
     * user, delivered on the main thread. Only a signed-in user has one.
     */
    public static void secfreeLogin(String tag, String pageUrl, ILogin.SecFreeLoginCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BeanUserInfo.isSuccessLogin()) {
                UtilLog.debug(tag, "secfreeLogin: no user");
                call.fail("请先登录");
                return;
            }
            call.success(pageUrl + "?" + signedQuery("u_id", BeanUserInfo.getInstance().getU_id()));
        });
    }
}
