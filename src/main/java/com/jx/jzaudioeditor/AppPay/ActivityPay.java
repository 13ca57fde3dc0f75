/*
 * Runs a paid-membership purchase screen: a WebView page reports the chosen plan through the JS
 * bridge, the user picks one of two payment handlers and confirms, and the handlers' result
 * listeners start a server confirmation. That confirmation polls the shared PayInfo singleton,
 * shows a success dialog, and then reloads the user's data. The isLoading flag, set from
 * confirmation until the reload ends, blocks leaving the screen. View fields are bound only in
 * initActivity, so it must run before updateUi, onClick or the JS bridge touch those views.
 * behaviorLogHandle builds a signed analytics GET request from the entry, function, package and
 * user-type fields.
 */
package com.jx.jzaudioeditor.AppPay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPay extends AppCompatActivity {
    private ImplWxPay wxPay;
    private ImplZfbPay zfbPay;
    /**
     * Plan id from the WebView's dubPay call; it stays null until the page reports a plan, and it
     * is sent as-is in the order query.
     */
    private String p_id;
    private String price;
    /**
     * Payment type code: "51" routes the order to wxPay and "53" to zfbPay. The default "51"
     * matches the first option starting out selected.
     */
    private String pt_id = "51";
    /**
     * Counts resumes that have refreshed the UI, so updateUi runs on the first onResume only.
     */
    private int counts = 0;
    private ImageView iv_vip_profit_show;
    private ImageView iv_wechat_check, iv_zfb_check;
    private ImageView img_pay_mine_head,iv_pay_vip_logo;
    private RelativeLayout rl_weChat_pay_select, rl_zfb_pay_select,rl_bg_vip_pay;
    private TextView vipPayAgreement;
    private TextView vipPayTotalPrice;
    private TextView tv_pay_user_id, tv_pay_user_name, tv_pay_vip_state;
    private Button btn_vip_pay_yes;
    private LinearLayout ll_pay_back,ll_pay_user_name;
    private CheckBox vipPayCheckbox;
    private WebView webView;
    private String JumpActivity = null;
    private boolean isBusiness = false;
    /**
     * Log field reported by behaviorLogHandle; initFromFlag switches it to "popup" when the
     * launching Intent carries a payment_entry extra.
     */
    private String payment_entry = "banner";
    private String function_type = "null";

    /**
     * User type for the log, set by updateUi to VIP or COMMON; it stays COMMON when no logged-in
     * user is found.
     */
    private String user_typ = "1";
    private static final String COMMON = "1", VIP = "2";
    /**
     * Codes returned from the confirmation task's background run to its main-thread callback.
     */
    private static final int SUCCESS1 = 3, FAIL = -1;

    private String payment_package;
    /**
     * True from the start of payment confirmation until the user-data reload (or the confirmation)
     * fails or ends; while true, the back button and back view do nothing.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    /**
     * Sizes the benefits image to the screen width minus 30dp, at a fixed 1.44 height ratio. For
     * example, a 1080 px screen at density 3 gives 1080 − 90 = 990 wide and (int)(1.44 × 990) =
     * 1425 high.
     */
    private void setVipProfitShowSize() {
        ViewGroup.LayoutParams lp = iv_vip_profit_show.getLayoutParams();
        int screenWidth = UtilsSystem.getScreenWidth(this);
        int show_width = screenWidth - UtilsSystem.dp2px(this, 30);
        int show_height = (int) (1.44f * show_width);
        lp.width = show_width;
        lp.height = show_height;

        iv_vip_profit_show.setLayoutParams(lp);
    }

    private void setStateBar() {
        // Makes the status bar translucent, then sets the placeholder view's height to the status
        // bar height so content starts below it.
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_pay_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(params);
    }

    private void initFromFlag() {
        Intent intent = getIntent();
        // jumpActivity and is_business are read into fields that no code in this class reads back.
        JumpActivity = intent.getStringExtra("jumpActivity");
        isBusiness = intent.getBooleanExtra("is_business", false);
        if (intent.getStringExtra("function_type") != null)
            function_type = intent.getStringExtra("function_type");
        // Only whether the extra is present matters; its value is ignored and the entry is logged
        // as "popup".
        if (intent.getStringExtra("payment_entry") != null)
            payment_entry = "popup";
    }

    private void initPay() {
        wxPay = new ImplWxPay(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER");
        // Maps the wxPay result string to an action: "success" starts server confirmation,
        // "cancel" and "fail" show a toast, and any other string is ignored.
        wxPay.setPayResultListener(payResult -> {
            switch (payResult) {
                case "success":
                    paySuccessHandle();
                    break;
                case "cancel":
                    new UtilsToast(this, "支付取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
                case "fail":
                    new UtilsToast(this, "支付失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
            }
        });

        zfbPay = new ImplZfbPay(this);
        zfbPay.setPayResultListener(new ImplZfbPay.PayResultListener() {
            @Override
            public void onPayResponse(int result) {
                // The zfbPay listener treats only result 1 as success; every other code shows the
                // failure toast.
                if (result == 1)
                    paySuccessHandle();
                else
                    new UtilsToast(ActivityPay.this, "支付失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }

    /**
     * JavaScript bridge for the pay WebView; the page calls dubPay with JSON naming the chosen
     * plan.
     */
    public final class AndroidtoJs {
        @JavascriptInterface
        public void dubPay(String msg) {
            // Expects {"p_id":…, "price":…, "p_package":…}; for example price "68" shows as "￥68".
            // A missing key throws JSONException midway, so fields assigned before that key keep
            // their new values and the rest keep their old ones.
            try {
                JSONObject jsonObject = new JSONObject(msg);
                p_id = jsonObject.getString("p_id");
                price = jsonObject.getString("price");
                payment_package = jsonObject.getString("p_package");
                price = "￥" + price;
                vipPayTotalPrice.setText(price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks loading first so the user cannot leave while the server confirms the order.
     */
    private void paySuccessHandle() {
        isLoading = true;

        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                // Sends the stored order id to the AppPaySuccess endpoint and waits for PayInfo's
                // message to become non-null. The message is cleared before the request so a
                // message left from an earlier order cannot count as confirmation, and the order
                // id is cleared afterwards so it is not confirmed twice.
                PayInfo payInfo = PayInfo.getInstance();
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("o_id", payInfo.getO_id());

                payInfo.setMessage(null);
                PayComfirm.PayComfirmHttp(map, "/Index/WapAppUser/AppPaySuccess", APPInfo.AppID.urlBase);
                payInfo.setO_id(null);
                // Poll up to 10 times (every 500 ms) for the server confirmation message
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(500);
                        if (payInfo.getMessage() != null)
                            return SUCCESS1;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // No message arrived in time, so the main-thread callback shows the
                // network-failure toast and clears isLoading.
                return FAIL;
            }

            @Override
            public void onMainThread(Integer integer) {
                switch (integer) {
                    case SUCCESS1:
                        // isLoading stays true here and is cleared only after the dialog's button
                        // triggers the user-data reload.
                        showPaySuccessDialog();
                        break;
                    case FAIL:
                        isLoading = false;
                        new UtilsToast(ActivityPay.this, "通知后台失败，请检测网络").show(Toast.LENGTH_LONG, Gravity.CENTER);
                        break;
                    default:
                        isLoading = false;
                    break;
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog holding the server's confirmation message, so the only way out
     * is its button, which closes it and reloads the user's data.
     */
    private void showPaySuccessDialog() {
        AlertDialog aDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_vip_pay_success, null);
        // show() runs before setContentView on the window so the custom layout replaces the
        // content AlertDialog installs when first shown.
        aDialog.show();
        TextView textPaySuccess = view.findViewById(R.id.pay_success_message);
        textPaySuccess.setText(PayInfo.getInstance().getMessage());
        aDialog.setCancelable(false);
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = aDialog.getWindow();
        dialogWindow.setContentView(view);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        p.x = 0;
        p.y = 0;
        // Dialog width is the display width divided by 1.2; for example 1080 px gives 900 px.
        p.width = (int) (d.getWidth() / 1.2);
        dialogWindow.setAttributes(p);

        Button btnPaySuccessCertain = view.findViewById(R.id.btn_pay_success_certain);
        btnPaySuccessCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                refreshUserData(BeanUserInfo.getInstance().getU_id());
            }
        });
    }

    /**
     * Reloads the user's profile after purchase; each of the three callbacks clears isLoading so
     * the screen can be left again whatever the outcome.
     */
    private void refreshUserData(final String uId) {
        RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(),
                UtilsUrlParam.newGetUserDataParam(uId), new ILogin.GetUserDataCallBack() {
            @Override
            public void success() {
                isLoading = false;
                SuccessHandle();
            }

            @Override
            public void overTime() {
                isLoading = false;
                new UtilsToast(ActivityPay.this, "网络请求超时，请检查网络").show(Toast.LENGTH_LONG, Gravity.CENTER);
            }

            @Override
            public void error(String errorTitle) {
                isLoading = false;
                new UtilsToast(ActivityPay.this, "刷新用户数据失败，请检测网络").show(Toast.LENGTH_LONG, Gravity.CENTER);
            }
        });
    }

    /**
     * Builds an analytics log entry. The inner JSON holds entry, function, package and user type,
     * and it is nested as a string inside an outer JSON with session, user, source and log type.
     */
    private void behaviorLogHandle() {
        Map<String, String> log_content_map = new HashMap<>();
        log_content_map.put("payment_entry", payment_entry);
        log_content_map.put("function_type", function_type);
        log_content_map.put("payment_package", payment_package);
        log_content_map.put("user_type", user_typ);
        JSONObject logContentObject = new JSONObject(log_content_map);

        String u_id = BeanUserInfo.getInstance().getU_id();
        UtilLog.debug("behaviorLogHandle uId = ", u_id);
        String log_src = BeanServerInfo.getInstance().getVersion_information();
        String send_time = Long.toString(System.currentTimeMillis());
        // The session id is padded with random characters to 32 characters. A millisecond
        // timestamp has 13 digits, so 19 random characters are appended; the substring branch
        // applies only to timestamps of 32 or more digits.
        String session_id = send_time.length() >= 32 ?
                send_time.substring(0, 32) : send_time + UtilsUrlParam.getRandomString(32 - send_time.length());

        Map<String, String> map = new HashMap<>();
        map.put("session_id", session_id);
        map.put("u_id", u_id);
        map.put("log_src", log_src);
        map.put("log_type", "1");
        map.put("log_content", logContentObject.toString());
        JSONObject object = new JSONObject(map);

        String appKey = "LOG_SIGN_KEY_PLACEHOLDER";
        // The signature is the MD5 of the outer JSON text followed by the key. It is sent in upper
        // case, and the same object text goes into the data parameter, so both sides hash
        // identical bytes.
        String sign = UtilsUrlParam.stringToMD5(object + appKey);

        String source_sys = "jz_clip_audio_app";
        String data = "data=" + object;
        String appUrl = "source_sys=" + source_sys + "&" + data + "&" + "send_time=" + send_time + "&" + "sign=" + sign.toUpperCase();
        String url = APPInfo.AppID.dataPbeBase + "/logs/appClientlogs?" + appUrl;

        // Fire-and-forget request: errors and responses are only written to the debug log.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilLog.debug("behaviorLogHandle", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilLog.debug("behaviorLogHandle onResponse: response = ", response);
            }
        });

    }
    private void SuccessHandle() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (counts == 0) {
            updateUi();
            counts++;
        }
    }

    private void updateUi() {
        BeanUserInfo userInfo = BeanUserInfo.getInstance();
        // The profile block is filled only when both the app user id and the user id are present;
        // otherwise the views keep their layout defaults.
        if (userInfo.getApp_u_id() != null && userInfo.getU_id() != null) {
            ll_pay_user_name.setVisibility(View.VISIBLE);
            Glide.with(this).load(BeanUserInfo.getInstance().getHead_portrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(img_pay_mine_head);
            tv_pay_user_name.setText(userInfo.getU_name());
            tv_pay_user_id.setText("ID：" + userInfo.getApp_u_id());
            // Permissions "1" marks a member and selects the member background and logo. A p_type
            // of "3" shows a permanent status, and any other value shows the expiry text from
            // getVipTimeState.
            if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                rl_bg_vip_pay.setBackgroundResource(R.drawable.bg_vip_pay_mine);
                iv_pay_vip_logo.setVisibility(View.VISIBLE);
                user_typ = VIP;
                if (BeanUserInfo.getInstance().getP_type().equals("3")) {
                    tv_pay_vip_state.setText("会员状态：永久");
                } else {
                    tv_pay_vip_state.setText("会员状态：" + userInfo.getVipTimeState());
                }
            } else {
                iv_pay_vip_logo.setVisibility(View.GONE);
                rl_bg_vip_pay.setBackgroundResource(R.drawable.bg_non_vip_pay);
                user_typ = COMMON;
            }
        }

    }

    private void onClick() {
        // Each option swaps the two check icons and sets pt_id, so exactly one payment type is
        // selected at a time.
        rl_weChat_pay_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_wechat_check.setBackgroundResource(R.drawable.mine_icon_select);
                iv_zfb_check.setBackgroundResource(R.drawable.mine_icon_unselect);
                pt_id = "51";
            }
        });

        rl_zfb_pay_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zfb_check.setBackgroundResource(R.drawable.mine_icon_select);
                iv_wechat_check.setBackgroundResource(R.drawable.mine_icon_unselect);
                pt_id = "53";
            }
        });

        btn_vip_pay_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox must be ticked before any order is sent. The query takes
                // the form p_id=7&pt_id=51&u_id=…&version_information=…&appid=…, posted to the
                // AppPay endpoint through the handler matching pt_id.
                if (vipPayCheckbox.isChecked()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("p_id=").append(p_id).append("&");
                    builder.append("pt_id=").append(pt_id).append("&");
                    builder.append("u_id=").append(BeanUserInfo.getInstance().getU_id()).append("&");
                    builder.append("version_information=").append(BeanServerInfo.getInstance().getVersion_information());
                    if (pt_id.equals("51")) {
                        builder.append("&").append("appid=").append("WECHAT_APP_ID_PLACEHOLDER");
                        wxPay.AppPay(builder.toString(), "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
                    } else if (pt_id.equals("53")) {
                        builder.append("&").append("appid=").append("WECHAT_APP_ID_PLACEHOLDER");
                        zfbPay.AppPay(builder.toString(), "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
                    }
                } else {
                    new UtilsToast(ActivityPay.this, "请阅读并同意会员服务协议").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        });

        // While confirmation is running, the back view is ignored, as is the system back button in
        // onBackPressed.
        ll_pay_back.setOnClickListener(view -> {
            if (!isLoading) finish();
        });
    }

    private void initActivity() {
        // Binds every view field used by updateUi, onClick and the JS bridge; those methods depend
        // on it having run.
        webView = (WebView) findViewById(R.id.pay_webView);
        webView.setBackgroundResource(R.drawable.bg_1);

        rl_weChat_pay_select = (RelativeLayout) findViewById(R.id.rl_weChat_pay_select);
        rl_zfb_pay_select = (RelativeLayout) findViewById(R.id.rl_zfb_pay_select);
        vipPayAgreement = (TextView) findViewById(R.id.vip_pay_agreement);
        vipPayTotalPrice = (TextView) findViewById(R.id.vip_pay_total_price);
        btn_vip_pay_yes = (Button) findViewById(R.id.btn_vip_pay_yes);
        tv_pay_user_id = (TextView) findViewById(R.id.tv_pay_user_id);
        tv_pay_vip_state = (TextView) findViewById(R.id.tv_pay_vip_state);

        ll_pay_back = (LinearLayout) findViewById(R.id.ll_pay_back);
        tv_pay_user_name = (TextView) findViewById(R.id.tv_pay_user_name);
        vipPayCheckbox = (CheckBox) findViewById(R.id.vip_pay_checkbox);
        img_pay_mine_head = (ImageView) findViewById(R.id.img_pay_mine_head);
        iv_pay_vip_logo = (ImageView) findViewById(R.id.iv_pay_vip_logo);
        rl_bg_vip_pay = (RelativeLayout) findViewById(R.id.rl_bg_vip_pay);
        ll_pay_user_name = (LinearLayout) findViewById(R.id.ll_pay_user_name);
        iv_vip_profit_show = (ImageView) findViewById(R.id.iv_vip_profit_show);
        iv_wechat_check =(ImageView) findViewById(R.id.iv_wechat_check);
        iv_zfb_check = (ImageView) findViewById(R.id.iv_zfb_check);

    }

    @Override
    public void onBackPressed() {
        // Swallows back presses while isLoading is true instead of falling through to the default
        // back handling.
        if (!isLoading) finish();
    }
}
