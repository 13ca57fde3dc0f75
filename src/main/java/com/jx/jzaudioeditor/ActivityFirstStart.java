/*
 * Runs the startup gate: it reads the saved "userdata" preferences and, until the agreement dialog
 * has been accepted, shows that dialog before doing anything else. Once past the dialog, init()
 * derives a hashed device identifier and sets the channel and version, getProSerData() sends a
 * signed request to the product service, and checkBackMsg() starts a timer. The timer's
 * RefreshTask polls ProServiceInfo for the reply and then opens ActivityWelcome or just finishes.
 * The polling relies on init() and getProSerData() having run first, because the reply and the
 * m_id both come out of them.
 */
package com.jx.jzaudioeditor;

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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.Productservice.ProServiceOkHttp;
import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityFirstStart extends AppCompatActivity {

    /**
     * Account identifier. It is loaded from preferences or, on first start, taken from the
     * clipboard, and it is passed to BeanUserInfo as the package name sent in the request.
     */
    private String numberString;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    /**
     * tutorial defaults to 1, which means the agreement dialog has not yet been accepted; install
     * defaults to 2. Both are set to 0 and 1 only after a successful reply, and install is
     * included in the signed request.
     */
    private int tutorial, install;

    private Timer timer;

    /**
     * Reset to 0 in init() and raised to 1 by the first non-null reply, so RefreshTask acts on
     * only one reply even though the timer keeps firing.
     */
    private int count;

    /**
     * MD5-based device identifier computed in init(); it is embedded in the sign string, so init()
     * must run before getProSerData().
     */
    private String m_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        // 设置全屏
        UtilsSystem.SetFullScreen(this, true);
        // 防止启动多个Activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task was brought
            // forward, so this instance finishes before any startup work or request is repeated.
            finish();
            return;
        }
        // 判断启动的当前Activity是第一个
        MyApplication.getInstance().isStartFirst = true;
        // 产品服务端
        ProSerOperation();

    }

    /**
     * 产品和服务端操作
     */
    private void ProSerOperation() {

        // 第一次
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        install = sharedPreferences.getInt("install", 2);
        tutorial = sharedPreferences.getInt("tutorial", 1);
        // 账户标识
        numberString = sharedPreferences.getString("numberString", null);
        if (numberString != null)
            BeanUserInfo.getInstance().setPack_name(numberString);

        BeanUserInfo.getInstance().setPersonalType(sharedPreferences.getString("personalTypeValue", "1"));

        // 第一次启动
        if (tutorial == 1) {
            // The first start waits for the dialog; its accept button runs the same init, request
            // and polling sequence as the else branch below, with a clipboard read added first.
            showFirstDialog();
        } else {
            init();
            getProSerData();
            checkBackMsg();
        }
    }

    private void getCmData() {
        //获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null) {
            // 获取剪贴板内容
            try {
                ClipData cd = cmb.getPrimaryClip();
                if (cd != null && cd.getItemAt(0) != null && cd.getItemAt(0).getText() != null) {
                    Log.d("TAG", "getCmData: " + cd.getItemAt(0).getText().toString());
                    numberString = cd.getItemAt(0).getText().toString();
                    // Accepts only a 19-character clip that starts with "436" and keeps the last
                    // 16 characters. For example, "436" followed by 16 characters stores just
                    // those 16 as numberString, and it is persisted so later starts skip the
                    // clipboard.
                    if (numberString != null && numberString.length() == 19 && numberString.substring(0, 3).equals("436")) {
                        numberString = numberString.substring(3);
                        BeanUserInfo.getInstance().setPack_name(numberString);
                        sharedPreferences.edit().putString("numberString", numberString).apply();
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 执行初始化
     */
    private void init() {
        MyApplication.getInstance().init();
        count = 0;
        // 设置渠道号和版本号
        if (!UtilSetParam.SetLocalChannelName(this) || !UtilSetParam.SetLocalVersionCode(this)) {
            UtilsToast toast = new UtilsToast(this, "设置本地版本号或渠道号错误");
            toast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }
        // 获取android设备唯一识别吗（保持不变）
        String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID is wrapped in a fixed prefix and suffix before hashing, so the same
        // device always yields the same m_id.
        m_id = UtilsUrlParam.stringToMD5("LuckCPUID=" + android_id + "&1ife");
        if (m_id != null) {
            BeanUserInfo.getInstance().setM_id(m_id);
        } else {
            // Used only when the hash helper returns null, so BeanUserInfo always holds a non-null
            // m_id.
            BeanUserInfo.getInstance().setM_id("e83a4b1e80c5r3d3");
        }

    }

    /**
     * 开启回调监测
     */
    private void checkBackMsg() {
        if (timer == null) {
            timer = new Timer();
        }
        // Polls immediately and then every 500 ms on the Timer's background thread; nothing stops
        // it except onDestroy.
        timer.scheduleAtFixedRate(new RefreshTask(), 0, 500);
    }

    /**
     * 刷新回调内容
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            final ProServiceInfo proServiceInfo = ProServiceInfo.getInstance();
            // The reply stays null until the network call completes, and the count check lets only
            // the first completed reply through.
            if (proServiceInfo.getCallBackMsg() != null && count == 0) {
                count++;
                // Only on success are the first-start flags written: tutorial becomes 0, so the
                // dialog is not shown again, and install becomes 1.
                if (proServiceInfo.getCallBackMsg().equals("请求成功")) {
                    editor = sharedPreferences.edit();
                    if (tutorial != 0) {
                        editor.putInt("tutorial", 0);
                        editor.apply();
                    }
                    if (install != 1) {
                        editor.putInt("install", 1);
                        editor.apply();
                    }
                    Intent intent = new Intent(ActivityFirstStart.this, ActivityWelcome.class);
                    startActivity(intent);
                    finish();
                } else if (proServiceInfo.getCallBackMsg().equals("未设置的版本信息") || proServiceInfo.getCallBackMsg().equals("异常退出")) {
                    // These two replies end the app flow without opening ActivityWelcome; the
                    // toast is posted to the UI thread because this runs on the timer thread.
                    HandlerToast(proServiceInfo.getCallBackMsg());
                    finish();
                } else {
                    // Any other reply is shown as a toast, but startup still continues to
                    // ActivityWelcome, and the first-start flags are left unchanged.
                    HandlerToast(proServiceInfo.getCallBackMsg());
                    Intent intent = new Intent(ActivityFirstStart.this, ActivityWelcome.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * 弹出提示
     * @param content Toast内容
     */
    private void HandlerToast(final String content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsToast utilsToast = new UtilsToast(ActivityFirstStart.this, content);
                utilsToast.show(Toast.LENGTH_LONG, Gravity.CENTER);
            }
        });
    }

    /**
     * 产品与服务端交换数据
     */
    public void getProSerData() {
        // 创建公共参数
        ProServiceInfo proServiceInfo = ProServiceInfo.getInstance();
        // The keys appear in alphabetical order, and a fresh 32-character random nonce makes each
        // sign string different; ProServiceOkHttp.isMD5 then signs the string with the service
        // key.
        String sign = "install=" + install + "&m_id=" + m_id + "&nonce_str=" + UtilsUrlParam.getRandomString(32)
                + "&package_name=" + BeanUserInfo.getInstance().getPack_name()
                + "&version_information=" + proServiceInfo.getVersion_information();
        String signs = ProServiceOkHttp.isMD5(sign, proServiceInfo.getKey());
        // 开始请求
        ProServiceOkHttp.GetProServiceData(signs, "/Index/UserLogin/DoLoadInfo",
                "https://app.audiotool.example");

    }

    /**
     * 第一次提示弹框
     */
    public void showFirstDialog() {
        // The dialog is shown before its window is configured, because the comments below note
        // that the window width reads 0 until show has been called.
        final AlertDialog aDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_first_start_layout, null);

        // 调用show方法时，界面绘制好了，所以要对距离按钮重新设置
        aDialog.show();

        TextView textView = view.findViewById(R.id.content1);
        textView.setTextSize(14);
        textView.setTextColor(getColor(R.color.dl_first_start_content));

        textView.setText(getClickableSpan());
        aDialog.setCancelable(false);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = aDialog.getWindow();
        // 当弹出对话框时，不需要动画；
        window.setWindowAnimations(R.style.NoAnimationDialog);
        //一定要设置，这样免得与xml中的有冲突
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置弹出框背景色，位置是不能再放在初始化中了，因为在获得宽度之前，一定要调用show方法，否则获得宽度为0
        window.setContentView(view);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // 当前的gravity代码用于将dialog显示在屏幕的中间，如果想要显示在屏幕的上边，可以将gravity的属性值改为Gravity.Top
        window.setGravity(Gravity.CENTER);
        Display d = manager.getDefaultDisplay(); //获取屏幕宽、高用
        p.x = 0;
        p.y = 0;
        // The dialog is set to the screen width divided by 1.3 and truncated, so a 1080-pixel-wide
        // display gives a dialog 830 pixels wide.
        p.width = (int) (d.getWidth() / 1.3);    //宽度设置为屏幕宽度除以1.3
        window.setAttributes(p);

        Button cancel = view.findViewById(R.id.btn_start_cancel);
        Button certain = view.findViewById(R.id.btn_start_certain);
        // 不同意按钮事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog and the activity, so tutorial stays 1 and the
                // dialog appears again on the next launch.
                aDialog.dismiss();
                finish();
            }
        });

        // 同意按钮事件
        certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                // The clipboard is read before init() and getProSerData() so that a package name
                // found there goes into the first request.
                getCmData();
                init();
                getProSerData();
                checkBackMsg();
            }
        });
    }

    /**
     * 添加可变换字体
     *
     * @return 实现图层
     */
    private SpannableString getClickableSpan() {
        // The two clickable ranges, characters 83–89 and 90–96, are fixed offsets into the
        // first_start_content string, so changing that text means moving these offsets too.
        SpannableString spanableInfo = new SpannableString(getString(R.string.first_start_content));
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {  //类似button点击时间一样
                Uri uri = Uri.parse("https://www.softsite.example/audioClipAgreement");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link styling keeps the default draw state but removes the underline; the
                // blue colour comes from the ForegroundColorSpan set over the same range.
                ds.setUnderlineText(false);
            }
        }, 83, 89, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), 83, 89, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {  //类似button点击时间一样
                Uri uri = Uri.parse("https://www.softsite.example/audioClipPrivacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 90, 96, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), 90, 96, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);

        return spanableInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除定时器
        if (timer != null) {
            // Cancelling the timer is the only thing that stops RefreshTask, so it cannot fire
            // against a destroyed activity.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, so it also declines the first-start dialog without recording
        // anything.
        finish();
    }
}
