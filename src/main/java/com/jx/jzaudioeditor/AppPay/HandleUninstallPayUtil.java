/*
 * Asks the server whether a discounted "uninstall" purchase is allowed and stores a price hint for
 * display. checkUninstallAPI makes a blocking OkHttp call, so it must run off the main thread.
 * formatNumber turns the returned price into text with a yuan suffix.
 */
package com.jx.jzaudioeditor.AppPay;

import android.content.Context;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HandleUninstallPayUtil {

    /**
     * Returns true with no request at all when there is no network. With network: code "500" gives
     * false; otherwise the result is true only when authority is "1"; any exception gives false.
     */
    public static boolean checkUninstallAPI(Context context){
        boolean uninstallAPI = true;
        if (UtilsSystem.isNetWorkConn(context)) {
            // A 1 s connect limit and a 3 s whole-call limit bound how long the calling thread can
            // block.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.SECONDS).callTimeout(3, TimeUnit.SECONDS).build();
            String url = APPInfo.AppID.urlBase + "/Index/Pay/UninstallBuy?" + UtilsUrlParam.getUninstallPay();
            Request request = new Request.Builder().url(url).build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                //取得JSON
                String UrlResult = response.body().string();
                JSONObject resultJson = new JSONObject(UrlResult);
                // Comparing the toString() form matches both a numeric 500 and the string "500".
                if (resultJson.has("code") && resultJson.get("code").toString().equals("500")) {
                    // 状态码是500说明禁止使用
                    uninstallAPI = false;
                }else {
                    if (resultJson.has("authority") && "1".equals(resultJson.getString("authority"))){
                        // 存在可以使用的优惠
                        uninstallAPI = true;
                    }else {
                        uninstallAPI = false;
                    }
                    // 有输入金额
                    if (resultJson.has("pricetotal")){
                        String pricetotal = resultJson.getString("pricetotal");
                        MyApplication.getInstance().uninstallHintText = "会员特惠"+formatNumber(pricetotal);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 请求出错时视为不可用
                uninstallAPI = false;
            }
        }

        return uninstallAPI;
    }

    /**
     * Removes trailing decimal zeros only when the value is whole: "18.00" gives "18元", while
     * "18.50" stays "18.50元". Input that is not a number is returned as given, plus the suffix.
     */
    public static String formatNumber(String numberStr) {
        try {
            BigDecimal decimal = new BigDecimal(numberStr);
            // Trace for "18.50": the scale is 2, and after stripping zeros the scale is 1, which
            // is above 0, so the unstripped form is returned.
            if (decimal.scale() > 0 && decimal.stripTrailingZeros().scale() <= 0){
                return decimal.stripTrailingZeros().toPlainString()+"元";
            }
            return decimal.toPlainString()+"元";
        } catch (Exception e) {
            return numberStr+"元";
        }
    }
}
