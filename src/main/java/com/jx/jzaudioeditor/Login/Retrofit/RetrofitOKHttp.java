/*
 * Runs the login HTTP calls and delivers each outcome to a callback on the Android main thread.
 * Each code and user-data helper submits a JobExecutor job that only enqueues a Retrofit call.
 * Retrofit's callback then posts the result through a shared main-looper Handler, where
 * HandResult, HandleConfirmResult or the inline user-data parser reads the JSON body and calls
 * success or error. A successful user-data fetch also fills the BeanUserInfo singleton through
 * saveData and may increase an open counter in shared preferences. Account deletion instead uses
 * an RxJava Observable that is subscribed on the io scheduler and observed on the main thread.
 */
package com.jx.jzaudioeditor.Login.Retrofit;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.Login.RequestService.confirmCodeService;
import com.jx.jzaudioeditor.Login.RequestService.deleteUserService;
import com.jx.jzaudioeditor.Login.RequestService.getUserDataService;
import com.jx.jzaudioeditor.Login.RequestService.sentCodeService;
import com.jx.jzaudioeditor.Login.ResponseBean.ResponseDeleteUser;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Utils.UtilLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitOKHttp {

    /**
     * Bound to the main looper, so every Runnable posted from Retrofit's callback threads runs on
     * the UI thread. All callback invocations and the JSON handling in the posted Runnables run
     * there, including reading the response body.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    //手机发送验证码请求
    public static void SentPhoneCodeHttp(final sentCodeService service, final HashMap<String, String> UrlPara, final ILogin.SentCodeCallBack mCallBack) {
        // The job only enqueues the call and returns null at once. The network I/O itself runs on
        // Retrofit's own dispatcher, so the executor thread is not held for the length of the
        // request.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                // UrlPara goes into the URL query even though the request is a POST; the caller
                // supplies whatever keys the endpoint expects.
                service.rx_PhoneCode(UrlPara).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        //发送完成请求后  在主线程获取字符串
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The callback is checked at delivery time; when it is null the
                                // response is never read and the outcome is dropped.
                                if (mCallBack != null) {
                                    HandResult(response, mCallBack);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, final Throwable t) {
                        // onFailure receives I/O problems such as no connection or a timeout. HTTP
                        // error statuses arrive in onResponse instead and are handled by
                        // HandResult.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    // A message beginning with "failed to connect" is replaced by
                                    // the generic request-failed text. Any other message is passed
                                    // through as is, and it is null when the throwable carries no
                                    // message.
                                    if (t.getMessage() != null && t.getMessage().startsWith("failed to connect")) {
                                        mCallBack.error("请求失败");
                                    } else {
                                        mCallBack.error(t.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
                return null;
            }
        });
    }

    //邮箱验证码发送请求
    public static void SentEmailCodeHttp(final sentCodeService service, final HashMap<String, String> UrlPara, final ILogin.SentCodeCallBack mCallBack) {
        // Same flow as SentPhoneCodeHttp, except that rx_EmailCode is enqueued. Replies still go
        // through HandResult on the main thread and failures through the same message rule.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {

            @Override
            public Object run() {
                service.rx_EmailCode(UrlPara).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        //发送完成请求后  在主线程获取字符串
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    HandResult(response, mCallBack);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, final Throwable t) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    if (t.getMessage() != null && t.getMessage().startsWith("failed to connect")) {
                                        mCallBack.error("请求失败");
                                    } else {
                                        mCallBack.error(t.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
                return null;
            }
        });
    }

    //处理验证码请求结果返回
    private static void HandResult(Response<ResponseBody> response, ILogin.SentCodeCallBack mCallBack) {
        // Turns a finished response into exactly one success or error call. Success happens only
        // when the JSON body's integer code is 200; otherwise the server's msg is reported. A
        // missing body, an unreadable stream or malformed JSON each become the generic
        // request-failed text.
        try {
            // Retrofit leaves body() null for non-2xx statuses, so a 500 reply, for example, ends
            // here without parsing. The error body is never consulted.
            if (response.body() == null) {
                mCallBack.error("请求失败");
                return;
            }
            // string() consumes the body stream, so the body can be read only once; everything
            // after this works from the local copy.
            String string = response.body().string();
            JSONObject object = new JSONObject(string);
            // getInt throws when code is absent or not numeric, and the catch turns that into the
            // generic error. For example, {"code":200} gives success(), while
            // {"code":400,"msg":"x"} gives error("x").
            if (object.getInt("code") == 200) {
                mCallBack.success();
            } else {
                // If msg is missing, getString throws and the caller receives the generic text
                // instead.
                mCallBack.error(object.getString("msg"));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            mCallBack.error("请求失败");
        }
    }

    //邮箱验证码提交确认请求
    public static void ConfirmEmailCodeHttp(final confirmCodeService service, final HashMap<String, String> UrlPara, final ILogin.ConfirmCallBack mCallBack) {
        // Mirrors the send helpers but targets the email-confirm endpoint. Replies are routed
        // through HandleConfirmResult, which also extracts a user id.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                service.rx_EmailConfirm(UrlPara).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        //发送完成请求后  在主线程获取字符串
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    HandleConfirmResult(response, mCallBack);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, final Throwable t) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    if (t.getMessage() != null && t.getMessage().startsWith("failed to connect")) {
                                        mCallBack.error("请求失败");
                                    } else {
                                        mCallBack.error(t.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
                return null;
            }
        });
    }

    //电话验证码提交确认请求
    public static void ConfirmPhoneCodeHttp(final confirmCodeService service, final HashMap<String, String> UrlPara, final ILogin.ConfirmCallBack mCallBack) {
        // Phone counterpart of ConfirmEmailCodeHttp; only the enqueued service method differs.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                service.rx_PhoneConfirm(UrlPara).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        //发送完成请求后  在主线程获取字符串
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    HandleConfirmResult(response, mCallBack);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, final Throwable t) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    if (t.getMessage() != null && t.getMessage().startsWith("failed to connect")) {
                                        mCallBack.error("请求失败");
                                    } else {
                                        mCallBack.error(t.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
                return null;
            }
        });
    }

    //处理回调提交确认的响应
    private static void HandleConfirmResult(Response<ResponseBody> response, ILogin.ConfirmCallBack mCallBack) {
        // Follows the same error rules as HandResult, but a 200 reply passes on the u_id found
        // inside the result field.
        try {
            if (response.body() == null) {
                mCallBack.error("请求失败");
                return;
            }
            String string = response.body().string();
            JSONObject object = new JSONObject(string);
            if (object.getInt("code") == 200) {
                // result is read as a string and parsed a second time, so it must hold a JSON
                // object. For example, {"code":200,"result":{"u_id":"42"}} yields success("42"). A
                // result without u_id throws and becomes the generic error. An empty u_id is still
                // passed to success here.
                String u_id = new JSONObject(object.getString("result")).getString("u_id");
                mCallBack.success(u_id);
            } else {
                mCallBack.error(object.getString("msg"));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            mCallBack.error("请求失败");
        }
    }

    /**
     * Fetches the account record, stores it through saveData and then reports success. Unlike the
     * code helpers it parses inline, and it requires a non-empty u_id before treating a 200 reply
     * as a login.
     */
    public static void GetUserDataHttp(final getUserDataService service, final Map<String, String> UrlPara, final ILogin.GetUserDataCallBack callBack) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                service.Rx_getUserInfo1(UrlPara).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // body is null for non-2xx replies. body.string() then throws a
                                // NullPointerException, which the catch reports through its body
                                // == null test.
                                ResponseBody body = response.body();
                                try {
                                    String userdata = body.string();
                                    Log.d("TAG", "run: userdata = " + userdata);
                                    JSONObject object = new JSONObject(userdata);
                                    int code = object.getInt("code");
                                    // Parsing happens before this null check, so with a null
                                    // callback a malformed body only prints a stack trace.
                                    if (callBack != null) {
                                        if (code == 200) {
                                            String u_id = new JSONObject(object.getString("result")).getString("u_id");
                                            // An empty u_id, as in
                                            // {"code":200,"result":{"u_id":""}}, is reported as an
                                            // error and nothing is stored, so BeanUserInfo keeps
                                            // its earlier values.
                                            if (!u_id.isEmpty()) {
                                                // saveData fills the singleton before success fires,
                                                // so the callback already sees the updated
                                                // BeanUserInfo. saveData swallows its own
                                                // JSONException, so a missing field there does not
                                                // stop success from being called.
                                                saveData(object.getString("result"));
                                                callBack.success();
                                            } else {
                                                callBack.error("获取不到用户ID");
                                            }
                                        } else {
                                            callBack.error(object.getString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Only a missing body or a failed read or parse is reported;
                                    // an exception thrown by success or error itself is not
                                    // followed by a second callback.
                                    if (callBack != null && (body == null || e instanceof IOException || e instanceof JSONException)) {
                                        callBack.error("请求失败");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, final Throwable t) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    if (t.getMessage() != null && t.getMessage().startsWith("failed to connect")) {
                                        callBack.error("请求失败");
                                    } else {
                                        callBack.error(t.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
                return null;
            }
        });
    }

    /**
     * Copies the result object into the BeanUserInfo singleton field by field, then calls
     * initService. If MyApplication.isAddTimes is still false and permissions equals "1", it also
     * increments the stored open_times counter.
     */
    private static void saveData(String data) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(data);
            // Read before any setter runs, so it reflects the login state from before this fetch;
            // the value is passed to initService.
            boolean isAddTimes = !BeanUserInfo.isSuccessLogin();
            BeanUserInfo userInfo = BeanUserInfo.getInstance();
            // The setters run in this order, and getString throws on the first absent key. A reply
            // missing cards, for example, updates permissions through days_left, leaves the later
            // fields at their old values and skips initService and the counter.
            userInfo.setPermissions(jsonObject.getString("permissions"));
            userInfo.setPermissions_describe(jsonObject.getString("permissions_describe"));
            userInfo.setP_type(jsonObject.getString("p_type"));
            userInfo.setDays_left(jsonObject.getString("days_left"));
            userInfo.setCards(jsonObject.getString("cards"));
            userInfo.setLogin_method(jsonObject.getString("login_method"));
            userInfo.setStart_date(jsonObject.getString("start_date"));
            userInfo.setPackage_validity(jsonObject.getString("package_validity"));
            userInfo.setU_name(jsonObject.getString("u_name"));
            userInfo.setHead_portrait(jsonObject.getString("head_portrait"));
            userInfo.setApp_u_id(jsonObject.getString("app_u_id"));
            userInfo.setU_id(jsonObject.getString("u_id"));

            MyApplication.getInstance().initService(isAddTimes);

            // permissions is compared to "1" as a string. Setting the flag first means later
            // fetches skip this block while the flag stays true.
            if (!MyApplication.getInstance().isAddTimes && userInfo.getPermissions().equals("1")) {

                MyApplication.getInstance().isAddTimes = true;
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
                // A missing key defaults to 0, so the first counted login stores 1, and a stored 4
                // becomes 5. apply() writes to disk asynchronously.
                int number = sharedPreferences.getInt("open_times", 0);
                Log.d("TAG", "saveData: openTimes = " + number);
                sharedPreferences.edit().putInt("open_times", number + 1).apply();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the account through the Rx service. The request runs on the io scheduler and the
     * subscriber's callbacks run on the main thread. No JobExecutor is involved, and the
     * Subscription returned by subscribe is discarded.
     */
    public static void GetDeleteUserHttp(final deleteUserService service, final Map<String, String> UrlPara, final DeleteUserDataListen callBack) {

        Subscriber<ResponseDeleteUser> subscriber = new Subscriber<ResponseDeleteUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // With Retrofit's Rx adapter, network failures and non-2xx statuses both arrive
                // here as exceptions. The message may be null and is logged either way.
                if (callBack != null) {
                    callBack.error(e.getMessage());
                }
                UtilLog.debug("DeleteUser", e.getMessage());
            }

            @Override
            public void onNext(ResponseDeleteUser response) {
                // Only the msg of the parsed bean is forwarded, and no code field is checked here,
                // so any reply that parses is passed to success.
                callBack.success(response.getMsg());
            }
        };

        // subscribe starts the request immediately; subscribeOn moves the call to an io thread and
        // observeOn returns results to the main thread.
        service.rx_deleteUser(UrlPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Listener for GetDeleteUserHttp: success receives the server's msg, and error receives the
     * throwable's message.
     */
    public interface DeleteUserDataListen {
        void success(String msg);

        void error(String errorMsg);
    }
}
