/*
 * Holds Chinese label constants for merged, temporary, cut and fade audio files, along with
 * private static fields for a temp path, a success flag, a command count and a cut flag.
 */
package com.jx.jzaudioeditor.Utils;

import com.jx.jzaudioeditor.Bean.AppAudioPath;

/**
 * Command执行工具类
 */
public class CommandUtil {

    private static final String TAG = "CommandUtil";
    /**
     * This is copied once at class load, so later reassignment of AppAudioPath.tempPath is not
     * seen here.
     */
    private static String audioPath = AppAudioPath.tempPath;
    //命令是否执行成功
    private static boolean isOK = true;
    //执行总条数
    private static int count = 0;

    //分割成功失败标识符
    private static boolean isSuccessCut = false;

    /**
     * 合成名
     */
    public static final String audioMerge = "合并";
    /**
     * 临时
     */
    public static final String audioTemp = "临时文件";
    /**
     * 裁剪名
     */
    public static final String audioCut = "裁剪";

    //淡入淡出
    public static final String audioFade = "淡入淡出";


}
