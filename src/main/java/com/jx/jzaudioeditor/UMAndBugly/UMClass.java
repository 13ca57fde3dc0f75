/*
 * Wraps the Umeng analytics SDK in static calls. These calls configure the SDK with the app key
 * and the local channel name, switch page-view collection between automatic and manual mode, and
 * send custom events. No state is held here, and each method forwards straight to UMConfigure or
 * MobclickAgent.
 */
package com.jx.jzaudioeditor.UMAndBugly;

import android.content.Context;

import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * 初始化友盟环境
 */

public class UMClass {

    //初始化友盟
    public static void init(Context ctx) {
        // The key and channel match those given to preInit. The last argument is the push secret,
        // passed as null.
        UMConfigure.init(ctx, "YOUR_UMENG_APP_KEY"
                , UtilSetParam.GetLocalChannelName(ctx)
                , UMConfigure.DEVICE_TYPE_PHONE, null);

        //开启log
        UMConfigure.setLogEnabled(true);

        //开启子进程事件采集
        UMConfigure.setProcessEvent(true);
    }


    //预初始化友盟
    public static void preInit(Context ctx) {
        // The channel comes from UtilSetParam.GetLocalChannelName, the same source init uses.
        UMConfigure.preInit(ctx, "YOUR_UMENG_APP_KEY", UtilSetParam.GetLocalChannelName(ctx));

    }


    /**
     * In AUTO mode the SDK collects page views by itself.
     */
    public static void setPageCollectionAUTO() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * In MANUAL mode page starts and ends must be reported by the caller.
     */
    public static void setPageCollectionMANUAL() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }


    //======数据上传======

    /**
     * 统计点击行为各属性被触发的次数
     *
     * @param ctx
     * @param eventId
     * @param map
     */
    public static void UMDataUpload(Context ctx, String eventId, Map<String, Object> map) {
        // Each map entry becomes an attribute of the eventId event, and its value is recorded as
        // given.
        MobclickAgent.onEventObject(ctx, eventId, map);

    }

}
