/*
 * Starts a WeChat app payment. The constructor registers the app ID with the WeChat SDK. AppPay
 * checks that the WeChat client is installed, then fetches an order from the server on a
 * JobExecutor thread. The reply fills a PayReq, the trade number is saved in PayInfo, and the
 * request is handed to the WeChat app. The payment outcome arrives separately through the static
 * setMessages, which forwards it to whichever listener was set last.
 */
package com.jx.jzaudioeditor.AppPay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ImplWxPay {

    private Context mContext;
    private IWXAPI api;

    /**
     * Static, so code holding no ImplWxPay instance can deliver the result. It does nothing when
     * no listener has been set.
     */
    public static void setMessages(String message) {
        if (payResultListener != null) {
            payResultListener.onPayResponse(message);
        }
    }

    /**
     * Static and shared by every instance, so calling setPayResultListener on any instance
     * replaces the listener for all of them.
     */
    public static PayResultListener payResultListener;

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    /**
     * Two API objects are registered with the same ID; only api is used later to send the payment
     * request.
     */
    public ImplWxPay(Context context, String APP_ID) {
        mContext = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
    }

    /**
     * Returns false and shows a toast when WeChat is missing. A true result only means the order
     * request was started, not that payment succeeded.
     */
    public boolean AppPay(final String UrlPara, final String UrlPart, final String UrlBase) {

        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            WXPayHttp(UrlPara, UrlPart, UrlBase);
            return true;
        }
    }

    /**
     * The JobExecutor task only queues the OkHttp call; onResponse and onFailure run later on
     * OkHttp's threads, not the main thread.
     */
    private void WXPayHttp(final String UrlPara, final String UrlPart, final String UrlBase) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            //设置连接超时时间
                            .connectTimeout(5, TimeUnit.SECONDS)
                            //设置读取超时时间
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    // The URL is joined as base + part + "?" + params with no encoding, so UrlPara
                    // must already be a ready query string.
                    Request request = new Request.Builder().url(UrlBase + UrlPart + "?" + UrlPara).build();
                    UtilLog.debug("asd", UrlBase + UrlPart + "?" + UrlPara);
                    okHttpClient.newCall(request).enqueue(new Callback() {

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                //取得JSON
                                String UrlResult = response.body().string();
                                // Expects {"result": "<JSON text>"}, where the inner JSON holds
                                // appid, partnerid, prepayid, noncestr, timestamp, package, sign
                                // and out_trade_no. Any missing key throws JSONException, and the
                                // payment is then never sent.
                                JSONObject JobResult = new JSONObject(UrlResult);
                                String sss = JobResult.getString("result");
                                JSONObject object = new JSONObject(sss);

                                PayReq req = new PayReq();
                                req.appId = object.getString("appid");
                                req.partnerId = object.getString("partnerid");
                                req.prepayId = object.getString("prepayid");
                                req.nonceStr = object.getString("noncestr");
                                req.timeStamp = object.getString("timestamp");
                                req.packageValue = object.getString("package");
                                req.sign = object.getString("sign");
                                // The trade number is stored before sendReq so the result-handling
                                // code can find the order in PayInfo.
                                PayInfo.getInstance().setO_id(object.getString("out_trade_no"));
                                api.sendReq(req);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Timeout and connect errors re-enqueue the same request with this
                            // same callback. There is no retry counter, and any other IOException
                            // is ignored.
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.w("ImplWxPay", "超时异常");
                            }
                            if (e instanceof ConnectException) {
                                //判断连接异常
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.w("ImplWxPay", "连接异常");
                            }
                        }

                    });
                } catch (Exception e) {
                    Log.w("ImplWxPay", "什么情况");
                    e.printStackTrace();
                }
                return super.run();
            }
        });
    }

    /**
     * The code passed here is whatever string setMessages receives.
     */
    public interface PayResultListener {
        /**
         * 支付回复
         *
         * @param resultCode 支付结果
         */
        void onPayResponse(String resultCode);
    }
}
