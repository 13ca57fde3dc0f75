package com.jx.jzaudioeditor.Utils;

import android.text.TextUtils;

import com.jx.jzaudioeditor.Bean.AppAudioPath;

/**
 * Paths of the old recorder's files: raw PCM in record/pcm, WAV in record/wav (the folder the
 * file tab lists as "录音").
 */
public class RecordFileUtil {
    public static final String AUDIO_PCM_BASEPATH = AppAudioPath.recordPath + "/pcm/";
    public static final String AUDIO_WAV_BASEPATH = AppAudioPath.recordPath + "/wav/";

    public static String getPcmFileAbsolutePath(String fileName) {
        return AUDIO_PCM_BASEPATH + checkFileName(fileName) + ".pcm";
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return AUDIO_WAV_BASEPATH + checkFileName(fileName) + ".wav";
    }

    // Callers catch IllegalStateException around these paths.
    private static String checkFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalStateException("文件名不能为空");
        }
        return fileName;
    }
}
