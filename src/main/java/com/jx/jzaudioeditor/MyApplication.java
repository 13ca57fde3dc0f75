/*
 * Holds app-wide state for the editor: a static instance set in onCreate, public counters and
 * flags, and helpers that start the audio processing services. onCreate only registers
 * notification channels, pre-initialises analytics and sets up foreground tracking. Heavier SDK
 * setup waits for init(), which FirstStartActivity calls after consent. The class also publishes
 * or removes a dynamic launcher shortcut for the sale offer. It manages a bound BugHoleService
 * whose binder and bound flag are set in serviceConnection and cleared by endCheck or on
 * disconnection.
 */
package com.jx.jzaudioeditor;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.jx.jzaudioeditor.Function.FormatChangeService;
import com.jx.jzaudioeditor.Function.SeparateService;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.BugHoleService;
import com.jx.jzaudioeditor.UMAndBugly.UMClass;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.wxapi.WxAPI;

import java.util.Arrays;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate, so getInstance returns null before the Application is created, and the
     * static helpers here dereference it.
     */
    private static volatile MyApplication instance = null;
    public static final int REQUEST_CODE_FOR_DIR = 99;
    //开启的弹窗次数
    public int openUninstallTimes = 0;
    public int intoVipPayTimes = 0;
    public boolean isStartWXPay = false;
    public boolean isStartFirst = false;
    /**
     * Used as the shortcut's short label when judgeShortcut builds it. It is public, so it can be
     * changed before that call.
     */
    public String uninstallHintText = "会员特惠8元";
    public static final String SALE_SHORTCUT_ID = "cheap_sale";
    public static final String CHANGE_CHANNEL_ID = "金舟音频剪辑转换";
    public static MediaProjection mMediaProjection = null;
    public boolean isAddTimes = false;
    public boolean isBindService = false;
    private  BugHoleService.BugHoleBinder bugHoleBinder = null;

    //默认关闭黑暗模式
    static {
        // Runs once when the class is loaded, before any activity exists, so the light theme
        // applies app-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }


    public static MyApplication getInstance() {
        return instance;
    }

    private static ShortcutInfo saleShortcutInfo;

    /**
     * Dynamic shortcuts exist from API 25 (N_MR1), so nothing happens below that. A non-VIP with
     * needOpenShortCut true gets the sale shortcut; a VIP, or a false flag, has it removed by id.
     */
    public static void judgeShortcut(boolean needOpenShortCut) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Log.d(TAG, "judgeShortcut: >=");
            if (!BeanUserInfo.isVIP() && needOpenShortCut) {
                Log.d(TAG, "judgeShortcut: 创建ShortcutManager");
                ShortcutManager shortcutInfoMgr = MyApplication.getInstance().getSystemService(ShortcutManager.class);
                Intent shortcutIntent = new Intent(MyApplication.getInstance(), FirstStartActivity.class);
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This extra makes FirstStartActivity.checkJumpEvent route to the sale flow
                // instead of a plain start.
                shortcutIntent.putExtra("is_need_top_ac_jump", true);
                saleShortcutInfo = new ShortcutInfo.Builder(MyApplication.getInstance(), SALE_SHORTCUT_ID)
                        .setShortLabel(MyApplication.getInstance().uninstallHintText)
                        .setIcon(Icon.createWithResource(MyApplication.getInstance(), R.drawable.icon_shortcut_vip))
                        .setIntent(shortcutIntent)
                        .build();
                // setDynamicShortcuts replaces the app's whole set of dynamic shortcuts with this
                // single one.
                shortcutInfoMgr.setDynamicShortcuts(Arrays.asList(saleShortcutInfo));
            } else {
                Log.d(TAG, "judgeShortcut: isVIP = " + BeanUserInfo.isVIP());
                //移除
                ShortcutManager shortcutInfoMgr = MyApplication.getInstance().getSystemService(ShortcutManager.class);
                shortcutInfoMgr.removeDynamicShortcuts(Arrays.asList(SALE_SHORTCUT_ID));
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //通知
        createNotificationChannel();
        //友盟预初始化
        UMClass.preInit(this);

        //前后台切换
        Foreground.init(this);

    }

    /**
     * All SDK calls share one catch. A failure in UMClass.init skips the later calls but does not
     * reach the caller.
     */
    public void init(){
        try {
            //第三方组件初始化
            UMClass.init(this);
            UMClass.setPageCollectionAUTO();
            WxAPI.initWx(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "jzaudioeditor";
            String description = "description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Two channels are registered: a general one with the id "CHANNEL_ID", and a progress
            // channel keyed by CHANGE_CHANNEL_ID.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            //单独通知渠道
            String changeName = "转换进度通知";
            String changeDescription = "用于展示音频文件处理的进度";
            int changeImportance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel changeChannel = new NotificationChannel(CHANGE_CHANNEL_ID, changeName, changeImportance);
            changeChannel.setDescription(changeDescription);
            NotificationManager changeManager = getSystemService(NotificationManager.class);
            changeManager.createNotificationChannel(changeChannel);

        }
    }

    //格式转换服务
    public void startFormatChange(int status,String formatType,
                                  String bitrate,String sampleRate,String channel,String volume){
        FormatChangeService.startFormatChange(this,status,formatType,bitrate,sampleRate,channel,volume);
    }

    //声道分离服务
    public void startSeparate(int status,String formatType,String bitrate,String sampleRate,String channel,String volume){
            SeparateService.startSeparate(this,status,formatType,bitrate,sampleRate,channel,volume);
    }

    public void startUprun() {
        FormatChangeService.startAudioUprun(this);
    }

    public void startAudioCompress(String formatType, double compressRatio) {
        FormatChangeService.startAudioCompress(this, formatType, compressRatio);
    }

    /**
     * The same "userdata" file that FirstStartActivity uses for tutorial, install, numberString
     * and user_id.
     */
    public SharedPreferences getSharedPreferences(){
        return getSharedPreferences("userdata",MODE_PRIVATE);
    }


    //结束服务
    public void endCheck() {
        // Acts only when bound. onServiceConnected sets bugHoleBinder and isBindService together,
        // so the binder is non-null here. The online check is stopped before the unbind.
        if (isBindService){
            isBindService = false;
            bugHoleBinder.stopOnlineCheck();
            stopAppService();
            bugHoleBinder = null;
        }
    }

    //开启服务,解除绑定后重新开启服务
    public void initService(boolean needRefreshOnlineTag) {
        // Both checks stop a second start and bind while a connection exists. endCheck or a
        // disconnect resets both, so this can run again.
        if (!isBindService && bugHoleBinder == null) {
            BugHoleService.apiStartService(this);
            connectNet(needRefreshOnlineTag);
        }
    }

    public BugHoleService.BugHoleBinder getBugHoleBinder() {
        return bugHoleBinder;
    }

    private void connectNet(boolean needRefreshOnlineTag) {
        Intent intent = new Intent(this, BugHoleService.class);
        UtilLog.debug(TAG, "tryConnectNet: 尝试绑定服务");
        // 传递是否刷新在线标记
        intent.putExtra("needRefreshOnlineTag",needRefreshOnlineTag);
        // The binder arrives later in serviceConnection, so getBugHoleBinder returns null until
        // then.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //服务链接
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        //绑定成功后实现，获取服务中的binder代理对象
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                return;
            }
            UtilLog.debug(TAG, "onActivityResult: bind service ");
            // The cast works only for a binder returned in this same process.
            bugHoleBinder = (BugHoleService.BugHoleBinder) service;
            isBindService = true;
        }

        //解除绑定后实现
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process is lost, not on a normal unbind. Resetting both
            // fields lets initService connect again.
            isBindService = false;
            bugHoleBinder = null;
        }
    };

    public void stopAppService() {
        // The service was both started by apiStartService and bound, so it has to be unbound and
        // stopped before it can end.
        unbindService(serviceConnection);
        stopService(new Intent(this, BugHoleService.class));
    }
}
