/*
 * Runs the launch sequence. On a first run it shows a consent dialog that cannot be cancelled and
 * holds two tappable links. Once the dialog closes, it reads a clipboard code, starts third-party
 * components, builds the device signature, fetches remote configuration, checks a saved user, then
 * opens the next screen. The "tutorial", "install", "numberString" and "user_id" entries in the
 * "userdata" preferences, plus the launch flags and extras, decide which steps run. Order matters:
 * m_id and the pack name must be in BeanUserInfo before getProSerData builds its request. Most
 * paths end in checkJumpEvent, which always finishes the activity.
 */
package com.jx.jzaudioeditor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.AppPay.ActivitySalePay;
import com.jx.jzaudioeditor.AppPay.HandleUninstallPayUtil;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.Productservice.IStatusCallback;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.Productservice.ProServiceOkHttp;
import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.jx.jzaudioeditor.Utils.TopActivityManager;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivityFirstStartNewBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirstStartActivity extends AppCompatActivity {
    private static final String TAG = "FirstStartActivity";
    private ActivityFirstStartNewBinding firstStartNewBinding;

    //更新set标志
    private int install;
    //用户协议，隐私是否执行 1为执行 0不需要执行
    private int tutorial;
    //云控名称
    private String numberString;
    /**
     * Created only by showFirstDialog. It stays null for returning users, which makes
     * onWindowFocusChanged return early, and finish sets it back to null.
     */
    private  AlertDialog firstDialog;
    private SharedPreferences sharedPreferences;
    /**
     * Filled by doJobAfterPermission from a hash of the device id. It must be set before
     * getProSerData reads it.
     */
    private String m_id = null;
    /**
     * Makes the post-consent work in onWindowFocusChanged run once, even though window focus
     * changes many times.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstStartNewBinding = ActivityFirstStartNewBinding.inflate(getLayoutInflater());
        setContentView(firstStartNewBinding.getRoot());
        UtilsSystem.setTranslucentStatus(this);

        // 检测是否在 不同栈有或 重复实例情况
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An existing instance brought to the front is not set up again. It only runs the jump
            // logic, which also finishes it.
            checkJumpEvent();
            return;
        }

        this.sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        MyApplication.getInstance().isStartFirst = true;

        //从sharePreviews中读取数值
        initOpenData();
        // tutorial becomes 0 only after a config fetch succeeds and saves it. So the consent
        // dialog comes back on every launch until getProSerData succeeds once.
        if (tutorial == 0) { //已勾选用户协议隐私协议
            initProductData();
        }else {
            showFirstDialog();
        }

    }

    /**
     * 从sharePreviews中读取数值
     */
    private void initOpenData() {
        // With nothing saved, install defaults to 2 and tutorial to 1. So a fresh install shows
        // the dialog and sends "2" as the install value until the first successful fetch writes 1.
        install = sharedPreferences.getInt("install", 2);
        tutorial = sharedPreferences.getInt("tutorial", 1);
        // A code saved earlier from the clipboard. When present, it overrides the pack name in
        // BeanUserInfo before the config request is built.
        numberString = sharedPreferences.getString("numberString", null);
        if (numberString != null) {
            //存储并修改BeanUserInfo类中的配置信息
            BeanUserInfo.getInstance().setPack_name(numberString);
        }
    }

    public void showFirstDialog(){
        // show() runs first, and the custom view is put into the dialog's window afterwards,
        // replacing the layout the dialog installed when shown.
        firstDialog = new AlertDialog.Builder(this).create();
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_first_start_layout, null);
        //AlertDialog步骤
        firstDialog.show();

        // The text gets its clickable spans from getClickableSpan. Without the LinkMovementMethod
        // set below, taps on those spans would not reach ClickableSpan.onClick.
        TextView content = (TextView) inflate.findViewById(R.id.content1);
        // 设置字体
        content.setTextSize(14);
        //设置字体颜色
        content.setTextColor(getColor(R.color.dl_first_start_content));
        //点击事件
        content.setText(getClickableSpan());
        //设置点击屏幕或按物理按钮时，对话框是否可关的状态，false为不可关。
        // 默认为true,即对话框可关.
        firstDialog.setCancelable(false);
        // 使链接可点击
        content.setMovementMethod(LinkMovementMethod.getInstance());
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        Window window = firstDialog.getWindow();
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // 把自己的布局设置进去, window在这里的作用实际上也就是起了一个容器作用。
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(inflate);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高

        layoutParams.x = 0; // 设置居中
        layoutParams.y = 0;
        // Example: on a display 1080 pixels wide, 1080 / 1.3 = 830.77, cut to 830 pixels. Only the
        // width changes; the height keeps the window's existing value.
        layoutParams.width = (int) (d.getWidth() / 1.3); // 宽度为屏幕宽度的1/1.3

        window.setAttributes(layoutParams);

        //取消按钮
        Button btncancel = (Button) inflate.findViewById(R.id.btn_start_cancel);
        //确定按钮
        Button btncertain = (Button) inflate.findViewById(R.id.btn_start_certain);
        btncancel.setOnClickListener(v -> {
            // Declining closes the dialog and the activity without saving anything, so the dialog
            // shows again on the next launch.
            firstDialog.dismiss();
            FirstStartActivity.this.finish();
        });
        // Accepting only dismisses the dialog. The follow-up work starts in onWindowFocusChanged
        // once the activity window regains focus, and tutorial is saved as 0 only later, after the
        // config fetch succeeds.
        btncertain.setOnClickListener(v -> {
                //点击事件监听
                firstDialog.dismiss();
        });
    }

    /**
     * 设置用户协议和隐私协议点击事件
     * @return 带协议链接的文本
     */
    private SpannableString getClickableSpan() {
        // Offsets 83–89 and 90–96 are character indices into R.string.first_start_content, end
        // exclusive, so each range covers six characters. They must be changed along with that
        // text, and setSpan throws IndexOutOfBoundsException if the string is shorter than 96
        // characters.
        SpannableString spanableInfo = new SpannableString(getString(R.string.first_start_content));
        //设置后点击事件
        spanableInfo.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                //链接跳转浏览器
                Uri uri = Uri.parse("https://www.vendor.example/audioClipAgreement");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the page through an ACTION_VIEW intent, which any app registered for web
                // links can handle.
                startActivity(intent);
            }
            //去除点击后的下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 83, 89, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colours the same 83–89 range as the first clickable span. The privacy link below uses
        // the same pattern on 90–96.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), 83, 89, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //隐私协议
        spanableInfo.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                //链接跳转浏览器
                Uri uri = Uri.parse("https://www.vendor.example/audioClipPrivacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            //去除点击后的下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 90, 96, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), 90, 96, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanableInfo;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus change after the dialog has closed is acted on, and every other one
        // returns here.
        if (!isInit.get() && firstDialog != null && !firstDialog.isShowing()) {
            // The get() check above has already passed, so this flips the flag and every later
            // focus change takes the else branch and returns.
            isInit.getAndSet(true);
        }else {
            return;
        }
        // The window has focus at this point, which Android 10 and later require before an app may
        // read the clipboard. getCmData runs before initProductData so a clipboard code is in
        // BeanUserInfo before the request is built.
        if (firstDialog != null && !firstDialog.isShowing()){
            getCmData();
            initProductData();
        }
    }

    private void initProductData() {
        doJobAfterPermission();
        getProSerData();
    }
    /**
     * 获取剪贴板数据
     */
    private void getCmData() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Any exception from clipboard access is caught and ignored, and the launch carries
            // on.
            try {
                ClipData text = cm.getPrimaryClip();
                if (text != null) {
                    //如果复制了其他的非文字则直接捕捉
                    if (text.getItemAt(0) != null && text.getItemAt(0).getText() != null) {
                        UtilLog.debug("TAG", "getCmData: "+text.getItemAt(0).getText().toString());
                        // Any text clip overwrites numberString, even one that fails the checks
                        // below. Only a clip that passes them is applied and saved.
                        numberString = text.getItemAt(0).getText().toString();
                        //剪贴板内复制的数据为 436开头的11位字符串
                        if (numberString != null && numberString.length() == 11) {
                            String substring = numberString.substring(0, 3);
                            if (substring.equals("436")) {
                                // Example: the clip "43612345678" has length 11 and starts with
                                // "436", so "12345678" becomes the pack name and is saved under
                                // "numberString". A 10-character clip such as "4361234567" is not
                                // applied.
                                numberString = numberString.substring(3);
                                //存储并修改BeanUserInfo类中的配置信息
                                BeanUserInfo.getInstance().setPack_name(numberString);
                                //存储到本地
                                sharedPreferences.edit().putString("numberString", numberString).apply();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * 获取CPUID 生成M_ID
     */
    private void doJobAfterPermission() {
        // Third-party SDKs start here, which happens only after consent is given or was already
        // recorded.
        MyApplication.getInstance().init();
        // 设置版本信息
        if (!UtilSetParam.SetLocalChannelName(this) || !UtilSetParam.SetLocalVersionCode(this)) {
            String msg = "设置本地版本号或渠道号错误";
            new UtilsToast(this, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }
        // 获取电话中的CPUID
        String strCPUID = "LuckCPUID=" +
                Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // m_id is the MD5 of the device id string with a fixed suffix. A null result falls back to
        // a constant, so BeanUserInfo never receives a null m_id.
        this.m_id = UtilsUrlParam.stringToMD5(strCPUID + "&1ife");
        if (this.m_id== null) {
            this.m_id = "e83a4b1e80c5r3d3";
        }
        // this.m_id  签名字段，与服务端验证
        BeanUserInfo.getInstance().setM_id(m_id);
    }

    /**
     * The request map is built from install, m_id, the pack name and the version string as they
     * are at call time. So doJobAfterPermission and any clipboard code must already have been
     * applied.
     */
    public void getProSerData() {
        //从服务器动态获取配置
        ProServiceOkHttp.initProductData(
                ProServiceOkHttp.getProUrlDataToMap(true,install+"",m_id,
                        BeanUserInfo.getInstance().getPack_name(),
                        ProServiceInfo.getInstance().getVersion_information()),
                new IStatusCallback() {
                    @Override
                    public void success() {
                        // Saving tutorial as 0 here is what stops the consent dialog on later
                        // launches. Each key is written, with its own apply, only when its value
                        // changes.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (tutorial != 0)
                            edit.putInt("tutorial",0).apply();

                        if (install != 1)
                            edit.putInt("install",1).apply();

                        // The uninstall check goes to JobExecutor, and login continues without
                        // waiting for it.
                        updateUninstallSet();

                        login();
                    }

                    @Override
                    public void error(String s) {
                        handleNextErrorStep();
                    }
                });
    }

    /**
     * 接口请求出错，设置全局部分配置
     */
    private void handleNextErrorStep() {
        // The error text is read from ProServiceInfo, not from the callback's argument.
        String callBackMsg = ProServiceInfo.getInstance().getCallBackMsg();
        if (callBackMsg != null) {
            if (UtilsSystem.isNetWorkConn(this)) {
                new UtilsToast(this, callBackMsg).show(Toast.LENGTH_LONG, Gravity.CENTER);
            }
            // A toast appears only when the network is up. These two messages end the activity
            // with no login or navigation; any other message, or none, falls through to login.
            if ("未设置的版本信息".equals(callBackMsg) || "异常退出".equals(callBackMsg)) {
                finish();
                return;
            }
        }
        login();
    }

    /**
     * endStep(false) keeps the saved user_id. That happens only when there is no saved user or the
     * server fetch succeeds; being offline, doLogin "0", a timeout, an error or an exception calls
     * endStep(true), which clears it.
     */
    private void login() {
        //网络正常
        if (UtilsSystem.isNetWorkConn(getApplicationContext()) &&
                !ProServiceInfo.getInstance().getDoLogin().equals("0")){
            try {
                String user_id = sharedPreferences.getString("user_id", null);
                // An absent, empty or "0" id means there is no saved user, so nothing needs
                // deleting.
                if (user_id == null || user_id.isEmpty() || "0".equals(user_id)) {
                    endStep(false);
                } else {
                    RetrofitOKHttp.GetUserDataHttp(
                            RetrofitManage.getInstance().GetUserDataService(),
                            UtilsUrlParam.newGetUserDataParam(user_id),
                            new ILogin.GetUserDataCallBack() {
                                @Override
                                public void success() {
                                    endStep(false);
                                }
                                @Override
                                public void overTime() {
                                    new UtilsToast(FirstStartActivity.this, "用户登录数据加载失败,检测网络")
                                            .show(Toast.LENGTH_LONG, Gravity.CENTER);
                                    endStep(true);
                                }
                                @Override
                                public void error(String msg) {
                                    // Empty messages and connection failures are replaced by a
                                    // generic text, and an offline device overrides that text
                                    // again.
                                    if (msg == null || msg.isEmpty() || msg.startsWith("failed to connect")) {
                                        msg = "登录失败";
                                    }
                                    if (!UtilsSystem.isNetWorkConn(FirstStartActivity.this)) {
                                        msg = "无网络，登录失败";
                                    }
                                    new UtilsToast(FirstStartActivity.this, msg)
                                            .show(Toast.LENGTH_LONG, Gravity.CENTER);
                                    endStep(true);
                                }
                            });
                }
            }catch (Exception e){
                // An exception while building or sending the request is handled like a failed
                // login.
                e.printStackTrace();
                endStep(true);
            }

        }else {
            //网络不正常或无需登录，清除本地id后进入软件
            endStep(true);
        }
    }

    /**
     * 登录步骤完成后的操作
     * @param isNeedDeleteId 是否要删除本地id
     */
    private void endStep(boolean isNeedDeleteId) {
        // The stored id and the in-memory user are cleared together, so both say the same thing to
        // the next screen.
        if (isNeedDeleteId) {
            sharedPreferences.edit().remove("user_id").apply();
            BeanUserInfo.getInstance().resetUser();
        }
        checkJumpEvent();
    }

    /**
     * Every branch ends in finish(), so this activity never stays on the back stack after this
     * call.
     */
    private void checkJumpEvent() {
        //防卸载弹窗替换快捷键，直接点击图标打开购买界面
        Intent intent = new Intent(FirstStartActivity.this, ActivityMain.class);
        // The extra comes from the sale shortcut built in MyApplication.judgeShortcut. Without it,
        // ActivityMain is simply started.
        if (getIntent() != null && getIntent().getBooleanExtra("is_need_top_ac_jump", false)){
            //打开了启动页跳转事件
            Activity currentActivity = TopActivityManager.getInstance().getCurrentActivity();
            if (currentActivity != null){
                // When the tracked top activity is a FirstStartActivity, ActivityMain is started
                // with both jump extras set.
                if (currentActivity.getLocalClassName().equals("FirstStartActivity")){
                    intent.putExtra("is_need_top_ac_jump",true);
                    intent.putExtra("is_open_config",true);
                    startActivity(intent);
                }else {
                    // Otherwise another screen is on top. Permanent VIPs get a toast, and only if
                    // that screen is ActivityMain are they sent to index 3 of it; everyone else
                    // gets the sale pay screen.
                    if (BeanUserInfo.isForeverVip()) {
                        //长期会员，无需跳转
                        new UtilsToast(FirstStartActivity.this,"账号类型已是永久会员，无需再购买")
                                .show(Toast.LENGTH_LONG,Gravity.CENTER);
                        if (currentActivity.getLocalClassName().equals("ActivityMain")){
                            intent.putExtra("index",3);
                            startActivity(intent);
                        }
                    }else {
                        // The intent is built with the top activity as its context, but it is
                        // started from this activity.
                        Intent intent1 = new Intent(TopActivityManager.getInstance().getCurrentActivity(), ActivitySalePay.class);
                        startActivity(intent1);
                    }
                }
            }else {
                startActivity(intent);
            }
        }else {
            //启动首页
            startActivity(intent);
        }
        finish();
    }

    /**
     * 更新卸载设置
     */
    private void updateUninstallSet(){
            // Hands the check to JobExecutor. The result of checkUninstallAPI decides whether
            // judgeShortcut publishes or removes the sale shortcut.
            JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
                @Override
                public Void run() {
                    //检查是否需要显示优惠快捷方式
                    boolean needOpenShortCut = HandleUninstallPayUtil.checkUninstallAPI(FirstStartActivity.this);
                    MyApplication.judgeShortcut(needOpenShortCut);
                    return null;
                }
            });
    }


    @Override
    public void finish() {
        // Dismissing here covers the cancel button and every early finish, so the dialog window is
        // not left attached once the activity is gone. Setting firstDialog to null also makes
        // onWindowFocusChanged return early.
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
        super.finish();
    }
}
