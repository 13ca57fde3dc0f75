/*
 * Shows a code-redemption web page in a WebView, whose address comes from a password-free login
 * request. onCreate does the setup in order: it inflates the layout, pads the header to the status
 * bar height, installs the WebViewClient and settings, and registers the "appcall" script bridge.
 * Only after that does it call UtilsUrlParam.secfreeLogin, whose callback either loads the
 * returned URL or closes the screen. Links clicked in the page are routed three ways: some stay in
 * the WebView, "store" links open ActivityNewPay, and the rest go to other apps. Page script can
 * close the activity through AndroidtoJs.postMessage.
 */
package com.jx.jzaudioeditor.AppPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivityExchangeBinding;

public class ExchangeActivity extends AppCompatActivity {

    private final static String TAG = "ExchangeActivity";
    private ActivityExchangeBinding exchangeBinding;
    private Context context;

    /**
     * Set from the login callback just before it is loaded; nothing else in this class reads it.
     */
    private String loadUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exchangeBinding = ActivityExchangeBinding.inflate(getLayoutInflater());
        setContentView(exchangeBinding.getRoot());
        // Kept so the anonymous WebViewClient can build Intents without reaching for the outer
        // instance.
        context = this;
        // Must follow setContentView, because setStateBar reads the layout params of a bound view.
        setStateBar();
        exchangeBinding.ecIvBack.setOnClickListener(v -> {
            finish();
        });
        exchangeBinding.ecWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // This is a plain substring test on the whole URL, so a query parameter holding
                // either word also keeps the page in the WebView. It is checked before "store", so
                // a URL containing both stays in-view.
                if (url.contains("create_time") || url.contains("ExchangeCode")){
                    // 如果是充值记录或者兑换码页面，则在WebView内打开页面
                    return super.shouldOverrideUrlLoading(webView,url);
                }else {
                    if (url.contains("store")) {
                        // Returning true stops the WebView from loading the store URL; the native
                        // purchase screen opens instead.
                        startActivity(new Intent(context, ActivityNewPay.class));
                        return true;
                    }
                    // 其他页面则是打开其他应用，如微信、浏览器等
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // 开始加载时显示转圈
                exchangeBinding.rlPolicyLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 加载结束时隐藏转圈
                exchangeBinding.rlPolicyLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Only DNS, connect and timeout failures switch to the no-network panel; any other
                // error code leaves both views as they were.
                if (i == WebViewClient.ERROR_HOST_LOOKUP || i == WebViewClient.ERROR_CONNECT || i == WebViewClient.ERROR_TIMEOUT) {
                    // 网络错误时隐藏网页，显示无网络提示
                    webView.loadUrl("about:blank");
                    exchangeBinding.ecWeb.setVisibility(View.GONE);
                    exchangeBinding.rlPayNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        exchangeBinding.ecWeb.setVerticalScrollBarEnabled(false);
        exchangeBinding.ecWeb.setHorizontalScrollBarEnabled(false);
        exchangeBinding.ecWeb.setBackgroundResource(R.drawable.bg_mine);
        WebSettings settings = exchangeBinding.ecWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // No cache, so each visit fetches current balance and record data from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true); //允许webview对网页进行缩放，这个值默认为true
        //设置网页在加载的时候所占的百分比，如果布局是WebView充满屏幕，那么并不能看到缩放的百分比，因为内容区域超过了WebView的边界，被截取掉了。
        settings.setTextZoom(100);

        //设置了setTextZoom(int)之后，在少数手机上，内置的缩放按钮会遮住网页的一部分区域，这时候一般会屏敝缩放按钮，只接受手势缩放就行
        settings.setBuiltInZoomControls(false);

        // 设置此属性，可任意比例缩放，大视图模式
        settings.setUseWideViewPort(true);

        // 和setUseWideViewPort(boolean)一起解决网页自适应问题
        settings.setLoadWithOverviewMode(true);

        settings.setDisplayZoomControls(true);
        // The page script reaches the bridge as window.appcall. It is registered before any URL is
        // loaded, so the first page already sees it.
        exchangeBinding.ecWeb.addJavascriptInterface(new AndroidtoJs(), "appcall");

        // 免密登录获取页面信息
        UtilsUrlParam.secfreeLogin(TAG, APPInfo.AppID.wc_exchange, new ILogin.SecFreeLoginCall() {
            @Override
            public void success(String loadUrl) {
                if (loadUrl != null) {
                    ExchangeActivity.this.loadUrl = loadUrl;
                    exchangeBinding.ecWeb.loadUrl(ExchangeActivity.this.loadUrl);
                } else {
                    // 提示用户无网络或服务器方失败
                    new UtilsToast(ExchangeActivity.this, "免密登录失败，请重新打开兑换页面").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                // 提示用户无网络或服务器方失败
                new UtilsToast(ExchangeActivity.this, "免密登录失败，请重新打开兑换页面").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                finish();
            }
        });
    }

    /**
     * Makes the status bar translucent, then sizes the placeholder header view to the status bar
     * height so the page content starts below it.
     */
    private void setStateBar() {
        // 沉浸状态栏
        UtilsSystem.setTranslucentStatus(this);
        // 设置top栏目的占位，防止状态栏遮住内容
        ViewGroup.LayoutParams params = exchangeBinding.ecFullHeadView.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(this);
        exchangeBinding.ecFullHeadView.setLayoutParams(params);
    }

    public final class AndroidtoJs {
        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void postMessage(String message) {
            Log.d(TAG, "postMessage: message = "+message);
            // The page script calls this on a WebView background thread, so the toast runs on the UI
            // thread. Any non-null message closes the page, whatever its content.
            if (message!=null) {
                runOnUiThread(() -> new UtilsToast(ExchangeActivity.this, "测试测试，收到消息，等待虫洞更新用户信息").show(Toast.LENGTH_SHORT, Gravity.CENTER));
                finish();
            }
        }
    }
}
