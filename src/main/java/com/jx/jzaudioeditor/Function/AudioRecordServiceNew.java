/*
 * Hosts recording that goes through UtilRecorder, with an int type chosen by the client and an
 * optional MediaProjection for system audio. onCreate builds the notification and enters the
 * foreground with the media-projection type on Q+. It also creates the cache folders for PCM and
 * WAV files and publishes their paths into UtilRecorder's static fields. Clients bind to get
 * NewRecordServiceBinder, whose calls depend on order: setCurrentType and setMediaProjection must
 * come before startRecord, because startRecord hands the type and projection to the recorder only
 * when it initialises it. After that the client pauses and resumes as needed, then calls
 * stopRecord and finally getSaveFileName to produce the WAV file. A notification tap marks
 * recording as stopped and opens ActivityRecordNew with a pause extra; release stops any held
 * projection and the recorder, unregisters the receiver and cancels the notification.
 */
package com.jx.jzaudioeditor.Function;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilRecorder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 音频录制的service
 */
public class AudioRecordServiceNew extends Service {
    /**
     * Used as the action of the apiStartService intent, the receiver's filter and the
     * notification's PendingIntent. The service start intent is delivered to the service itself,
     * not broadcast to the receiver.
     */
    private static final String ACTION_RECORD = "com.jx.jzaudioeditor.Function.RECORD";
    private Context mmcontext;

    private MediaProjectionManager mediaProjectionManager;
    private UtilRecorder utilRecorder;

    /**
     * Same id and channel values as AudioRecordService, so a notification posted by either service
     * replaces the other's.
     */
    private final int NOTIFICATION_ID = 2561;
    private final String CHANNEL_ID = "CHANNEL_ID";
    private NotificationManager notificationManager = null;
    private RemoteViews contentView = null;
    private Notification notification;
    private ReceiverChangeView notification_receiver;
    private NewRecordServiceBinder serviceBinder;

    /**
     * Both paths are built in onCreate. Only the PCM path ends with a separator.
     */
    private String cachePcmDic;
    private String cacheWavDic;


    @Override
    public IBinder onBind(Intent intent) {
        if (serviceBinder == null) {
            serviceBinder = new NewRecordServiceBinder();
        }
        return serviceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mmcontext = getApplicationContext();
        // Used only by the binder's setMediaProjection to turn a permission result into a
        // projection.
        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        utilRecorder = UtilRecorder.getInstance();
        getNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // Each folder is created before its path is published, so UtilRecorder receives paths to
        // folders that already exist.
        cachePcmDic = getCacheDir().getAbsolutePath() + AppAudioPath.tempRecordPcmPath + "/";
        cacheWavDic = getCacheDir().getAbsolutePath() + AppAudioPath.tempRecordWavPath;
        FileUtils.confirmFolderExist(cachePcmDic);
        FileUtils.confirmFolderExist(cacheWavDic);
        // These are static fields, so every UtilRecorder user sees these paths; each service
        // creation overwrites them.
        UtilRecorder.CACHE_PCM_DIC = cachePcmDic;
        UtilRecorder.CACHE_WAV_DIC = cacheWavDic;
    }

    /**
     * 创建通知
     */
    private void getNotification() {
        notificationManager = (NotificationManager) mmcontext.getSystemService(NOTIFICATION_SERVICE);
        contentView = new RemoteViews(mmcontext.getPackageName(), R.layout.view_notify);
        notification = new NotificationCompat.Builder(mmcontext, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentView)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "jzaudioeditor", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("音频剪辑转换-音频录制");
            notificationManager.createNotificationChannel(channel);
        }
        // Replaces the builder's flags with the ongoing flag only.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        notification_receiver = new ReceiverChangeView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RECORD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mmcontext.registerReceiver(notification_receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mmcontext.registerReceiver(notification_receiver, filter);
        }

        // Scoped to this package to match the not-exported registration; the intent is immutable
        // on M and later and uses request code 0.
        Intent intent = new Intent(ACTION_RECORD);
        intent.setPackage(mmcontext.getPackageName());
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mmcontext, 0, intent, pendingFlags);
        contentView.setOnClickPendingIntent(R.id.notify_root, pendingIntent);
    }

    /**
     * 更新通知文字
     *
     * @param notify 要更新的文字内容
     */
    private void updateNotify(String notify) {
        // Does nothing before getNotification has run. Otherwise it mutates the shared RemoteViews
        // and posts the same notification again.
        if (contentView != null && notificationManager != null) {
            contentView.setTextViewText(R.id.tv_notify_text, notify);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * 监听通知栏点击的广播
     */
    public class ReceiverChangeView extends BroadcastReceiver {
        @Override
        public void onReceive(Context mcontext, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Shows the "stopped" text, then opens ActivityRecordNew in a new task, since
                // mmcontext is not an activity, with notify_pause_record set to true.
                if (action != null && ACTION_RECORD.equals(action)) {
                    updateNotify("当前已停止录音");
                    Intent intent_activity = new Intent(mmcontext, ActivityRecordNew.class);
                    intent_activity.putExtra("notify_pause_record", true);
                    intent_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mmcontext.startActivity(intent_activity);
                    collapseStatusBar(mcontext);
                }
            }
        }
    }

    /**
     * 收缩状态栏
     */
    public void collapseStatusBar(Context mcontext) {
        try {
            // Reflection on the "statusbar" service; any exception, including a null service, is
            // caught and printed.
            Object statusBarManager = mcontext.getSystemService("statusbar");
            statusBarManager.getClass().getMethod("collapsePanels").invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        release();
    }

    private void release() {
        stopForeground(true);
        // The recorder and projection are stopped here only while a projection is held, using the
        // last type set. Recording without a projection is not stopped by release.
        if (serviceBinder != null && serviceBinder.mMediaProjection != null) {
            utilRecorder.stopRecord(serviceBinder.currentType);
            serviceBinder.mMediaProjection.stop();
            serviceBinder.mMediaProjection = null;
        }
        // Nulling the receiver lets a second release call, from onTaskRemoved and then onDestroy,
        // skip unregistering.
        if (notification_receiver != null) {
            mmcontext.unregisterReceiver(notification_receiver);
            notification_receiver = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 启动录制功能
     */
    public static void apiStartService(Context context) {
        // On O and later startForegroundService requires the service to call startForeground soon;
        // onCreate does that.
        Intent intent = new Intent(context, AudioRecordServiceNew.class);
        intent.setAction(ACTION_RECORD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public class NewRecordServiceBinder extends Binder {

        /**
         * These fields are package-private so that release can read the projection and type. Each
         * binder instance has its own copy.
         */
        AtomicBoolean isInit = new AtomicBoolean(false);
        MediaProjection mMediaProjection = null;
        /**
         * Stays 0 until setCurrentType is called, and every recorder call passes it on.
         */
        int currentType;

        /**
         * 设置当前要录音的类型
         **/
        public void setCurrentType(int audioType) {
            currentType = audioType;
        }

        /**
         * 开始录制
         */
        public void startRecord() {
            // Initialisation runs once per binder. isInit is cleared only when stopRecord releases a
            // projection, so a projection acquired afterwards is handed to the recorder on the next
            // start. Otherwise later calls only continue recording.
            if (!isInit.get()) {
                if (mMediaProjection != null) {
                    utilRecorder.setMediaProjection(mMediaProjection);
                }
                utilRecorder.initRecorder(currentType);
                isInit.set(true);
            }
            // Runs on every call, both the first start and each resume after a pause.
            utilRecorder.continueRecord(currentType);
            updateNotify("点击此处停止录音");
        }

        /**
         * 暂停录制
         */
        public void pauseRecord() {
            // The notification changes before the recorder is paused.
            updateNotify("当前已停止录音");
            utilRecorder.pauseRecord(currentType);
        }

        /**
         * 设置System内部录音
         */
        public void setMediaProjection(Intent okIntentData, MediaProjection.Callback projectionCallback) {
            // A new projection is taken only when none is held and the permission data is present.
            // Later calls are ignored until stopRecord clears the projection.
            if (mMediaProjection == null && okIntentData != null) {
                mMediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, okIntentData);
                // The callback is registered only above S (API 33+), the same condition stopRecord
                // uses to unregister it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    mMediaProjection.registerCallback(projectionCallback, null);
                }
            }
        }

        /**
         * 停止录制
         */
        public void stopRecord(MediaProjection.Callback projectionCallback) {
            // The recorder is always stopped. The projection is stopped and isInit cleared only
            // when a projection exists.
            utilRecorder.stopRecord(currentType);
            if (mMediaProjection != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    mMediaProjection.unregisterCallback(projectionCallback);
                }
                mMediaProjection.stop();
                mMediaProjection = null;
                isInit.set(false);
            }
        }

        /**
         * 停止监听
         */
        public void stopListenRecordAudio() {
            utilRecorder.stopListenRecordAudio();
        }

        /**
         * 生成Wav音频文件
         */
        public String getSaveFileName(boolean isOpenDenoise, UtilRecorder.EventCallback eventCallback) {
            // Returns the string that UtilRecorder's PCMToWAV produces for the current type,
            // passing the denoise flag and callback through.
            return utilRecorder.PCMToWAV(isOpenDenoise, currentType, eventCallback);
        }
    }

}
