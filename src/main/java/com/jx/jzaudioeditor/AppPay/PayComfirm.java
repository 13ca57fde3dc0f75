/*
 * Posts a form of key/value pairs to the server to confirm a payment. A new thread builds the
 * request and queues an asynchronous OkHttp call. When the JSON reply has code 200, its "result"
 * string is stored as the shared PayInfo message for other code to read. Nothing is returned to
 * the caller.
 */
package com.jx.jzaudioeditor.AppPay;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayComfirm {

    /**
     * Each map entry becomes one form field, and the URL is base + part with no query string. A
     * null map value makes requireNonNull throw; the outer catch logs it and no request is sent.
     */
    public static void PayComfirmHttp(final HashMap<String,String> UrlPara, final String UrlPart, final String UrlBase){
        // This thread only builds and queues the call; the response callbacks run on OkHttp's own
        // threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            //设置连接超时时间
                            .connectTimeout(5, TimeUnit.SECONDS)
                            //设置读取超时时间
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    FormBody.Builder formBody = new FormBody.Builder();
                    //循环取出Map中所有的Key值
                    for(String key:UrlPara.keySet()){
                        formBody.add(key, Objects.requireNonNull(UrlPara.get(key)));
                        Log.w("PayComfirm",key+":"+UrlPara.get(key));
                    }

                    RequestBody requestBody = formBody.build();

                    Request request = new Request.Builder()
                            .url(UrlBase + UrlPart)
                            .post(requestBody)
                            .build();

                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            //取得json
                            String str = response.body().string();
                            try {
                                JSONObject returnJson = new JSONObject(str);
                                // A missing or non-numeric code throws JSONException. That case,
                                // and any code other than 200, leaves the previous PayInfo message
                                // unchanged unless resetOrder was called first.
                                if (returnJson.getInt("code") == 200) {
                                    PayInfo.getInstance().setMessage(returnJson.getString("result"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.w("PayComfirm","返回结果"+PayInfo.getInstance().getMessage());
                            Log.w("PayComfirm","返回结果"+str);
                        }
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Timeout and connect errors re-enqueue the same request with this
                            // callback; other failures are only dropped.
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "超时异常");
                            }
                            if (e instanceof ConnectException) {
                                //判断连接异常
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.w("TAG", "连接异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.w("TAG", "什么情况");
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
