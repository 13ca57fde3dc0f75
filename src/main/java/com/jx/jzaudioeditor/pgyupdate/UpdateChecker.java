/*
 * Builds a GET request from the API key, app key, version and optional channel and password, sends
 * it asynchronously and reads data.haveNewVersion from the JSON answer. Network and parsing
 * failures are only logged. A positive answer, when showDialog is true, is posted to the main
 * thread, where the dialog appears only if the activity still exists and is not finishing.
 */
package com.jx.jzaudioeditor.pgyupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the update server (/apiv2/app/check on the configured server) whether a build newer than
 * the given version exists, and then shows the upgrade dialog on the given screen: "立即更新"
 * opens the download address, "以后再说" closes it.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";
    /**
     * One client shared by every checker, so OkHttp can reuse its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final String apiKey;

    public UpdateChecker(String apiKey) {
        this.apiKey = apiKey;
    }

    public void check(String appKey, String buildVersion, String channelKey, String buildPassword,
                      WeakReference<Activity> activityRef, boolean showDialog) {
        // TreeMap keeps the keys sorted, so the query string always comes out in the same order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("_api_key", apiKey);
        params.put("appKey", appKey);
        params.put("buildVersion", buildVersion);
        // Optional values are left out of the query rather than sent empty.
        if (channelKey != null) params.put("channelKey", channelKey);
        if (buildPassword != null) params.put("buildPassword", buildPassword);
        String url = APPInfo.AppID.urlBase + "/apiv2/app/check?" + UtilsUrlParam.mapToString(params);
        // enqueue calls back on an OkHttp worker thread, not the main thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UtilLog.debug(TAG, "update check failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The answer must be a JSON object holding a data object; anything else throws
                    // and lands in the catch below.
                    JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                    if (data.optBoolean("haveNewVersion") && showDialog) {
                        // Dialogs have to be built on the main thread; the weak reference is read
                        // only when the post runs, so a screen closed meanwhile gives null.
                        new Handler(Looper.getMainLooper()).post(() -> showUpdate(activityRef.get(), data));
                    }
                } catch (Exception e) {
                    UtilLog.debug(TAG, "update answer unreadable: " + e.getMessage());
                }
            }
        });
    }

    private void showUpdate(Activity activity, JSONObject data) {
        // A collected or closing activity can no longer show a dialog, so the update is dropped
        // quietly.
        if (activity == null || activity.isFinishing()) return;
        String downloadUrl = data.optString("downloadUrl");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + data.optString("version"))
                .setMessage(data.optString("description"))
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
