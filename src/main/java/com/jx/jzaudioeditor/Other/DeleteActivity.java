/*
 * Shows an account-cancellation notice page in an embedded WebView and lets the user delete their
 * account after a countdown and a ticked confirmation box. onCreate inflates the binding, sizes
 * the header to the status bar, creates the WebView, configures it and starts the load, then wires
 * the click handlers. Each finished page load, except the blank error page, restarts a five-second
 * countdown whose onFinish enables the checkbox, its label and the delete button. Delete opens a
 * two-button confirmation dialog. Confirming sends the delete-user request, and on success it
 * clears the login state and opens ActivityMain with index 2.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.ActivityMain;
import com.jx.jzaudioeditor.Fragment.FragmentPersonNew;
import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivityDeleteBinding;

/**
 * 用户注销处理界面
 * */
public class DeleteActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate and read by every handler and by the countdown timer, so it must be set
     * before any other method runs.
     */
    private ActivityDeleteBinding deleteBinding;
    private WebView webView;
    private UtilTwoStyleDialog enquireDialog;
    /**
     * The countdown started by the latest finished page load. It is replaced on each load and
     * cancelled in onDestroy so that its callbacks stop with the activity.
     */
    private UtilsCountTimer countTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteBinding= ActivityDeleteBinding.inflate(getLayoutInflater());
        setContentView(deleteBinding.getRoot());
        setStateBar();
        // initWebView must run before initWebSet, which reads the settings of the WebView created
        // here and starts the page load.
        initWebView();
        initWebSet();
        initView();
    }

    /**
     * 透明状态栏
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams params = deleteBinding.deleteHead.llCommonTitleView.getLayoutParams();
        // The header view is given exactly the status bar height, which reserves the space that
        // the translucent status bar now covers.
        params.height = UtilsSystem.getStatusHeight(this);
        deleteBinding.deleteHead.llCommonTitleView.setLayoutParams(params);
    }

    /**
     * 初始化 Web View
     * */
    private void initWebView() {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is created with the application context and added to llCancelAccount at
        // runtime. onDestroy later removes it from that parent and destroys it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(layoutParams);
        deleteBinding.llCancelAccount.addView(webView);
    }

    /**
     * 初始化 WebView 设置
     * */
    private void initWebSet(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许js
        //允许通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        // Pins text zoom at 100 percent, while zooming itself stays enabled by the surrounding
        // settings.
        webSettings.setTextZoom(100);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //全屏
        webSettings.setUseWideViewPort(true);
        // 根据webview大小自适应屏幕，默认false不随屏幕大小缩放
        webSettings.setLoadWithOverviewMode(true);
        //显示缩放按钮
        webSettings.setDisplayZoomControls(true);
        final String url = "https://www.audioapp.example/appCancellation";
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView. Returning true tells
                // the WebView that the app has handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading overlay appears for every page start, including the about:blank load
                // triggered by a network error.
                deleteBinding.rlCancelAccountLoading.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                deleteBinding.rlCancelAccountLoading.setVisibility(View.GONE);
                // Every finished page load other than the blank error page replaces any running
                // countdown with a new five-second one. Its onFinish is what enables the checkbox,
                // its label and the delete button.
                if (countTimer != null) {
                    countTimer.cancel();
                }
                if (!"about:blank".equals(url)) {
                    countTimer = new UtilsCountTimer(5000,1000);
                    countTimer.start();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout errors replace the page with a blank one and
                // show the no-network view; other errors leave the page as it is.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    // Loading about:blank replaces the browser's error page, and onPageFinished
                    // skips the countdown for that URL, so the controls stay as they were.
                    view.loadUrl("about:blank");
                    deleteBinding.rlCancelAccountNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    
    /**
     * 初始化界面
     * */
    private void initView(){
        //返回
        deleteBinding.deleteHead.llCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen without deleting anything.
                finish();
            }
        });
        deleteBinding.deleteHead.tvCommonTitle.setText("注销须知");
        //点击文字，勾选已阅读
        deleteBinding.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label toggles the checkbox. The warning hint is visible whenever the
                // box is unticked and hidden when it is ticked.
                if(deleteBinding.cbCancelAccount.isChecked()) {
                    deleteBinding.cbCancelAccount.setChecked(false);
                    deleteBinding.tvWarnHint.setVisibility(View.VISIBLE);
                }else {
                    deleteBinding.cbCancelAccount.setChecked(true);
                    deleteBinding.tvWarnHint.setVisibility(View.GONE);
                }
            }
        });

        //点击注销
        deleteBinding.tvDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a ticked box leads to the confirmation dialog. Otherwise the hint is shown
                // and the checkbox plays the shake animation.
                if(deleteBinding.cbCancelAccount.isChecked()) {
                    showDialog();
                }else {
                    deleteBinding.tvWarnHint.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(DeleteActivity.this,R.anim.cb_animation_shake);
                    deleteBinding.cbCancelAccount.startAnimation(animation);
                }
            }
        });
    }

    /**
     * 初始化注销提示弹窗
     * */
    private void showDialog(){
        // A new dialog is built on every press of delete and replaces the previous reference.
        enquireDialog=new UtilTwoStyleDialog(DeleteActivity.this);
        enquireDialog.create(getResources().getString(R.string.dialog_cancel_account),"我再想想","确认注销");
        enquireDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                enquireDialog.finish();
            }

            @Override
            public void rightBtn() {
                // The request is started before the dialog closes, and its outcome is reported
                // only through the listener callbacks in cancelUserData.
                cancelUserData();
                enquireDialog.finish();
            }
        });
        enquireDialog.show();
        // Touching outside does not dismiss the dialog, so the user must pick one of its two
        // buttons.
        enquireDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 调用接口，注销账号
     * */
    private void cancelUserData(){
        RetrofitOKHttp.GetDeleteUserHttp(RetrofitManage.getInstance().GetDeleteUserService(), UtilsUrlParam.newDeleteUserParam(), new RetrofitOKHttp.DeleteUserDataListen() {
            @Override
            public void success(String s) {
                new UtilsToast(DeleteActivity.this,s).show(Toast.LENGTH_SHORT,Gravity.CENTER);
                // On success the shared view model is marked logged out and MyApplication.endCheck
                // is called before ActivityMain opens with index 2. This screen then finishes.
                FragmentPersonNew.mineViewModel.setIsLogin(false);
                MyApplication.getInstance().endCheck();
                Intent intent=new Intent(DeleteActivity.this, ActivityMain.class);
                intent.putExtra("index",2);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String s) {
                // On error only the message is shown, and the user stays here and can confirm
                // again.
                new UtilsToast(DeleteActivity.this,s).show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });
    }

    /**
     * 获取签名字符串
     * */
    public static String  getSign(String nonce_str) {
        // Joins the user and server fields as key=value pairs in the fixed order app_u_id, m_id,
        // nonce_str, u_id, version_information, appends the key as a final pair and returns the
        // MD5 from stringToMD5. For nonce "abc" the hashed text reads
        // "app_u_id=…&m_id=…&nonce_str=abc&u_id=…&version_information=…&key=…". Any change to the
        // order or spelling of the pairs changes the digest.
        String sign = "app_u_id=" + BeanUserInfo.getInstance().getApp_u_id()
                + "&m_id=" + BeanUserInfo.getInstance().getM_id()
                + "&nonce_str=" + nonce_str
                + "&u_id=" + BeanUserInfo.getInstance().getU_id()
                + "&version_information=" + BeanServerInfo.getInstance().getVersion_information();
        sign = sign + "&key=" + BeanServerInfo.getInstance().getKey();
        return UtilsUrlParam.stringToMD5(sign);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so that onFinish cannot touch the views after the activity
        // is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        try {
            //释放WebView并清空WebView中所有的控件
            if (webView != null) {
                // Loads an empty document and clears history before detaching and destroying the
                // view. If the WebView has no parent, the call below throws, and the catch prints
                // the exception instead of letting onDestroy fail.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                // Clearing the field marks the WebView as released.
                webView = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 自定义倒计时器
     * */
    private class UtilsCountTimer extends CountDownTimer {
        //millisInFuture 总时长 ，countDownInterval 间隔时间
        public UtilsCountTimer(long millisInFuture, long countDownInterval) {
            // Both durations are passed through unchanged, and the page uses 5000 ms in total with
            // 1000 ms ticks.
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the seconds, so 4999 ms remaining shows "(4s)".
            String time="我已阅读并充分理解以上内容"+"("+millisUntilFinished/1000+"s)";
            deleteBinding.tvCount.setText(time);
        }

        @Override
        public void onFinish() {
            deleteBinding.tvCount.setText("我已阅读并充分理解以上内容");
            deleteBinding.tvCount.setEnabled(true);
            deleteBinding.cbCancelAccount.setEnabled(true);
            deleteBinding.tvDeleteBtn.setEnabled(true);
            // After the wait, the hint follows the checkbox state in the same way the label toggle
            // does.
            deleteBinding.tvWarnHint.setVisibility(deleteBinding.cbCancelAccount.isChecked() ? View.GONE : View.VISIBLE);
        }
    }
}
