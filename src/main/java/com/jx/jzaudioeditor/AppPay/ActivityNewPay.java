/*
 * Shows a server-built payment web page and turns the page's package choice into a paid order,
 * then confirms the order with the backend. The page calls the pay JavaScript bridge with a JSON
 * package, which opens a bottom dialog for choosing ImplWxPay (pt_id "51") or ImplZfbPay (pt_id
 * "53"). gotoPay builds the order from the stored JSON and the chosen pt_id. Each pay listener
 * routes success to paySuccessHandle, which chains AppPaySuccess, refreshUserData and
 * successHandle; failures go to handleOtherStatus. Static fields carry login and post-pay
 * callbacks between this activity and ActivityLogin, and the waiting dialog is shared across these
 * steps.
 */
package com.jx.jzaudioeditor.AppPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Fragment.FragmentPersonNew;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivityNewPayBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewPay extends AppCompatActivity {
    private static final String TAG = "ActivityNewPay";

    /**
     * Set in onCreate before initFromFlag, which already needs it for its toast; every later toast
     * and the login intent use it.
     */
    private Context payAcContext;
    /**
     * Spinner shown while an order is being paid; whichever step finishes first (a status handler,
     * successHandle or onResume) dismisses it and sets it to null.
     */
    private AlertDialog waiting;
    private AlertDialog payMoneyDialog;
    private ImplWxPay wxPay;
    private ImplZfbPay zfbPay;
    /**
     * Pay channel sent with the order: "51" dispatches to wxPay and "53" to zfbPay. It survives
     * between dialogs, so the last choice is preselected the next time.
     */
    private String pt_id = "51";
    /**
     * Null until the page reports a package through dubPay. While null it is left out of the
     * signed page URL.
     */
    private String p_id = null;
    /**
     * Placeholder text for the dialog until dubPay overwrites it with the page's price.
     */
    private String price = "998";
    private String payment_package = "贪玩蓝月套餐";
    private String coupon_id = null;  // 优惠券标识，null 表示没有优惠券
    private String coupon_money;
    private String coupon_discount;

    /**
     * Raw JSON from the last dubPay call; gotoPay hands it to makeOrderParams, so it must be set
     * before the pay button can work.
     */
    private JSONObject sendJSON = null;
    /**
     * Logged as payment_entry; stays "banner" unless the intent carries a payment_entry extra.
     */
    private String payment_entry = "banner";
    private String function_type = "null";      //呼起支付的模块
    private ActivityNewPayBinding payBinding;
    /**
     * Static hook run once after a successful payment, only when doSomethingAfterPay is also true;
     * successHandle clears the flag after calling it.
     */
    public static IPayBehavior iPayBehavior;
    public static boolean doSomethingAfterPay = false;
    public static boolean isVipReturn = false;      //登录回调中是否按普通会员判断

    /**
     * Called from pay listeners and background jobs. Everything runs on the UI thread so the
     * dialog and toast are touched safely; it clears isStartWXPay so onResume no longer keeps the
     * spinner.
     */
    private void handleOtherStatus(String text) {     //因为回调不一定在主线程  这里做了处理
        runOnUiThread(() -> {
            MyApplication.getInstance().isStartWXPay = false;  //显示完成状态后 将状态置为非点击支付状态
            if (waiting != null) {
                waiting.dismiss();
                waiting = null;
            }
            new UtilsToast(payAcContext, text).show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
        });
    }

    /**
     * Fragment entry. It silently does nothing when the fragment has no context, shows a network
     * toast when offline, and returns when the user is already a forever VIP. It passes no extras,
     * so the page keeps payment_entry "banner" and function_type "null".
     */
    public static void sFragmentCreatePayAc(Fragment fragment) {
        if (fragment.getContext() == null) {
            return;
        }
        if (!UtilsSystem.isNetWorkConn(fragment.getContext())) {
            new UtilsToast(fragment.getContext(), "打开失败，请检查您的网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (BeanUserInfo.isForeverVip()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getContext(), ActivityNewPay.class));
    }

    /**
     * Activity entry with no network or VIP check; it tags the log with the given function_type
     * and marks the entry as a popup.
     */
    public static void sActivityCreatePayAc(Activity activity, String function_type) {
        Intent intent = new Intent(activity, ActivityNewPay.class);
        intent.putExtra("function_type", function_type);
        intent.putExtra("payment_entry", "popup");
        activity.startActivity(intent);
    }

    /**
     * Same as sActivityCreatePayAc, plus is_open_config=false, which makes initFromFlag show the
     * ended-offer toast on arrival.
     */
    public static void sSpecialCreatePayAc(Activity activity, String function_type) {  //多传一个 is_open_config=false
        Intent intent = new Intent(activity, ActivityNewPay.class);
        intent.putExtra("function_type", function_type);
        intent.putExtra("payment_entry", "popup");
        intent.putExtra("is_open_config", false);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payBinding = ActivityNewPayBinding.inflate(getLayoutInflater());
        setContentView(payBinding.getRoot());
        payAcContext = this;
        // Counted on every creation and sent as isTwice in getPayUrl, so a second entry sends a
        // value one higher than the first.
        MyApplication.getInstance().intoVipPayTimes++;
        setStateBar();
        // Must run after payAcContext is set (it toasts with it) and before loadWebPage, because
        // it fixes function_type and payment_entry.
        initFromFlag();
        initView();
        initPay();
        payBinding.npWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Agreement links open in an outside viewer through ACTION_VIEW; returning true
                // keeps them out of the pay WebView.
                if (url.contains("generalAgreement")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true; // 表示已经处理了这个URL链接跳转事件
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                payBinding.rlPolicyLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                payBinding.rlPolicyLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout errors swap the WebView for the no-network
                // layout; other errors leave the page as it is.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    // 显示自定义的错误页面或者采取其他适当的措施来处理错误
                    view.loadUrl("about:blank"); // 将页面设置为空白页，防止用户看到默认的错误页面
                    payBinding.npWeb.setVisibility(View.GONE);
                    payBinding.rlPayNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        payBinding.npWeb.setVerticalScrollBarEnabled(false);
        payBinding.npWeb.setHorizontalScrollBarEnabled(false);
        payBinding.npWeb.setBackgroundResource(R.drawable.bg_mine);
        WebSettings webSettings = payBinding.npWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);  //webView支持JavaScript交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许打开较多窗口,支持js新窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 让WebView能够支持 Viewport 的HTML的标签
        webSettings.setUseWideViewPort(true);
        // 按屏幕宽度缩小内容以完整显示
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否显示缩放控件
        webSettings.setDisplayZoomControls(true);
        // 设置是否开启 H5(HTML5) 的 DOM (Document Object Model 文档对象模型) storage API 功能
        webSettings.setDomStorageEnabled(true);

        payBinding.npWeb.setWebChromeClient(new WebChromeClient());
        // Registered under the name "pay" before loadWebPage, so the page's script can call
        // pay.dubPay and pay.dubLogin as soon as it loads.
        payBinding.npWeb.addJavascriptInterface(new NewAndroidToJs(), "pay");
        loadWebPage();
    }

    /**
     * The status bar is made translucent, so the header view is stretched to the status bar height
     * to keep content below it.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = payBinding.npFullHeadView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        payBinding.npFullHeadView.setLayoutParams(layoutParams);
    }

    /**
     * Built lazily, but both dialog buttons set payMoneyDialog to null on close, and the dialog
     * cannot be cancelled any other way. So each call after a close builds it again with the
     * current package and price.
     */
    private void showPayDialog() {      //选择支付方式的对话框
        if (payMoneyDialog == null) {
            payMoneyDialog = new AlertDialog.Builder(this).create();
            View dialogView = getLayoutInflater().inflate(R.layout.new_pay_sure_dialog, null);
            payMoneyDialog.setView(dialogView);
            payMoneyDialog.show();
            // Window settings are applied after show(); they make the dialog a transparent,
            // full-screen-width sheet anchored at the bottom.
            Window window = payMoneyDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.x = 0;
            params.y = 0;
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            initDialogViewAndClick(dialogView);
            payMoneyDialog.setCancelable(false);
            payMoneyDialog.setCanceledOnTouchOutside(false);
        }
        payMoneyDialog.show();
    }

    /**
     * Fills the package and price from the latest dubPay values and wires the two channel rows so
     * exactly one check icon is marked. Confirming closes the dialog before gotoPay opens the
     * waiting dialog.
     */
    private void initDialogViewAndClick(View dialogView) {    //初始化选择支付的对话框视图以及点击事件
        dialogView.findViewById(R.id.iv_cancel_pay).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (payMoneyDialog != null) {
                            payMoneyDialog.dismiss();
                            payMoneyDialog = null;
                        }
                    }
                }
        );
        TextView tvPackage = dialogView.findViewById(R.id.tv_pay_package);
        tvPackage.setText(payment_package);
        TextView tvPrice = dialogView.findViewById(R.id.tv_big_money);
        tvPrice.setText(price);
        ImageView ivWcCheck = dialogView.findViewById(R.id.iv_wc_select);
        ImageView ivAlipayCheck = dialogView.findViewById(R.id.iv_alipay_select);
        dialogView.findViewById(R.id.tv_wc_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWcCheck.setBackgroundResource(R.drawable.blue_sure);
                ivAlipayCheck.setBackgroundResource(R.drawable.blue_cancel);
                // Choosing this row makes gotoPay dispatch to wxPay.
                pt_id = "51";
            }
        });
        dialogView.findViewById(R.id.tv_alipay_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAlipayCheck.setBackgroundResource(R.drawable.blue_sure);
                ivWcCheck.setBackgroundResource(R.drawable.blue_cancel);
                // Choosing this row makes gotoPay dispatch to zfbPay.
                pt_id = "53";
            }
        });
        dialogView.findViewById(R.id.tv_pay_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payMoneyDialog != null) {
                    payMoneyDialog.dismiss();
                    payMoneyDialog = null;
                }
                Log.d(TAG, "onClick: 去支付");
                gotoPay();
            }
        });
        //按当前 pt_id 初始化选中状态
        if (pt_id.equals("51")) {
            ivWcCheck.setBackgroundResource(R.drawable.blue_sure);
            ivAlipayCheck.setBackgroundResource(R.drawable.blue_cancel);
            pt_id = "51";
        } else {
            ivAlipayCheck.setBackgroundResource(R.drawable.blue_sure);
            ivWcCheck.setBackgroundResource(R.drawable.blue_cancel);
            pt_id = "53";
        }
    }

    /**
     * Creates a new dialog on each call and replaces the field. The width is screen width / 2.5,
     * for example 1080 px gives 432 px. The background is transparent with no dimming behind it.
     */
    private void showWaitingDialog() {
        waiting = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.pay_dialog, null);
        waiting.setView(dialogView);
        waiting.show();
        Window window = waiting.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0f);   //背景不变暗
        params.x = 0;
        params.y = 0;
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 2.5);
        window.setAttributes(params);
        waiting.setCancelable(false);
        waiting.setCanceledOnTouchOutside(false);
        waiting.show();
    }

    private void initView() {
        payBinding.npIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requires a logged-in user and a sendJSON from dubPay. A missing login is logged and the
     * stored user is cleared, then the login screen opens; startLoginAc reloads the page
     * afterwards.
     */
    private void gotoPay() {     //去支付
        if (!BeanUserInfo.isSuccessLogin()) {   //这里应该不可能存在
            errorLogSend(false);
            new UtilsToast(payAcContext, "账号状态异常，请重新登录").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            BeanUserInfo.getInstance().resetUser();
            // Removing the saved user_id along with resetUser keeps the next launch from restoring
            // the cleared account.
            MyApplication.getInstance().getSharedPreferences().edit().remove("user_id").apply();
            FragmentPersonNew.updateLoginState(false);      //重置登录状态

            startLoginAc();
            return;
        }
        // The waiting dialog opens before dispatch and stays until a pay listener or onResume
        // dismisses it. Only pt_id "51" or "53" reach a pay implementation.
        showWaitingDialog();
        String payParam = UtilsUrlParam.makeOrderParams(sendJSON, pt_id);
        if (pt_id.equals("51")) {
            wxPay.AppPay(payParam, "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
        } else if (pt_id.equals("53")) {
            zfbPay.AppPay(payParam, "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
        }
    }

    private void initPay() {
        // wxPay keeps the application context rather than the activity; its string results map
        // "success" to the backend confirmation, "cancel" to a cancel toast, and anything else to
        // a failure toast.
        wxPay = new ImplWxPay(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");  //微信支付
        wxPay.setPayResultListener(resultStatus -> {   //支付状态
            switch (resultStatus) {
                case "success":
                    // Cleared here because this path goes to paySuccessHandle, not
                    // handleOtherStatus, which is where the flag is otherwise reset.
                    MyApplication.getInstance().isStartWXPay = false;
                    paySuccessHandle();
                    break;
                case "cancel":
                    handleOtherStatus("支付取消");
                    break;
                case "fail":
                default:
                    handleOtherStatus("支付失败");
                    break;

            }
        });
        // zfbPay reports an int: 1 means success and any other value is treated as a failure.
        zfbPay = new ImplZfbPay(this);     //支付宝支付
        zfbPay.setPayResultListener(resultStatus -> {
            switch (resultStatus) {
                case 1:     //成功
                    paySuccessHandle();
                    break;
                default:
                    handleOtherStatus("支付失败");
                    break;
            }
        });
    }

    //支付成功 通知后台

    private void paySuccessHandle() {
        // Runs on JobExecutor because the OkHttp call below is synchronous; every UI change from
        // this job goes through handleOtherStatus or the refresh callbacks.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                PayInfo payInfo = PayInfo.getInstance();
                FormBody.Builder form = new FormBody.Builder();
                // o_id is copied into the form before resetOrder, so this request still carries
                // the order even though PayInfo is cleared right after.
                form.add("o_id", payInfo.getO_id());
                form.add("package_name", BeanUserInfo.getInstance().getPack_name());
                //重置订单 防止重复请求
                payInfo.resetOrder();
                // A new client with a 5 s connect and 10 s read limit; a timeout throws and falls
                // into the catch below.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)   //表示连接超时为5秒，即在5秒内无法建立连接时，将抛出一个连接超时异常。
                        .readTimeout(10, TimeUnit.SECONDS)    // 这行代码设置了读取超时为10秒，也就是在10秒内无法读取到数据时，将抛出一个读取超时异常。
                        .build();
                Request request = new Request.Builder()
                        .url(APPInfo.AppID.urlBase + "/Index/WapAppUser/AppPaySuccess")
                        .post(form.build())
                        .build();
                Response response;
                try {
                    response = okHttpClient.newCall(request).execute();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int code = jsonObject.getInt("code");
                    // Success needs both code 200 and a "result" key. For example, {"code":200}
                    // without result is reported as a failed notice, as is a null body or bad JSON
                    // caught below.
                    if (code == 200 && jsonObject.has("result")) {
                        refreshUserData(BeanUserInfo.getInstance().getU_id());
                    } else {
                        handleOtherStatus("通知后台失败，请检查网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleOtherStatus("通知后台失败，请检查网络");
                }
                return null;
            }
        });
    }

    /**
     * Reloads the account after the backend accepts the payment, so VIP state is current before
     * the page closes; only success goes on to successHandle.
     */
    private void refreshUserData(String u_id) {      //刷新用户数据
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                UtilsUrlParam.newGetUserDataParam(u_id), new ILogin.GetUserDataCallBack() {
                    @Override
                    public void success() {
                        successHandle();
                    }

                    @Override
                    public void overTime() {
                        handleOtherStatus("网络请求超时，请检查网络");
                    }

                    @Override
                    public void error(String errorMsg) {
                        handleOtherStatus("刷新用户数据失败，请检测网络");
                    }
                });
    }

    /**
     * finally makes the activity finish even if logging, the toast or the post-pay hook throws.
     */
    private void successHandle() {     //支付成功后上传日志 关闭等待框并结束页面

        try {
            // Only schedules the upload on JobExecutor, so a slow log request never delays closing
            // the page.
            behaviorLogHandle();
            if (waiting != null && waiting.isShowing()) {
                waiting.dismiss();
                waiting = null;
            }
            new UtilsToast(payAcContext, "支付成功").show(Toast.LENGTH_SHORT, Gravity.CENTER, true);
            // The hook runs at most once per arming: the flag is cleared right after the call.
            if (doSomethingAfterPay && iPayBehavior != null) {
                iPayBehavior.paySuccess();
                doSomethingAfterPay = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    //日志上传
    private void behaviorLogHandle() {
        // Sends a signed GET to the log service with user_type 2, marking a completed purchase.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                final Map<String, Object> behaviorMap = new HashMap<>();
                behaviorMap.put("payment_entry", payment_entry);
                behaviorMap.put("function_type", function_type);
                behaviorMap.put("payment_package", payment_package);
                behaviorMap.put("user_type", 2);
                JSONObject behaviorJSONObject = new JSONObject(behaviorMap);
                String uId = BeanUserInfo.getInstance().getU_id();
                UtilLog.debug("behaviorLogHandle uId = ", uId);
                String versionInformation = BeanServerInfo.getInstance().getVersion_information();
                String sendTimeStr = Long.toString(System.currentTimeMillis());
                // Session id is padded to 32 chars: a 13-digit millisecond string gets 19 random
                // characters appended; a string of 32 or more would be cut to 32.
                String sessionId = sendTimeStr.length() >= 32 ? sendTimeStr.substring(0, 32) : sendTimeStr + UtilsUrlParam.getRandomString(32 - sendTimeStr.length());
                final Map<String, String> youngMap = new HashMap<>();
                youngMap.put("session_id", sessionId);
                youngMap.put("u_id", uId);
                youngMap.put("log_src", versionInformation);
                youngMap.put("log_type", "1");
                youngMap.put("log_content", behaviorJSONObject.toString());
                JSONObject youngJSONObject = new JSONObject(youngMap);
                // The sign is the uppercase MD5 of the JSON text followed by the key string; the
                // same JSON text is then placed in the data parameter, so both must match byte for
                // byte.
                String str1 = youngJSONObject + "YOUR_LOG_SIGN_KEY";
                String str2 = UtilsUrlParam.stringToMD5(str1).toUpperCase();
                String getRequestUrl = APPInfo.AppID.dataPbeBase + "/logs/appClientlogs" + "?source_sys=" + "jz_clip_audio_app" + "&data=" + youngJSONObject + "&send_time=" + sendTimeStr + "&sign=" + str2;
                // OkHttpUtils runs this asynchronously; both outcomes are only logged and never
                // reach the user.
                OkHttpUtils.get().url(getRequestUrl).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilLog.debug("behaviorLogHandle", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilLog.debug("behaviorLogHandle onResponse: response = ", response);
                    }
                });
                return null;
            }
        });
    }

    /**
     * Reads the launch extras. function_type is copied as given, but payment_entry becomes "popup"
     * whenever the extra is present, whatever its value.
     */
    private void initFromFlag() {
        Intent intent = getIntent();    //读取上一个页面传来的参数
        String stackMessage = null;
        if (intent.getStringExtra("function_type") != null) {
            stackMessage = intent.getStringExtra("function_type");
            function_type = stackMessage;
        }
        if (intent.getStringExtra("payment_entry") != null) {
            stackMessage = "popup";
            payment_entry = stackMessage;
        }
        // Defaults to true, so only sSpecialCreatePayAc launches show the ended-offer toast.
        boolean isOpenUrlDirectly = intent.getBooleanExtra("is_open_config", true);     //特殊入口时提示活动已结束
        if (!isOpenUrlDirectly) {
            new UtilsToast(payAcContext, "会员特惠活动已结束").show(Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return to this page the spinner is dropped unless isStartWXPay is still set; in that
        // case it stays until the wxPay listener reports through handleOtherStatus.
        if (!MyApplication.getInstance().isStartWXPay && waiting != null) {
            waiting.dismiss();
            waiting = null;
        }
    }

    /**
     * Same signed log request as behaviorLogHandle, but it is built on the calling thread and
     * flags uId_is_null 1 and whether confirmation was already pressed. gotoPay passes false.
     */
    private void errorLogSend(boolean isBeforeSurePay) {
        final Map<String, Object> behaviorMap = new HashMap<>();
        String uId = BeanUserInfo.getInstance().getU_id();
        behaviorMap.put("payment_entry", payment_entry);
        behaviorMap.put("function_type", function_type);
        behaviorMap.put("payment_package", payment_package);
        behaviorMap.put("uId_is_null", 1);
        behaviorMap.put("is_before_sure_pay", isBeforeSurePay);
        JSONObject behaviorJSONObject = new JSONObject(behaviorMap);
        String versionInformation = BeanServerInfo.getInstance().getVersion_information();
        String sendTimeStr = Long.toString(System.currentTimeMillis());
        String sessionId = sendTimeStr.length() >= 32 ? sendTimeStr.substring(0, 32) : sendTimeStr + UtilsUrlParam.getRandomString(32 - sendTimeStr.length());
        final Map<String, String> youngMap = new HashMap<>();
        youngMap.put("session_id", sessionId);
        youngMap.put("u_id", uId);
        youngMap.put("log_src", versionInformation);
        youngMap.put("log_type", "1");
        youngMap.put("log_content", behaviorJSONObject.toString());
        JSONObject youngJSONObject = new JSONObject(youngMap);
        String str1 = youngJSONObject + "YOUR_LOG_SIGN_KEY";
        String str2 = UtilsUrlParam.stringToMD5(str1).toUpperCase();
        String getRequestUrl = APPInfo.AppID.dataPbeBase + "/logs/appClientlogs" + "?source_sys=" + "jz_clip_audio_app" + "&data=" + youngJSONObject + "&send_time=" + sendTimeStr + "&sign=" + str2;
        OkHttpUtils.get().url(getRequestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UtilLog.debug("errorLogSend", e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                UtilLog.debug("errorLogSend onResponse: response = ", response);
            }
        });
    }

    private void startLoginAc() {
        // Arms a one-shot callback for ActivityLogin through static fields. The activity is
        // checked for isDestroyed because the login screen may call back after this page is gone.
        ActivityLogin.doSomethingAfterLogin = true;
        ActivityLogin.loginBehavior = () -> {
            try {
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(() -> {  //防止子线程报错
                    // Forever VIP is the default test; when isVipReturn is set, any VIP counts
                    // instead, and the flag resets so the next login uses the default.
                    boolean isVipShow = BeanUserInfo.isForeverVip();
                    if (isVipReturn) {
                        isVipShow = BeanUserInfo.isVIP();
                        isVipReturn = false;
                    }
                    if (isVipShow) {
                        new UtilsToast(payAcContext, "账号类型已是永久会员，无需再购买").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    } else {
                        // Reloads instead of reopening the dialog so getPayUrl signs the URL again
                        // with the newly logged-in u_id and m_id.
                        loadWebPage();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        startActivity(new Intent(payAcContext, ActivityLogin.class));
    }


    private void loadWebPage() {
        String payUrl = getPayUrl();
        Log.d(TAG, "loadWebPage: payUrl = " + payUrl);
        payBinding.npWeb.loadUrl(payUrl);
    }

    private String getPayUrl() {
        // TreeMap with String.compareTo keeps keys in ascending order, so the signature sees a
        // fixed order, e.g. coupon_id, isTwice, m_id, nonce_str, p_id, package_name, u_id,
        // version_information.
        TreeMap<String, String> map = new TreeMap<>(String::compareTo);  //按键正序排序
        BeanUserInfo userInfo = BeanUserInfo.getInstance();
        // isTwice carries the raw entry count from onCreate, not a boolean.
        map.put("isTwice", Integer.toString(MyApplication.getInstance().intoVipPayTimes));
        map.put("m_id", userInfo.getM_id());
        map.put("nonce_str", UtilsUrlParam.getRandomString(32));
        map.put("u_id", userInfo.getU_id());
        map.put("package_name", userInfo.getPack_name());
        map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
        if (p_id != null) {   //页面选过套餐后才有 p_id
            map.put("p_id", p_id);
        }
        if (coupon_id != null) {
            map.put("coupon_id", coupon_id);
        }

        // Signed before "sign" is added, so the signature covers every other parameter but not
        // itself; the final query then lists sign between package_name and u_id.
        String sign = UtilsUrlParam.mapToMD5UsePbeKey(map);
        map.put("sign", sign);

        return APPInfo.AppID.urlBase + "/Pay/AppTemplatePay?" + UtilsUrlParam.mapToString(map);
    }

    /**
     * Methods here are exposed to the page's script as window.pay; they run on a WebView thread,
     * so UI work is posted with runOnUiThread.
     */
    public final class NewAndroidToJs {
        @JavascriptInterface
        public void dubPay(String msg) {
            Log.d(TAG, "dubPay: msg = " + msg);
            try {
                sendJSON = new JSONObject(msg);
                p_id = sendJSON.getString("p_id");
                price = sendJSON.getString("price");
                payment_package = sendJSON.getString("p_package");
                // coupon_id is only overwritten when present, so a coupon from an earlier call
                // stays in later URLs when a new message has none.
                if (sendJSON.has("coupon_id")) {
                    coupon_id = sendJSON.getString("coupon_id");
                }
                // When logged out, the user goes to the login screen. After login the page reloads
                // instead of reopening the dialog. The page calls this off the UI thread.
                runOnUiThread(() -> {
                    if (BeanUserInfo.isSuccessLogin()) {
                        showPayDialog();
                    } else {
                        startLoginAc();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void dubLogin() {
            if (BeanUserInfo.isSuccessLogin()) {
                return;
            }
            startLoginAc();
        }
    }
}
