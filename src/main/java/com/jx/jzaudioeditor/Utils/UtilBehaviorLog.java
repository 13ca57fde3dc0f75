/*
 * Builds a user-behavior log entry as a JSON string, signs it, and posts it as a form on a
 * background thread. The singleton holds the source key and value, and both must be set through
 * the setters before startBehavior. If either is missing, the entry is logged as an error and
 * dropped. The form body carries the JSON data, the source key, and a sign field, which is the
 * upper-case hex MD5 of the data followed by the source value. Any server response calls
 * resetData, which clears the key and value, so later sends need them set again. Two static
 * helpers tally counts into caller-owned maps.
 */
package com.jx.jzaudioeditor.Utils;

import android.text.TextUtils;
import android.util.Log;

import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.Login.BeanUserInfo;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilBehaviorLog {
    //用户行为数据
    public final static String user_bhv_data = "1";
    public final static String main_data = "2";
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * instance published by another thread.
     */
    private static volatile UtilBehaviorLog Instance = null;
    private String UrlBase = "http://logs.example";
    private String UrlPart = "/logs/clientlogs";
    private String SourceSysKey;
    private String SourceSysValue;

    private UtilBehaviorLog() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static UtilBehaviorLog getInstance() {
        if (Instance == null) {
            synchronized (UtilBehaviorLog.class) {
                if (Instance == null) {
                    Instance = new UtilBehaviorLog();
                }
            }
        }
        return Instance;
    }

    //开始上传日志
    public void startBehavior(String log_type, JSONObject json_log_content) {
        // The fields are read once into locals because a response thread may call resetData at any
        // time; the null check and the later use then see the same values.
        String sourceSysKey = SourceSysKey;
        String sourceSysValue = SourceSysValue;
        if (sourceSysKey == null || sourceSysValue == null || log_type == null || json_log_content == null) {
            Log.e("TAGBehavior", "缺少参数,上传行为日志失败");
            return;
        }
        // getBehaviorData returns null only when a JSONException occurs, and that case takes the
        // else branch below.
        String behaviorData = getBehaviorData(log_type, json_log_content);
        if (behaviorData != null) {
            // Each call fills its own map and hands it to the sending thread. Its insertion order
            // fixes the form field order: data, source_sys, sign.
            LinkedHashMap<String, String> behaviorUrlParam = new LinkedHashMap<>();
            behaviorUrlParam.put("data", behaviorData);
            behaviorUrlParam.put("source_sys", sourceSysKey);
            behaviorUrlParam.put("sign", stringToMD5(behaviorData + sourceSysValue));
            SentBehaviorLog(behaviorUrlParam, UrlPart, UrlBase);
        } else {
            Log.e("TAGBehavior", "缺少参数,上传行为日志失败");
        }
    }

    //按文件扩展名计数
    public static void setSendMapData(String songName, HashMap<String, Integer> sendMap) {
        try {
            // The count key is the text after the last dot, so "a.b.mp3" gives "mp3". A name with
            // no dot makes lastIndexOf return -1, so the key is the whole name. A null name or map
            // throws a NullPointerException that is swallowed without any log.
            String strAt = songName.substring(songName.lastIndexOf(".") + 1);
            // The first occurrence stores 1, and each later one adds 1.
            if (sendMap.get(strAt) == null) {
                sendMap.put(strAt, 1);
            } else {
                sendMap.put(strAt, sendMap.get(strAt) + 1);
            }
        } catch (NullPointerException e) {
        }
    }

    //按输出格式计数
    public static void setOpusFormatCountData(String outFormat, HashMap<String, Integer> opusFormatCountMap) {
        try {
            // A null outFormat is a valid HashMap key and is counted like any other; only a null
            // map reaches the catch.
            if (opusFormatCountMap.get(outFormat) == null) {
                opusFormatCountMap.put(outFormat, 1);
            } else {
                opusFormatCountMap.put(outFormat, opusFormatCountMap.get(outFormat) + 1);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取行为日志上传数据
     */
    private String getBehaviorData(String log_type, JSONObject json_log_content) {
        try {
            JSONObject dataMap = new JSONObject();
            String now = String.valueOf(System.currentTimeMillis());
            // currentTimeMillis is normally 13 digits, so its first 10 digits are whole seconds; a
            // shorter value is kept as is.
            if (now.length() > 10) {
                dataMap.put("time", now.substring(0, 10));
            } else {
                dataMap.put("time", now);
            }
            // The session id is the full millisecond string plus 20 random alphanumerics, so the
            // id is new on every call.
            dataMap.put("session_id", now + getRandomString(20));
            String u_id = BeanUserInfo.getInstance().getU_id();
            dataMap.put("uid", u_id == null ? "" : u_id);
            String p_type = BeanUserInfo.getInstance().getP_type();
            JSONObject user_info = new JSONObject();
            user_info.put("p_type", p_type != null ? p_type : "");
            // user_info is stored as a JSON-encoded string, not a nested object, unlike
            // log_content below.
            dataMap.put("user_info", user_info.toString());
            dataMap.put("log_type", log_type);
            dataMap.put("log_src", BeanServerInfo.getInstance().getVersion_information());
            dataMap.put("log_content", json_log_content);
            Log.w("TAGBehavior", dataMap.toString());
            return dataMap.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSourceSysValue() {
        return SourceSysValue;
    }

    public void setSourceSysValue(String sourceSysValue) {
        SourceSysValue = sourceSysValue;
    }

    public String getSourceSysKey() {
        return SourceSysKey;
    }

    public void setSourceSysKey(String sourceSysKey) {
        SourceSysKey = sourceSysKey;
    }

    //重置参数
    public void resetData() {
        SourceSysValue = null;
        SourceSysKey = null;
    }

    /**
     * MD5摘要，返回大写十六进制字符串
     */
    public static String stringToMD5(String plainText) {
        // A null or empty input returns null without hashing.
        if (!TextUtils.isEmpty(plainText)) {
            byte[] secretBytes = null;
            try {
                // 生成一个MD5计算摘要
                secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
            StringBuilder md5codeBuilder = new StringBuilder(secretBytes.length * 2);
            for (byte secretByte : secretBytes) {
                // 二进制转十六进制,不足两位自动补零
                int value = secretByte & 0xff;
                if (value < 16) {//如果是一位的话前面补0
                    md5codeBuilder.append("0");
                }
                md5codeBuilder.append(Integer.toHexString(value));
            }
            String md5code = md5codeBuilder.toString();
            return md5code.toUpperCase();
        }
        return null;
    }

    /**
     * 生成长为n的随机字符串
     */
    public static String getRandomString(int n) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // nextInt(62) covers every index of the 62-character alphabet. An n of 0 or less
            // returns an empty string.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    /**
     * 使用okhttp3发送日志，超时或连接异常时重试
     */
    public void SentBehaviorLog(final LinkedHashMap<String, String> UrlPara, final String UrlPart, final String UrlBase) {
        // A new thread is started per send to build the client and request, while enqueue itself
        // runs the HTTP call asynchronously.
        Thread mthread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS);
                    OkHttpClient client = builder.build();
                    FormBody.Builder finalBuilder = new FormBody.Builder();
                    for (String para : UrlPara.keySet()) {
                        // A null form value makes requireNonNull throw; the outer catch prints it
                        // and nothing is sent.
                        finalBuilder.add(para, Objects.requireNonNull(UrlPara.get(para)));
                    }
                    FormBody formBody = finalBuilder.build();
                    Request request = new Request.Builder()
                            .url(UrlBase + UrlPart)
                            .post(formBody)
                            .build();
                    Call call = client.newCall(request);

                    call.enqueue(new Callback() {
                        // The same callback instance is re-enqueued on retry, so this flag is
                        // shared by the first attempt and the retry.
                        private boolean retried = false;

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String str = response.body().string();
                            // The key and value are cleared on every response, whatever its HTTP
                            // status.
                            resetData();
                            Log.w("TAG", "返回结果" + str);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A timeout or refused connection re-enqueues the same request once
                            // with this same callback; a failed retry ends the send. Other
                            // IOExceptions end the send. The two exception types are disjoint, so
                            // at most one branch runs.
                            if (retried) {
                                return;
                            }
                            retried = true;
                            if (e instanceof SocketTimeoutException) {
                                Call newCall = client.newCall(call.request());
                                newCall.enqueue(this);
                                Log.w("TAG", "超时异常");
                            }
                            if (e instanceof ConnectException) {
                                Call newCall = client.newCall(call.request());
                                newCall.enqueue(this);
                                Log.w("TAG", "连接异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mthread.start();
    }

}
