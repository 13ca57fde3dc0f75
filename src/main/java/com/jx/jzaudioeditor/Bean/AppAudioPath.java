/*
 * Defines the storage locations the app reads audio from and writes results to, all as public
 * static strings built once when the class loads. path is the external storage root. The first
 * group appends folders where other apps keep downloaded or received files, AllFile is the app's
 * own output root, and each operation's output folder is built on AllFile. Fields that start with
 * "/." hold only a hidden-folder suffix with no root, so callers must prepend a base directory
 * before using them.
 */
package com.jx.jzaudioeditor.Bean;

import android.os.Environment;

public class AppAudioPath {
    /**
     * Read once at class load, when every derived field is computed from it. These fields are not
     * final, but reassigning path later leaves every derived path pointing at the old root.
     */
    public static String path = Environment.getExternalStorageDirectory().toString();

    public static String NeteaseCloudPath = path + "/Download/netease/cloudmusic/Music";//网易云音乐
    public static String QQMusicPath = path + "/qqmusic/song";//qq音乐
    public static String KGMusicPath = path + "/Download/kgmusic/download";//酷狗音乐
    public static String KuWoMusicPath = path + "/Download/KuwoMusic/music";//酷我音乐
    public static String QQPath = path + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";//QQ
    public static String WxPath = path + "/Android/data/com.tencent.mm/MicroMsg/Download";//微信
    public static String WxPath2 = path + "/Download/WeiXin";
    public static String iMusicPath = path + "/i Music";//i音乐
    public static String kuaiMusicPath = path + "/Download/KuaiYinV2";//快音
    public static String viperMusicPath = path + "/Download/vipermusic/download";//Viper音乐
    public static String viperPath2 = path + "/com.kugou.viper/files/Music";//Viper音乐
    public static String ximaMusicPath = path + "/Android/data/com.ximalaya.ting.android/files/download";//喜马拉雅
    public static String bodianMusicPath = path + "/Android/data/cn.wenyu.bodian/files/BodianMusic/music";//波点
    public static String kgGnMusicPath = path + "/Download/KuGouLite/Music";//酷狗概念版音乐路径
    public static String tempPath = path + "/Music/temp";
    public static String NullPath = path + "/Music/temp/null";
    /**
     * Static initializers run in textual order, so AllFile must stay above the paths built from
     * it. If it were moved below, cutPath would become "null/cut".
     */
    public static String AllFile = path + "/Music/JzAudioEdit";
    public static String oldAllFile = path + "/Music/jx";

    public static String cutPath = AllFile + "/cut";
    public static String recordPath = AllFile + "/record";//录音
    public static String getAudio = AllFile + "/getAudio";
    public static String formatChange = AllFile + "/formatChange";
    public static String Fade = AllFile + "/fade";
    public static String MixPath = AllFile + "/mix";
    public static String MergePath = AllFile + "/merge";
    public static String PhoneRingPath = AllFile + "/ring/phonering";
    public static String NotificationRingPath = AllFile + "/ring/notificationring";
    public static String AlarmRingPath = AllFile + "/ring/alarmring";
    public static String TranspositionPath = AllFile + "/transposition";//变调
    public static String UprunPath = AllFile + "/uprun";//变速
    public static String CompressPath = AllFile + "/compress";//压缩
    public static String DenoisePath = AllFile + "/noise-reduction";//降噪

    /**
     * Joined to a base directory D, this gives D/.MixCache/config. The leading dot makes each such
     * folder hidden to file listings that skip dot-names.
     */
    public static String tempConfigMixPath = "/.MixCache/config";//混音配置文件缓存
    public static String tbFormatPath = "/.FormatCache/temp";
    public static String waitingToFormatPath = "/.FormatCache/jx/formatChange";//待转换的文件
    public static String waitingToDenoisePath = "/.Denoise/jx/pcm";//待降噪的文件
    public static String tbCutPath = "/.CutCache/temp";
    public static String tempCollectPath = "/.GetAudio/temp";
    public static String tempConfigMergePath = "/.MergeCache/config";//合并配置文件缓存
    public static String tempMergePath = "/.MergeCache/temp";

    public static String AudioExtraVoice = AllFile + "/audio_voice";//音乐提取人声
    public static String AudioExtraAcc = AllFile + "/audio_accompaniment";//音乐提取伴奏

    public static String VideoExtraVoice = AllFile + "/video_voice";//视频提取人声
    public static String VideoExtraAcc = AllFile + "/video_accompaniment";//视频提取伴奏

    public static String OUT_TEMP_MUSIC_PATH = "/.separate/temp";//音乐提取缓存

    public static String tempTranspositionPath = "/.TranspositionCache/temp";//变调处理路径
    public static String tempUprunPath = "/.uprunCache/temp";//变速处理路径
    public static String tempCompressPath = "/.compressCache/temp";
    public static String tempRecordPcmPath = "/.record/pcm";//录音原始pcm路径
    public static String tempRecordWavPath = "/.record/wav";//录音wav路径
}
