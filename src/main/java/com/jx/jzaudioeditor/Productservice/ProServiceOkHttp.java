/*
 * Builds, signs and sends the config request, then stores the answer in ProServiceInfo.
 * getProUrlDataToMap gathers the parameters in key order with a random nonce and an optional MD5
 * sign. initProductData or GetProServiceData turn the parameters into a GET URL and hand it to
 * request, which runs asynchronously on one shared OkHttp client. Both the failure path and the
 * response path end in deliver, which records the message in ProServiceInfo. If a callback was
 * given, deliver then posts success or error to the main thread.
 */
package com.jx.jzaudioeditor.Productservice;

import android.os.Handler;
import android.os.Looper;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The config request (/Index/UserLogin/DoLoadInfo): sends the install flag, device id, pack name
 * and version, signed, and keeps the answer in ProServiceInfo.
 */
public class ProServiceOkHttp {

    private static final String TAG = "ProServiceOkHttp";
    private static final String CONFIG_PATH = "/Index/UserLogin/DoLoadInfo";
    /**
     * One client is shared by every request: 5 seconds to connect and 10 seconds between reads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread OkHttp answered
     * on.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The config parameters; with needSign the "sign" of the others is added.
     */
    public static TreeMap<String, String> getProUrlDataToMap(boolean needSign, String install, String m_id,
                                                             String package_name, String version_information) {
        // A TreeMap iterates its keys in alphabetical order, so mapToMD5 and any later joining see
        // the parameters in a fixed order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("install", install);
        map.put("m_id", m_id);
        // A new random value on each call makes every signed parameter set differ, even when the
        // other values repeat.
        map.put("nonce_str", UtilsUrlParam.getRandomString(32));
        map.put("package_name", package_name);
        map.put("version_information", version_information);
        if (needSign) {
            // The sign is added after the other five entries, so it is not part of the text it
            // signs.
            map.put("sign", UtilsUrlParam.mapToMD5(map));
        }
        return map;
    }

    /**
     * "text&sign=MD5(text&key=key)" for an already joined, sorted parameter text.
     */
    public static String isMD5(String text, String key) {
        // For example, text "a=1&b=2" with key k gives "a=1&b=2&sign=" followed by the MD5 of
        // "a=1&b=2&key=k".
        return text + "&sign=" + UtilsUrlParam.stringToMD5(text + "&key=" + key);
    }

    /**
     * Asks for the config; the callback runs on the main thread once ProServiceInfo holds the
     * answer. A call that fails before an answer leaves the message "请求失败".
     */
    public static void initProductData(Map<String, String> params, IStatusCallback callback) {
        // The params are copied into a TreeMap, so the query string is joined in sorted key order
        // whatever map type the caller passes.
        request(APPInfo.AppID.urlBase + CONFIG_PATH + "?" + UtilsUrlParam.mapToString(new TreeMap<>(params)), callback);
    }

    /**
     * The same request for a joined parameter text, on the given server; the answer is only kept.
     */
    public static void GetProServiceData(String params, String path, String base) {
        // The server address goes through APPInfo.onServer before the query is appended. With no
        // callback, only ProServiceInfo's message records the outcome.
        request(APPInfo.onServer(base + path) + "?" + params, null);
    }

    private static void request(String url, IStatusCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UtilLog.debug(TAG, "config failed: " + e.getMessage());
                // No answer was read on this path, so the stored config values stay as they were.
                deliver("请求失败", false, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                // These defaults mean that an unreadable body, a parse error or a code other than
                // 200 all end as a failure. The failure carries either the server's msg or "请求失败".
                String msg = "请求失败";
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // The server's msg replaces the default even when the code is not 200, so
                    // error() receives the server's own wording.
                    msg = object.optString("msg", msg);
                    if (object.optInt("code") == 200) {
                        JSONObject result = object.getJSONObject("result");
                        ProServiceInfo info = ProServiceInfo.getInstance();
                        // Each field falls back to its current value, so a result that omits a key
                        // keeps the previous setting instead of clearing it.
                        info.setDoLogin(result.optString("doLogin", info.getDoLogin()));
                        info.setM_szAdvertise(result.optString("m_szAdvertise", info.getM_szAdvertise()));
                        info.setQqGroup(result.optString("qqGroup", info.getQqGroup()));
                        info.setQqGroup_key(result.optString("qqGroup_key", info.getQqGroup_key()));
                        // Success is reached only after the fields are stored. getJSONObject
                        // throws when "result" is missing, which leaves ok false.
                        msg = "请求成功";
                        ok = true;
                    }
                } catch (Exception e) {
                    UtilLog.debug(TAG, "config answer unreadable: " + e.getMessage());
                }
                deliver(msg, ok, callback);
            }
        });
    }

    private static void deliver(String msg, boolean ok, IStatusCallback callback) {
        // The message is stored before the callback is posted, so a callback that reads
        // getCallBackMsg sees this answer.
        ProServiceInfo.getInstance().setCallBackMsg(msg);
        if (callback == null) return;
        handler.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.error(msg);
            }
        });
    }
}
