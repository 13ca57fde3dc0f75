package com.jx.jzaudioeditor.wxapi;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat (OpenSDK): registration, sign-in and sharing the app. The answers come
 * back to WXEntryActivity. Without WeChat on the phone the user is told so and nothing is sent.
 */
public class WxAPI {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String SHARE_URL = "https://www.audioapp.example/download";

    private static IWXAPI api;
    private static Context appContext;

    public static void initWx(Context context) {
        appContext = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(appContext, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Asks WeChat for a sign-in; false when WeChat can't be asked.
     */
    public static boolean longWx() {
        if (!isInstalled()) return false;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "jz_audio_login";
        return api.sendReq(req);
    }

    /**
     * Shares the app's download page: scene 0 to a chat, 1 to Moments.
     */
    public static void shareWeChat(int scene) {
        if (!isInstalled()) return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = SHARE_URL;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "云帆音频剪辑转换APP";
        message.description = "高效的音频创作软件";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static boolean isInstalled() {
        if (api == null) return false;
        if (!api.isWXAppInstalled()) {
            new UtilsToast(appContext, "您还未安装微信客户端").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return false;
        }
        return true;
    }
}
