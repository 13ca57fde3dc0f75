/*
 * Starts an Alipay app payment. AppPay fetches an order string from the server on a JobExecutor
 * thread and saves its trade number in PayInfo. It then runs the Alipay PayTask and posts the
 * returned map to a Handler. The Handler, created in the constructor, maps status "9000" to 1 and
 * every other status to -1 for the PayResultListener. That listener must be set before the payment
 * returns, because handleMessage calls it with no null check.
 */
package com.jx.jzaudioeditor.AppPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Utils.UtilLog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ImplZfbPay {

    private Activity mactivity;
    private PayResultListener payResultListener;

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }



    /**
     * new Handler() binds to the Looper of the calling thread, so building this object on the main
     * thread makes results arrive on the UI thread.
     */
    public ImplZfbPay(Activity activity) {
        mactivity = activity;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商家以服务端收到的异步通知为准。对于客户端返回的结果，商家应以引导用户操作查询为准。
                         */
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Log.w(TAG, "handleMessage: "+resultStatus );
                        // TextUtils.equals accepts null, so a missing status falls to the -1
                        // branch.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payResultListener.onPayResponse(1);
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败或者支付取消
                            payResultListener.onPayResponse(-1);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Unlike the WeChat path, there is no installed-app check and no return value.
     */
    public void AppPay( final String UrlPara, final String UrlPart, final String UrlBase ){

        ZFBPayHttp(UrlPara, UrlPart, UrlBase);
    }

    private static final String TAG = "ImplZfbPay";
    private Handler mHandler;
    /**
     * Marks payment-result messages; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private void ZFBPayHttp(final String UrlPara, final String UrlPart, final String UrlBase) {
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

                    Request request = new Request.Builder().url(UrlBase + UrlPart + "?" + UrlPara).build();
                    UtilLog.debug("asd", UrlBase + UrlPart + "?" + UrlPara);
                    okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                //取得JSON
                                String str = Objects.requireNonNull(response.body()).string();
                                JSONObject returnJson = new JSONObject(str);
                                // The raw result string is passed to payV2 unchanged; only a
                                // decoded copy is parsed for the trade number.
                                String result = returnJson.getString("result");
                                String results = URLDecoder.decode(result);
                                // Takes the text from the first "{" to the first "}". For example,
                                // …biz_content={"out_trade_no":"A1","total_amount":"18"}&sign=…
                                // yields that object. If there is no "{", substring throws, the
                                // catch swallows it, and payment does not start.
                                String json = results.substring(results.indexOf("{"),results.indexOf("}")+1);
                                JSONObject object = new JSONObject(json);
                                PayInfo.getInstance().setO_id(object.getString("out_trade_no"));
                                Runnable payRunnable = () -> {
                                    PayTask task = new PayTask(mactivity);
                                    // payV2 blocks until the Alipay flow returns; true asks the
                                    // SDK to show its loading indicator.
                                    Map<String, String> map = task.payV2(result, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = map;
                                    // Sending through mHandler moves the result from the network
                                    // thread to the Handler's Looper thread.
                                    mHandler.sendMessage(msg);
                                };
                                // 在网络回调的后台线程中调用支付接口
                                payRunnable.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Same retry rule as the WeChat path: timeout and connect errors
                            // re-enqueue the request with no retry counter, and other errors are
                            // dropped.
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
                    e.printStackTrace();
                }
                return super.run();
            }
        });
    }

    public interface PayResultListener {
        /**
         * 支付回复
         *
         * @param resultCode 1  支付成功；-1 失败或取消
         */
        void onPayResponse(int resultCode);
    }
}
