/*
 * Hosts a web purchase page for the uninstall offer and bridges it to native payment. onCreate
 * first checks on a background job whether the uninstall-pay API is usable. If it is, initWeb sets
 * up the payment listeners, the WebView and a JavaScript bridge named "salepay". If not, it opens
 * ActivityNewPay for users who are not permanent VIPs and finishes. The page calls dubPay to store
 * the chosen package in sendJSON, p_id, price and payment_package, then shows the confirm dialog
 * or the login flow. gotoPay places the order through wxPay or zfbPay according to pt_id. Success
 * posts the order id to the server, refreshes user data and closes the screen, while failures
 * dismiss the waiting dialog and show a toast.
 */
package com.jx.jzaudioeditor.AppPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivitySalePayBinding;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySalePay extends AppCompatActivity {

    private static final String TAG = "ActivitySalePay";
    private ActivitySalePayBinding salePayBinding;

    private Context spContext;

    /**
     * Both are created in initPay, which runs only after the API check passes. gotoPay is reached
     * only from the confirm dialog that dubPay opens, so they are set by the time it uses them.
     */
    private ImplWxPay wxPay;
    private ImplZfbPay zfbPay;

    /**
     * Holds the last object the page passed to dubPay, and stays null until then. gotoPay hands it
     * to UtilsUrlParam.makeOrderParams to build the order request.
     */
    private JSONObject sendJSON = null;
    /**
     * Built lazily and set back to null whenever it is dismissed, so the next showPayDialog
     * inflates a fresh view that reads the current price and payment_package.
     */
    private AlertDialog payMoneyDialog;
    /**
     * The blocking progress dialog shown by gotoPay. handleOtherStatus, successHandle and onResume
     * each dismiss it and reset it to null.
     */
    private AlertDialog waiting;

    // 51==微信支付    53==支付宝支付
    private String pt_id = "51";
    // 根据h5端传递的套餐id，组合pay页面Url请求
    private String p_id = "14666";
    // 价格
    private String price = "998";
    // 付款页面的中间部分套餐名称
    private String payment_package = "贪玩蓝月套餐";

    private String coupon_discount;
    /**
     * Filled by dubPay only when the page sends a coupon_id, and then added to the signed page URL
     * by getPayUrl. An absent coupon_id keeps the value from an earlier call.
     */
    private String coupon_id;
    private String coupon_money;

    /**
     * Makes the status bar translucent and sets spFullHeadView to the status bar's height, so the
     * content below starts under the bar. It reads the binding, so onCreate must call it after
     * inflating.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);

        ViewGroup.LayoutParams params = salePayBinding.spFullHeadView.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(this);
        salePayBinding.spFullHeadView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        salePayBinding = ActivitySalePayBinding.inflate(getLayoutInflater());
        setContentView(salePayBinding.getRoot());
        spContext = this;

        /* 卸载支付页面打开次数加一 */
        MyApplication.getInstance().openUninstallTimes++;
        /* 设置卸载支付状态栏 */
        setStateBar();
        /* 设置卸载支付左上侧返回事件 */
        salePayBinding.ivSalePayWebBack.setOnClickListener(v -> finish());

        /* 异步检查卸载支付接口是否可用 */
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Runs on a JobExecutor worker, so the API check stays off the main thread. Its
                // Boolean is handed to onMainThread.
                return HandleUninstallPayUtil.checkUninstallAPI(spContext);
            }

            @Override
            public void onMainThread(Boolean ok) {
                // The check may finish after the user has already closed the screen. In that case
                // the result is dropped rather than touching views of a dead activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (ok) {
                    initWeb();
                } else {
                    // On a failed check, permanent VIPs simply close; everyone else is first sent
                    // to ActivityNewPay. finish runs in both cases.
                    if (!BeanUserInfo.isForeverVip()) {

                        /* 这里新建旧的卸载支付界面 */
                        ActivityNewPay.sActivityCreatePayAc(ActivitySalePay.this, null);
                    }
                    finish();
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        /* 初始化支付相关 */
        initPay();

        /* 初始化Web配置 */
        salePayBinding.webSalePay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing "generalAgreement" go to an external viewer through
                // ACTION_VIEW. Returning true keeps the WebView from loading them, and any other
                // URL takes the default handling.
                if (url.contains("generalAgreement")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 显示加载进度条
                salePayBinding.rlSalePayLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏加载进度条
                salePayBinding.rlSalePayLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 网络处理异常时显示的提示页面
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("about:blank"); //避免出现默认的错误界面
                    salePayBinding.webSalePay.setVisibility(View.GONE);
                    salePayBinding.rlSalePayNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        /* 设置WebView的各项配置 */
        salePayBinding.webSalePay.setVerticalScrollBarEnabled(false);
        salePayBinding.webSalePay.setHorizontalScrollBarEnabled(false);
        final WebSettings webSettings = salePayBinding.webSalePay.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启动javaScript支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置自动弹出窗口
        // Every load is fetched from the network rather than the cache, so each freshly signed URL
        // reaches the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        webSettings.setSupportZoom(true); // 开启缩放支持，一般配合BuiltInZoomControls使用
        webSettings.setTextZoom(100); //设置文本的缩放倍数，默认为 100
        webSettings.setBuiltInZoomControls(false); // 关闭内置缩放控制
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 手机屏幕缩放模式
        webSettings.setDisplayZoomControls(true); //显示缩放控制器
        // DOM storage lets the page's scripts keep localStorage and sessionStorage data.
        webSettings.setDomStorageEnabled(true);
        // 设置WebChromeClient
        salePayBinding.webSalePay.setWebChromeClient(new WebChromeClient());

        /* 配置前端调用后台的方法类 */
        salePayBinding.webSalePay.addJavascriptInterface(new NewAndroidToJs(), "salepay");

        /* Url拼接并加载页面 */
        loadWebPage();
    }

    /* 初始化支付对象 */
    private void initPay() {
        /* 初始化微信支付对象，并设置好支付回调相关 */
        wxPay = new ImplWxPay(getApplicationContext(), "YOUR_WECHAT_APP_ID");

        // The wxPay listener reports a string status. On success it clears isStartWXPay before
        // paySuccessHandle; cancel and failure clear it inside handleOtherStatus. Any unrecognised
        // string is treated as a failure.
        wxPay.setPayResultListener(integer -> {
            switch (integer) {
                case "success": // 支付成功
                    MyApplication.getInstance().isStartWXPay = false;
                    paySuccessHandle();
                    break;
                case "cancel": // 取消支付
                    handleOtherStatus("支付取消");
                    break;
                case "fail": // 支付失败
                default: // 其它状态
                    handleOtherStatus("支付失败");
                    break;
            }
        });

        /* 初始化支付宝支付对象，并设置好支付回调相关 */
        zfbPay = new ImplZfbPay(ActivitySalePay.this);
        // The zfbPay listener reports an int. Only 1 counts as success; any other value goes to
        // the failure toast.
        zfbPay.setPayResultListener(integer -> {
            if (integer == 1) {
                // 支付成功回调
                paySuccessHandle();
            } else {
                // 支付失败回调
                handleOtherStatus("支付失败");
            }
        });
    }

    /**
     * Shared failure path. It posts to the UI thread because callers include the background job in
     * paySuccessHandle and the network callbacks. It clears isStartWXPay, closes the waiting
     * dialog if present and shows the given message.
     */
    private void handleOtherStatus(String toastMessage) {
        runOnUiThread(() -> {
            MyApplication.getInstance().isStartWXPay = false;
            if (waiting != null) {
                waiting.dismiss();
                waiting = null;
            }
            new UtilsToast(spContext, toastMessage).show(Toast.LENGTH_SHORT, Gravity.CENTER, false);
        });
    }

    // 支付成功后做的处理同步到后台，并刷新数据
    private void paySuccessHandle() {
        // The notification uses OkHttp's blocking execute, so it runs on a JobExecutor worker
        // rather than the UI thread.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                PayInfo payInfo = PayInfo.getInstance();
                // The order id is read into the form before resetOrder runs. The reset therefore
                // happens before the request is sent, whatever its outcome.
                String o_id = payInfo.getO_id();

                /* 组合参数 */
                FormBody.Builder formBuild = new FormBody.Builder();
                formBuild.add("o_id", o_id);
                formBuild.add("package_name", BeanUserInfo.getInstance().getPack_name());

                payInfo.resetOrder();

                // Connect times out after 5 seconds and read after 10. Either timeout throws,
                // which the catch below turns into the network-failure toast.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(APPInfo.AppID.urlBase + "/Index/WapAppUser/AppPaySuccess")
                        .post(formBuild.build())
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The response counts as success only with code 200 and a result key, so
                    // {"code":200} alone is a failure. A body without a code throws JSONException
                    // and lands in the catch.
                    if (jsonObject.getInt("code") == 200 && jsonObject.has("result")) {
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

    // 刷新用户数据
    private void refreshUserData(String uId) {
        // Reloads the user's data from the server for the given id. success closes the screen
        // through successHandle; a timeout or error only shows a toast through handleOtherStatus.
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                UtilsUrlParam.newGetUserDataParam(uId), new ILogin.GetUserDataCallBack() {
                    @Override
                    public void success() {
                        successHandle();
                    }

                    @Override
                    public void overTime() {
                        handleOtherStatus("网络请求超时，请检查网络");
                    }

                    @Override
                    public void error(String msg) {
                        handleOtherStatus("刷新用户数据失败，请检测网络");
                    }
                });
    }

    /**
     * Closes the waiting dialog only if it is still showing, then shows the success toast. finish
     * sits in finally, so the screen closes even if the dialog or toast throws.
     */
    private void successHandle() {
        try {
            if (waiting != null && waiting.isShowing()) {
                waiting.dismiss();
                waiting = null;
            }

            new UtilsToast(spContext, "支付成功").show(Toast.LENGTH_SHORT, Gravity.CENTER, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    /**
     * The setup block runs on every open, because closing the dialog resets the field to null. The
     * window is adjusted after the first show: transparent background, bottom gravity and full
     * screen width. The later show call is a second call on the same dialog.
     */
    private void showPayDialog() {
        if (payMoneyDialog == null) {
            payMoneyDialog = new AlertDialog.Builder(this).create();
            @SuppressLint("InflateParams")
            View view = getLayoutInflater().inflate(R.layout.new_pay_sure_dialog, null);
            payMoneyDialog.setView(view);
            payMoneyDialog.show();
            /* 弹出对话框后设置弹出属性 */
            Window window = payMoneyDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.x = 0;
            params.y = 0;
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);

            initDialogViewAndClick(view);
            // Back and outside touches cannot close it; only the close icon or the confirm button
            // does.
            payMoneyDialog.setCancelable(false);
            payMoneyDialog.setCanceledOnTouchOutside(false);
        }
        payMoneyDialog.show();
    }

    private void initDialogViewAndClick(View payView) {
        /* 设置关闭事件 */
        payView.findViewById(R.id.iv_cancel_pay).setOnClickListener(v -> {
            if (payMoneyDialog != null) {
                payMoneyDialog.dismiss();
                payMoneyDialog = null;
            }
        });

        // The package name and price come from the fields dubPay last set, or their defaults if
        // the page never called it.
        TextView tv_pay_package = payView.findViewById(R.id.tv_pay_package);
        tv_pay_package.setText(payment_package);

        TextView tv_big_money = payView.findViewById(R.id.tv_big_money);
        tv_big_money.setText(price);

        /* 选择支付方式 */
        final ImageView ivWcCheck = payView.findViewById(R.id.iv_wc_select);
        final ImageView ivAlipayCheck = payView.findViewById(R.id.iv_alipay_select);

        // Each option highlights its own icon, clears the other's, and sets pt_id to "51" or "53",
        // which gotoPay uses to pick the payment object.
        payView.findViewById(R.id.tv_wc_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWcCheck.setBackgroundResource(R.drawable.blue_sure);
                ivAlipayCheck.setBackgroundResource(R.drawable.blue_cancel);
                pt_id = "51";
            }
        });
        payView.findViewById(R.id.tv_alipay_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAlipayCheck.setBackgroundResource(R.drawable.blue_sure);
                ivWcCheck.setBackgroundResource(R.drawable.blue_cancel);
                pt_id = "53";
            }
        });

        // The confirm dialog is dismissed before gotoPay, so the waiting dialog replaces it rather
        // than stacking on top.
        TextView tvSurePayBtn = payView.findViewById(R.id.tv_pay_sure_btn);
        tvSurePayBtn.setOnClickListener(new View.OnClickListener() {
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

        // 根据当前支付方式设置选中状态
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

    /* 启动登录界面，登录流程使用原有常规登录流程 */
    private void startLoginAc() {
        // Uses static hooks on ActivityLogin that run after a successful login. Because the lambda
        // holds this activity, it checks isDestroyed first. A permanent VIP then gets a toast and
        // the screen closes; otherwise the page is reloaded so the new URL carries the logged-in
        // user's ids.
        ActivityLogin.doSomethingAfterLogin = true;
        ActivityLogin.loginBehavior = () -> {
            try {
                if (isDestroyed()) {
                    return;
                }

                runOnUiThread(() -> {
                    if (BeanUserInfo.isForeverVip()) {
                        new UtilsToast(spContext, "账号类型已是永久会员，无需再购买")
                                .show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    } else {
                        loadWebPage();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        Intent intentLogin = new Intent(spContext, ActivityLogin.class);
        startActivity(intentLogin);
    }

    private void gotoPay() {
        // When the login state is invalid, it clears the user bean and the saved "user_id"
        // preference, marks the person fragment as logged out, and starts login instead of
        // ordering.
        if (!BeanUserInfo.isSuccessLogin()) {
            new UtilsToast(spContext, "账号状态异常，请重新登录")
                    .show(Toast.LENGTH_SHORT, Gravity.CENTER);
            BeanUserInfo.getInstance().resetUser();
            MyApplication.getInstance().getSharedPreferences().edit().remove("user_id").apply();
            FragmentPersonNew.updateLoginState(false);
            startLoginAc();

            return;
        }
        // The waiting dialog goes up before the order request. It is closed by the pay listeners,
        // or by onResume when no wxPay session is running.
        showWaitingDialog();
        // The order parameters combine sendJSON with pt_id. Both pay objects post them to the same
        // AppPay path on APPInfo.AppID.urlBase.
        String url = UtilsUrlParam.makeOrderParams(sendJSON, pt_id);
        if (pt_id.equals("51")) {
            // 微信支付
            wxPay.AppPay(url, "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
        } else if (pt_id.equals("53")) {
            // 支付宝支付
            zfbPay.AppPay(url, "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
        }
    }

    /**
     * Builds a new dialog on each call, with no dimming behind it. Its width is the screen width
     * divided by 2.5, cast down, so a 1080-pixel screen gives 432 pixels.
     */
    private void showWaitingDialog() {
        waiting = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.pay_dialog, null);
        waiting.setView(view);
        waiting.show();
        Window window = waiting.getWindow();
        /* 设置属性 */
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 2.5);
        window.setAttributes(layoutParams);
        waiting.setCancelable(false);
        waiting.setCanceledOnTouchOutside(false);
        waiting.show();
    }

    // 调用loadUrl方法加载一个网页
    private void loadWebPage() {
        // Rebuilds the signed URL on every call, so each load gets a new nonce_str and the current
        // user ids.
        String loadUrl = getPayUrl();
        Log.d(TAG, "loadWebPage: payUrl = " + loadUrl);
        salePayBinding.webSalePay.loadUrl(loadUrl);
    }

    /* 卸载支付页面URL地址拼接 */
    private String getPayUrl() {
        /* 获取用户信息，参数按键名排序 */
        TreeMap<String, String> treeMap = new TreeMap<>(String::compareTo);
        BeanUserInfo userManage = BeanUserInfo.getInstance();
        treeMap.put("m_id", userManage.getM_id());
        treeMap.put("nonce_str", UtilsUrlParam.getRandomString(32));
        treeMap.put("isTwice", Integer.toString(MyApplication.getInstance().openUninstallTimes));
        treeMap.put("u_id", userManage.getU_id());
        treeMap.put("version_information", BeanServerInfo.getInstance().getVersion_information());
        treeMap.put("package_name", userManage.getPack_name());

        // p_id starts at "14666" and dubPay may replace it. p_id and coupon_id join the signed
        // parameters only when non-null.
        if (p_id != null) {
            treeMap.put("p_id", p_id);
        }

        if (coupon_id != null) {
            treeMap.put("coupon_id", coupon_id);
        }

        // The signature is computed over the sorted parameters before "sign" itself is added, so
        // it is never part of its own input. UtilsUrlParam.mapToString then serialises all the
        // entries into the query.
        String sign = UtilsUrlParam.mapToMD5UsePbeKey(treeMap);
        treeMap.put("sign", sign);

        return APPInfo.AppID.urlBase + "/Pay/UninstallAppPay?" + UtilsUrlParam.mapToString(treeMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user returns from a payment app. While isStartWXPay is true, the waiting
        // dialog stays up for the wxPay listener to close; otherwise it is dismissed here.
        if (!MyApplication.getInstance().isStartWXPay && waiting != null) {
            waiting.dismiss();
            waiting = null;
        }
    }

    /*WebView远程对象与方法 */
    public final class NewAndroidToJs {
        @JavascriptInterface
        public void dubPay(String date) {
            // Called from page JavaScript on a WebView background thread, hence the runOnUiThread
            // below. It expects p_id, price and p_package; a missing one throws JSONException,
            // which is only logged. In that case no dialog opens, though sendJSON and any earlier
            // fields are already overwritten.
            Log.d(TAG, "dubPay: msg = " + date);
            try {
                sendJSON = new JSONObject(date);

                p_id = sendJSON.getString("p_id");
                price = sendJSON.getString("price");
                payment_package = sendJSON.getString("p_package");

                if (sendJSON.has("coupon_id")) {
                    coupon_id = sendJSON.getString("coupon_id");
                }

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
            // Does nothing for a logged-in user; otherwise it starts the same login flow as
            // dubPay, which reloads the page after login.
            if (BeanUserInfo.isSuccessLogin()) {
                return;
            }
            startLoginAc();
        }
    }
}
