/*
 * Receives results from the WeChat OpenSDK and, for a granted login, runs a chain of network steps
 * that ends in a logged-in user. The SDK dispatches each incoming intent to onReq or onResp; an
 * authorised login code then flows through getAccess_token, getUserMesg, getUserId and a Retrofit
 * user-data call, each step starting the next from its success callback. Share results and failed
 * or cancelled logins only show a toast and close the screen. A loading overlay stays up from
 * onCreate until the final success, and back presses are ignored while it shows. The user's name
 * and avatar, and later the id, live in the BeanUserInfo singleton.
 */
package com.jx.jzaudioeditor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WXEntryActivity类继承Activity类
 *
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWeixinAPI;//微信API
    public static int noBusiness_loginType = 3;
    /**
     * Loading overlay, shown in onCreate and hidden only in the final success callback;
     * onBackPressed checks it.
     */
    private LinearLayout ll_pb_loading;
    public static boolean IsBusiness = false;
    public static String JumpActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        ll_pb_loading = findViewById(R.id.ll_pb_loading);
        ll_pb_loading.setVisibility(View.VISIBLE);
        // The true flag asks the SDK to check the app signature; handleIntent below then calls
        // back into onReq or onResp.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
        //将活动意图绑定并处理消息。意图是一个抽象的描述操作执行,操作和数据支持一些情况下隐式调用不同活动之间的消息机制。
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the latest result when the
        // activity is reused.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    //微信请求时回调此方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from the SDK are not handled; the screen just closes.
        finish();
    }

    //微信返回响应时回调此方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Every branch below picks its toast by response type: a login (SENDAUTH) or a share
        // (SENDMESSAGE_TO_WX).
        synchronized (this) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        // A granted login passes the one-time code on; the activity stays open
                        // until the chain below finishes it.
                        getAccess_token(((SendAuth.Resp) baseResp).code);
                    } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "分享成功");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "登录取消");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "分享取消");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                    // Cancel closes the screen whatever the response type.
                    finish();
                    break;
                default://其他原因
                    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "登录失败");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "分享失败");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                    finish();
                    break;
            }
        }
    }

    /**
     * 获取access_token
     *
     * @param code
     */
    private void getAccess_token(final String code) {
        // A null code stops the chain before any request is made.
        if (code == null) return;
        // OAuth code exchange: the one-time code plus app id and secret are traded for an
        // access_token and the user's openid.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + "WX_APP_ID"
                + "&secret="
                + "WX_APP_SECRET"
                + "&code="
                + code
                + "&grant_type=authorization_code";
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "网络不稳定，请检查网络");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        // Network failure ends the login with a toast.
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A reply missing either key throws JSONException and the screen
                            // closes with no toast.
                            JSONObject jb = new JSONObject(response);
                            String openid = jb.getString("openid").trim();
                            String access_token = jb.getString("access_token")
                                    .trim();
                            getUserMesg(access_token, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WXEntryActivity.this.finish();
                        }
                    }

                });
    }

    /**
     * 获取微信的个人信息
     *
     * @param access_token
     * @param openid
     */
    public void getUserMesg(final String access_token, final String openid) {
        // Fetches the profile (nickname, sex, avatar URL, openid, unionid) for the token and
        // openid from the step before.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + access_token + "&openid=" + openid;
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "网络不稳定，请检查网络");
                        utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        Log.e("TAGgetUserMesg", "getUserMesg:onError");
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilLog.debug("TAGonResponse", "全部数据: " + response);
                        // A null body returns without finishing.
                        if (response == null) return;
                        try {
                            String UrlPart = "/Index/WapAppUser/GetAppWxUser";
                            BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
                            JSONObject jb = new JSONObject(response);
                            String u_name = jb.getString("nickname");
                            // sex is read through toString before parsing, so a numeric or a
                            // string value both work.
                            int sex = Integer.parseInt(jb.get("sex").toString());
                            String head_portrait = jb.getString("headimgurl");
                            String open_id = jb.getString("openid");
                            // A reply without unionid throws JSONException, which lands in the
                            // catch and ends the login with an error toast.
                            String unionid = jb.getString("unionid");

                            // Name and avatar go into the shared BeanUserInfo before the app
                            // server confirms the login.
                            beanUserInfo.setHead_portrait(head_portrait);
                            beanUserInfo.setU_name(u_name);

                            // The app server is keyed on unionid; nickname and avatar URL are
                            // percent-encoded by Uri.encode so spaces, non-ASCII names and the
                            // URL's own characters don't break the query.
                            String UrlParam = UtilsUrlParam.getWxLoginString(unionid);
                            UrlParam += "&u_name=" + Uri.encode(u_name);
                            UrlParam += "&head_portrait=" + Uri.encode(head_portrait);
                            // Target is APPInfo.AppID.urlBase followed by the UrlPart path above.
                            getUserId(UrlParam, UrlPart, APPInfo.AppID.urlBase);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            UtilsToast utilsToast = new UtilsToast(getApplicationContext(), "登陆错误,请重新再试");
                            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            WXEntryActivity.this.finish();

                        }
                    }
                });
    }

    /**
     * Asks the app server for the user id that matches the query built in getUserMesg, then loads
     * the full user data and finishes the login.
     */
    public void getUserId(final String UrlPara, final String UrlPart, final String UrlBase) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                try {
                    String ip = UrlBase + UrlPart;
                    // A fresh client per call, with a 10 s connect and 20 s read timeout; a
                    // timeout reaches onFailure.
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS).build();
                    Request request = new Request.Builder().url(ip + "?" + UrlPara).build();
                    Log.d("getUserId", "run: "+ip + "?" + UrlPara);
                    // enqueue runs the call asynchronously and OkHttp calls back on a background
                    // thread, which is why the toasts here go through runOnUiThread.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Any transport failure, timeouts included, reports "request timed
                            // out" and closes the screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UtilsToast utilsToast = new UtilsToast(WXEntryActivity.this, "请求超时");
                                    utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                    WXEntryActivity.this.finish();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // The body can be read only once, so it is kept in responseData
                                // for the parse and the log below.
                                String responseData = response.body().string();
                                JSONObject jb = new JSONObject(responseData);
                                int code = jb.getInt("code");
                                // Only code 200 counts as success; result holds the user object as
                                // a JSON string, so it is parsed a second time to reach u_id.
                                if (code == 200) {
                                    String result = jb.getString("result");
                                    JSONObject o = new JSONObject(result);
                                    String userId = o.getString("u_id");
                                    // Loads the full user record for this id; exactly one of
                                    // success, overTime or error is expected to follow.
                                    RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(), UtilsUrlParam.newGetUserDataParam(userId), new ILogin.GetUserDataCallBack() {
                                        @Override
                                        public void success() {
                                            ll_pb_loading.setVisibility(View.GONE);
                                            // The saved id comes from the BeanUserInfo singleton,
                                            // not from the local userId.
                                            saveU_id(BeanUserInfo.getInstance().getU_id());
                                            UtilsToast utilsToast = new UtilsToast(WXEntryActivity.this, "登录成功");
                                            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            NextHandle();
                                        }

                                        @Override
                                        public void overTime() {
                                            UtilsToast utilsToast = new UtilsToast(WXEntryActivity.this, "网络请求超时，请检查网络");
                                            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            WXEntryActivity.this.finish();
                                        }

                                        @Override
                                        public void error(String error) {
                                            UtilsToast utilsToast;
                                            // Shows the server's message when present, else the
                                            // default "login failed" text.
                                            if (error != null && !error.equals(""))
                                                utilsToast = new UtilsToast(WXEntryActivity.this, error);
                                            else
                                                utilsToast = new UtilsToast(WXEntryActivity.this, "登录失败");
                                            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            WXEntryActivity.this.finish();
                                        }
                                    });

                                } else {
                                    // Any other server code fails the login.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UtilsToast utilsToast = new UtilsToast(WXEntryActivity.this, "登录失败");
                                            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            WXEntryActivity.this.finish();
                                        }
                                    });
                                }
                                // Logged on both branches, after the user-data call has only been
                                // started.
                                Log.w("TAG", "返回结果" + responseData);
                            } catch (JSONException e) {
                                // Malformed server JSON closes the screen with no toast.
                                WXEntryActivity.this.finish();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches errors raised while building or starting the request, before any
                    // callback runs.
                    WXEntryActivity.this.finish();
                    e.printStackTrace();
                }
                // The task's return value is the base class default; results travel only through
                // the callbacks above.
                return super.run();
            }
        });
    }

    /**
     * Stores the id under "user_id" in the private "userdata" preferences.
     */
    private void saveU_id(String u_id) {
        SharedPreferences.Editor editor =
                getSharedPreferences("userdata",MODE_PRIVATE).edit();
        // A null id leaves any earlier stored value in place; apply writes in the background.
        if (u_id != null){
            editor.putString("user_id",u_id);
        }
        editor.apply();
    }

    private void NextHandle() {
        // Login follow-up is left to ActivityLogin before this screen closes.
        ActivityLogin.handleAfterLogin();
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the overlay shows, that is until the final success, back presses do nothing, so
        // the user can't leave mid-login.
        if (ll_pb_loading.getVisibility() == View.VISIBLE)
            return;
        else finish();

    }
}
