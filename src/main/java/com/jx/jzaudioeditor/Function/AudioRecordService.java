/*
 * Runs a foreground service for microphone recording that drives the shared UtilsAudioRecorder
 * instance and keeps a custom notification in step with it. onCreate gets the recorder, builds the
 * notification through getNotification and then promotes the service to the foreground with it.
 * Each start command and the ServiceBinder methods first set the notification text and then call
 * the recorder. Tapping the notification sends a package-scoped broadcast that ReceiverChangeView
 * turns into a "stopped" text, an ActivityRecord launch carrying a pause flag, and a status-bar
 * collapse. The RemoteViews, manager and receiver are fields filled in by getNotification, and
 * release removes the foreground state, the receiver and the notification.
 */
package com.jx.jzaudioeditor.Function;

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
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsAudioRecorder;

public class AudioRecordService extends Service {
    /**
     * The builder and the O+ channel both use this id; if they differed, the posted notification
     * would have no channel on O and later.
     */
    public final String CHANNEL_ID = "CHANNEL_ID";
    /**
     * Links the PendingIntent on the notification to the receiver's IntentFilter. Both must use
     * the same value for a tap to reach ReceiverChangeView.
     */
    private static final String action_Receiver = "com.jx.jzaudioeditor.handler";
    private Context mmcontext;
    private RemoteViews contentView = null;
    private Notification notification;
    /**
     * startForeground, updateNotify and release all use this id, so each of them acts on the same
     * single notification.
     */
    private static int NOTIFICATION_ID = 2561;
    private NotificationManager notificationManager = null;
    private ReceiverChangeView notification_receiver;
    private ServiceBinder serviceBinder;
    private UtilsAudioRecorder utilsAudioRecorder = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Created on the first bind and reused afterwards, so every client shares one binder.
        if (serviceBinder == null) {
            serviceBinder = new ServiceBinder();
        }
        return serviceBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate has already run by the time of the first onStartCommand, so utilsAudioRecorder
        // is set here. The method returns Service's default restart mode.
        updateNotify("点击此处停止录音");
        utilsAudioRecorder.startRecord(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mmcontext = getApplicationContext();
        utilsAudioRecorder = UtilsAudioRecorder.getInstance();
        if (notification == null) {
            getNotification();
        }
        // On Q and later the three-argument form declares the microphone foreground type; older
        // versions have no type parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * 创建通知
     */
    private void getNotification() {
        // Builds the notification before the channel exists on O+. This works because the channel
        // is looked up only when the notification is posted.
        notificationManager = (NotificationManager) mmcontext.getSystemService(NOTIFICATION_SERVICE);
        contentView = new RemoteViews(mmcontext.getPackageName(), R.layout.view_notify);
        notification = new NotificationCompat.Builder(mmcontext, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentView)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "jzaudioeditor", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("description");
            notificationManager.createNotificationChannel(channel);
        }
        // Plain assignment replaces every flag the builder set with the ongoing flag alone, so the
        // user cannot swipe the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        notification_receiver = new ReceiverChangeView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action_Receiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mmcontext.registerReceiver(notification_receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mmcontext.registerReceiver(notification_receiver, filter);
        }

        // The broadcast is limited to this package, which matches the receiver being registered as
        // not exported.
        Intent intent = new Intent(action_Receiver);
        intent.setPackage(mmcontext.getPackageName());
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mmcontext, 0, intent, pendingFlags);
        // A click anywhere on notify_root fires the broadcast with request code 0. The intent is
        // immutable on M and later because nothing fills it in when it is sent.
        contentView.setOnClickPendingIntent(R.id.notify_root, pendingIntent);
    }

    /**
     * 更新通知文字
     *
     * @param notify 要更新的文字内容
     */
    private void updateNotify(String notify) {
        // Until getNotification has run, both fields are null and the call does nothing. Otherwise
        // it changes the shared RemoteViews and posts the same Notification object again; the new
        // text becomes visible only through that notify call.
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
                // Only this service's own action is handled; any other intent is ignored.
                if (action != null && action_Receiver.equals(action)) {
                    updateNotify("当前已停止录音");
                    Intent intent_activity = new Intent(mmcontext, ActivityRecord.class);
                    intent_activity.putExtra("notify_pause_record", true);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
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
            // Calls collapsePanels on the "statusbar" system service by reflection. Any failure
            // (null service, missing method, denied access) is caught and printed, so the rest of
            // the click handling has already completed.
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
        // Can run twice, from onTaskRemoved and then from onDestroy. The receiver is nulled after
        // it is unregistered, so the second call skips unregistering.
        stopForeground(true);
        if (notification_receiver != null) {
            mmcontext.unregisterReceiver(notification_receiver);
            notification_receiver = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Binder接口
     */
    public class ServiceBinder extends Binder {
        /**
         * startRecord and resumeRecord update the notification first and then call the recorder
         * only if it is set.
         */
        public void startRecord() {
            updateNotify("点击此处停止录音");
            if (utilsAudioRecorder != null) {
                utilsAudioRecorder.startRecord(true);
            }
        }

        public void resumeRecord() {
            updateNotify("点击此处停止录音");
            if (utilsAudioRecorder != null) {
                utilsAudioRecorder.resumeRecord();
            }
        }

        /**
         * Changes only the notification text; the recorder is not called here.
         */
        public void pauseRecord() {
            updateNotify("当前已停止录音");
        }
    }

}
