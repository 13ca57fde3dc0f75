package com.jx.jzaudioeditor.Function;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.Function.ChangeStatusReceiver.FormatStatusCallback;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Foreground service that runs one batch job over the picked songs (APPSelectData.getSelectSongs)
 * or, for status 5, the picked videos: format conversion (3), video to audio (5), compression (12)
 * or reverse (13). Each result is written in the job's cache folder, then moved into its
 * AppAudioPath folder and listed in APPSelectData.getFormatSongList. Every step is reported to
 * ChangeStatusReceiver, and the notification on CHANGE_CHANNEL_ID shows the progress.
 */
public class FormatChangeService extends Service {
    private static final String TAG = "FormatChangeService";
    public static final int NEW_NOTIFICATION_ID = 2562;
    /**
     * Set by the screen to stop the batch; the running command is stopped with NativeLib.exit().
     * Each start clears it.
     */
    public static volatile boolean isCancelStop = false;
    private static final String SAME_AS_SOURCE = "与源音频一致";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private int lastProgress;

    /**
     * formatType is the output suffix (".mp3"); the others are the labels of the output settings,
     * volume in percent ("100").
     */
    public static void startFormatChange(MyApplication app, int status, String formatType,
                                         String bitrate, String sampleRate, String channel, String volume) {
        start(app, getSettingIntent(app, FormatChangeService.class, status, formatType, bitrate, sampleRate, channel, volume));
    }

    //倒放，输出与源文件同格式
    public static void startAudioUprun(MyApplication app) {
        start(app, new Intent(app, FormatChangeService.class).putExtra("status", 13));
    }

    /**
     * compressRatio is the share of the source bitrate to keep (0.5 halves it). A formatType of
     * "mp3" writes mp3; any other value keeps the source format.
     */
    public static void startAudioCompress(MyApplication app, String formatType, double compressRatio) {
        start(app, new Intent(app, FormatChangeService.class).putExtra("status", 12)
                .putExtra("formatType", formatType).putExtra("compressRatio", compressRatio));
    }

    static Intent getSettingIntent(Context context, Class<? extends FormatChangeService> service, int status, String formatType,
                                   String bitrate, String sampleRate, String channel, String volume) {
        return new Intent(context, service).putExtra("status", status).putExtra("formatType", formatType)
                .putExtra("bitrate", bitrate).putExtra("sampleRate", sampleRate)
                .putExtra("channel", channel).putExtra("volume", volume);
    }

    static void start(Context context, Intent intent) {
        isCancelStop = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int status = intent.getIntExtra("status", 3);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this, MyApplication.CHANGE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getFunctionName(status))
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NEW_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NEW_NOTIFICATION_ID, builder.build());
        }
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                boolean isSuccess = changeAll(intent, status);
                // The notification stays with the result until the screen that started the job
                // removes it.
                builder.setContentText(isSuccess ? "处理完成" : "处理失败").setProgress(0, 0, false).setOngoing(false);
                ServiceCompat.stopForeground(FormatChangeService.this, ServiceCompat.STOP_FOREGROUND_DETACH);
                notificationManager.notify(NEW_NOTIFICATION_ID, builder.build());
                sendBroadcast(getStatusIntent(status, FormatStatusCallback.finishChange)
                        .putExtra(FormatStatusCallback.isSuccessChange, isSuccess));
                stopSelf(startId);
                return null;
            }
        });
        return START_NOT_STICKY;
    }

    private boolean changeAll(Intent intent, int status) {
        APPSelectData appSelectData = APPSelectData.getInstance();
        appSelectData.clearFormatSongs();
        // {path, name} of each file to handle
        List<String[]> files = new ArrayList<>();
        if (status == 5 || status == 8 || status == 9) {
            for (Voice voice : appSelectData.getSelectVideos()) {
                files.add(new String[]{voice.getPath(), voice.getName()});
            }
        } else {
            for (SongBean song : appSelectData.getSelectSongs()) {
                files.add(new String[]{song.getActFilePath(), song.getActName()});
            }
        }
        String tempPath = getCacheDir().getPath() + getTempPath(status);
        FileUtils.confirmFolderExist(tempPath);
        sendBroadcast(getStatusIntent(status, FormatStatusCallback.initTotal).putExtra(FormatStatusCallback.totalSize, files.size()));
        List<FormatBean> results = new ArrayList<>();
        for (int i = 0; i < files.size() && !isCancelStop; i++) {
            String path = files.get(i)[0];
            String name = files.get(i)[1];
            sendBroadcast(getStatusIntent(status, FormatStatusCallback.loopInitPosition)
                    .putExtra(FormatStatusCallback.songName, name).putExtra(FormatStatusCallback.position, i));
            builder.setContentText(name + " (" + (i + 1) + "/" + files.size() + ")");
            String type = getOutputType(intent, status, path);
            String dstName = (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name)
                    + "@" + getFunctionName(status) + "_" + FileUtils.getUniqueAlias(true) + "." + type;
            // ffmpeg has no m4r muxer: it is written as m4a, the same container, and named m4r when saved
            String out = tempPath + "/" + FileUtils.getUniqueAlias(false) + "." + (type.equals("m4r") ? "m4a" : type);
            String middle = tempPath + "/" + FileUtils.getUniqueAlias(false) + ".wav";
            boolean isSuccess = true;
            lastProgress = -1;
            for (int step = 0; step < getSteps(status) && isSuccess && !isCancelStop; step++) {
                isSuccess = exec(status, getCommand(intent, status, step, path, middle, out), step);
            }
            FileUtils.deleteFile(new File(middle));
            AudioAttr attr = isSuccess && !isCancelStop ? NativeLib.getFileInfo(out) : null;
            if (attr != null) {
                results.add(new FormatBean(dstName, out, (int) attr.getDuration()));
            } else {
                FileUtils.deleteFile(new File(out));
                if (!isCancelStop) {
                    sendBroadcast(getStatusIntent(status, FormatStatusCallback.showErrorHint));
                    // The hint tells the next file starts in 1s: it stays that long
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (isCancelStop || results.isEmpty()) {
            for (FormatBean bean : results) {
                FileUtils.deleteFile(new File(bean.getPath()));
            }
            return false;
        }
        sendBroadcast(getStatusIntent(status, FormatStatusCallback.startSaveHint));
        String savePath = getSavePath(status);
        FileUtils.confirmFolderExist(savePath);
        for (FormatBean bean : results) {
            String dstPath = savePath + "/" + bean.getName();
            FileUtils.copyFile(bean.getPath(), dstPath);
            FileUtils.deleteFile(new File(bean.getPath()));
            bean.setPath(dstPath);
            FileUtils.notifyRefreshFile(this, new File(dstPath));
            appSelectData.getFormatSongList().add(bean);
        }
        return true;
    }

    /**
     * Runs one command; the progress of the step is reported as a share of the whole file.
     */
    private boolean exec(int status, FFCmdParams params, int step) {
        final boolean[] isSuccess = {false};
        NativeLib.exec(params, new NativeLib.Callback() {
            @Override
            public void onSuccess() {
                isSuccess[0] = true;
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, "onFailure: " + params + "\n" + message);
            }

            @Override
            public void onProgress(float progress) {
                int progress_i = (int) ((step * 100 + progress) / getSteps(status));
                if (progress_i != lastProgress && !isCancelStop) {
                    lastProgress = progress_i;
                    sendBroadcast(getStatusIntent(status, FormatStatusCallback.updateProgress)
                            .putExtra(FormatStatusCallback.progress_i, progress_i));
                    notificationManager.notify(NEW_NOTIFICATION_ID, builder.setProgress(100, progress_i, false).build());
                }
            }

            @Override
            public void onCancel() {
            }
        });
        return isSuccess[0];
    }

    private Intent getStatusIntent(int status, String callbackWay) {
        return new Intent(this, ChangeStatusReceiver.class).putExtra("status", status)
                .putExtra(FormatStatusCallback.callbackWay, callbackWay);
    }

    /**
     * The suffix of the output, without the dot: the chosen format, or the source's own for
     * reverse and for compression that keeps the format.
     */
    private String getOutputType(Intent intent, int status, String path) {
        String formatType = intent.getStringExtra("formatType");
        String type = formatType == null ? "" : formatType.substring(formatType.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (status == 13 || status == 12 && !type.equals("mp3")) {
            return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        return type;
    }

    /**
     * How many ffmpeg runs turn one file into its result.
     */
    protected int getSteps(int status) {
        return status == 5 ? 2 : 1;
    }

    /**
     * The ffmpeg run of the given step that turns in into out; middle is a free wav path for the
     * result of the first of two steps. Each step is built when the one before has run, since the
     * builders read the file they start from.
     */
    protected FFCmdParams getCommand(Intent intent, int status, int step, String in, String middle, String out) {
        String bitrate = intent.getStringExtra("bitrate");
        String sampleRate = intent.getStringExtra("sampleRate");
        String channel = intent.getStringExtra("channel");
        String volume = intent.getStringExtra("volume");
        switch (status) {
            case 5:
                if (step == 1) {
                    return FFMPEGCommand.getCmdString(middle, in, out, bitrate, sampleRate, channel, "100");
                }
                return "100".equals(volume) ? FFMPEGCommand.videoGetAudio(in, middle)
                        : FFMPEGCommand.videoGetAudioWithVolume(in, middle, String.valueOf(Integer.parseInt(volume) / 100f));
            case 12:
                AudioAttr attr = NativeLib.getFileInfo(in);
                return FFMPEGCommand.getAudioCompress(in, out, intent.getDoubleExtra("compressRatio", 1), attr == null ? 0 : attr.getBitrate());
            case 13:
                return FFMPEGCommand.audioUprun(in, out);
            default:
                // Only the bitrate changes: the other settings are left as the source has them.
                if ("100".equals(volume) && SAME_AS_SOURCE.equals(sampleRate) && SAME_AS_SOURCE.equals(channel)
                        && bitrate.endsWith("kbps")) {
                    return FFMPEGCommand.getCmdString11(in, out, bitrate);
                }
                return FFMPEGCommand.getCmdString(in, out, bitrate, sampleRate, channel, volume);
        }
    }

    protected String getFunctionName(int status) {
        switch (status) {
            case 5:
                return "视频转音频";
            case 12:
                return "音频压缩";
            case 13:
                return "音频倒放";
            default:
                return "格式转换";
        }
    }

    protected String getTempPath(int status) {
        switch (status) {
            case 12:
                return AppAudioPath.tempCompressPath;
            case 13:
                return AppAudioPath.tempUprunPath;
            default:
                return AppAudioPath.tbFormatPath;
        }
    }

    protected String getSavePath(int status) {
        switch (status) {
            case 5:
                return AppAudioPath.getAudio;
            case 12:
                return AppAudioPath.CompressPath;
            case 13:
                return AppAudioPath.UprunPath;
            default:
                return AppAudioPath.formatChange;
        }
    }
}
