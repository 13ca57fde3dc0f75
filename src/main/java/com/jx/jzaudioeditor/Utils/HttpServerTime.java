package com.jx.jzaudioeditor.Utils;

import android.content.Context;

import com.jx.jzaudioeditor.APPInfo;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The time of a time server ({"sysTime1":"yyyyMMddHHmmss"}, Beijing time), so a saved date does
 * not depend on the phone's clock. The server is reached at the given path on the configured
 * server (APPInfo.onServer). Asked from any thread: the request runs on its own thread for at most
 * TIMEOUT_S seconds, and the phone's clock answers when it fails or without a network.
 */
public class HttpServerTime {

    private static final long TIMEOUT_S = 3;
    private final Context context;
    private final String url;

    public HttpServerTime(Context context, String url) {
        this.context = context;
        this.url = APPInfo.onServer(url);
    }

    public long getServerTimestamp() {
        if (context != null && !UtilsSystem.isNetWorkConn(context)) {
            return System.currentTimeMillis();
        }
        FutureTask<Long> task = new FutureTask<>(this::fetch);
        new Thread(task, "HttpServerTime").start();
        try {
            return task.get(TIMEOUT_S, TimeUnit.SECONDS);
        } catch (Exception e) {
            task.cancel(true);
            UtilLog.debug("HttpServerTime", "using the phone's clock: " + e);
            return System.currentTimeMillis();
        }
    }

    private long fetch() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(TIMEOUT_S, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String time = new JSONObject(response.body().string()).getString("sysTime1");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return format.parse(time).getTime();
        }
    }
}
