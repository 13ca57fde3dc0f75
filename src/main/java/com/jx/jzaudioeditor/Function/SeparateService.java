package com.jx.jzaudioeditor.Function;

import android.content.Intent;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;


/**
 * Takes the voice (status 6 from songs, 8 from videos) or the accompaniment (7, 9) out of each
 * picked file, then writes it with the chosen output settings. The voice is the centre of the
 * stereo image, the half sum of the two channels; the accompaniment is the sides, their half
 * difference, which cancels what is panned to the centre. Runs and reports as FormatChangeService
 * does.
 */
public class SeparateService extends FormatChangeService {

    public static void startSeparate(MyApplication app, int status, String formatType,
                                     String bitrate, String sampleRate, String channel, String volume) {
        start(app, getSettingIntent(app, SeparateService.class, status, formatType, bitrate, sampleRate, channel, volume));
    }

    public static void cancelSeparate() {
        isCancelStop = true;
        NativeLib.exit();
    }

    private static boolean isVoice(int status) {
        return status == 6 || status == 8;
    }

    @Override
    protected int getSteps(int status) {
        return 2;
    }

    @Override
    protected FFCmdParams getCommand(Intent intent, int status, int step, String in, String middle, String out) {
        if (step == 1) {
            return FFMPEGCommand.getCmdString(middle, in, out, intent.getStringExtra("bitrate"), intent.getStringExtra("sampleRate"),
                    intent.getStringExtra("channel"), intent.getStringExtra("volume"));
        }
        // A mono source is made stereo first: all of it is then centre. The part goes to both
        // channels, so the output settings keep it stereo or mix it down at its level.
        String part = "0.5*c0" + (isVoice(status) ? "+" : "-") + "0.5*c1";
        String filter = "aformat=channel_layouts=stereo,pan=stereo|c0=" + part + "|c1=" + part;
        return new FFCmdParams().append("-i").append(in).append("-vn").append("-af").append(filter).append(middle);
    }

    @Override
    protected String getFunctionName(int status) {
        return (status == 8 || status == 9 ? "视频" : "") + (isVoice(status) ? "提取人声" : "提取伴奏");
    }

    @Override
    protected String getTempPath(int status) {
        return AppAudioPath.OUT_TEMP_MUSIC_PATH;
    }

    @Override
    protected String getSavePath(int status) {
        switch (status) {
            case 6:
                return AppAudioPath.AudioExtraVoice;
            case 7:
                return AppAudioPath.AudioExtraAcc;
            case 8:
                return AppAudioPath.VideoExtraVoice;
            default:
                return AppAudioPath.VideoExtraAcc;
        }
    }
}
