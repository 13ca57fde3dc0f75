package com.jx.jzaudioeditor.Utils;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;

/**
 * Maps an audio file path to display data. getFormat picks a drawable icon by extension,
 * getFormatName extracts the extension text, and isMusicCanPlay decides from the extension and a
 * SongBean's duration whether the file may be played. All three work on the text after the last
 * dot. Matching is case-sensitive, so uppercase extensions fall through to the defaults.
 */
public class SongUtil {
    /**
     * @param url 本地歌曲url
     * @return 获取歌曲格式图标
     */
    public static int getFormat(String url) {
        // This generic icon is returned for a null url, for text with no recognised extension, and
        // for any extension without a case below.
        int musicIvFormat = R.drawable.icon_music;
        if (url != null) {
            // With no dot, pos is -1 and substring(0) returns the whole url. For example,
            // "/music/track" matches no case and keeps the default icon.
            int pos = url.lastIndexOf(".");
            String type = url.substring(pos + 1);
            // A String switch compares with equals, so "MP3" does not match "mp3" and gets the
            // default icon.
            switch (type) {
                //歌曲
                case "mp3":
                    musicIvFormat = R.drawable.icon_mp3;
                    break;
                case "m4a":
                    musicIvFormat = R.drawable.icon_m4a;
                    break;
                case "wav":
                    musicIvFormat = R.drawable.icon_wav;
                    break;
                case "wma":
                    musicIvFormat = R.drawable.icon_wma;
                    break;
                // The aac extension uses the drawable named icon_acc.
                case "aac":
                    musicIvFormat = R.drawable.icon_acc;
                    break;
                case "amr":
                    musicIvFormat = R.drawable.icon_amr;
                    break;
                case "flac":
                    musicIvFormat = R.drawable.icon_flac;
                    break;
                case "ogg":
                    musicIvFormat = R.drawable.icon_ogg;
                    break;
                case "dsf":
                    musicIvFormat = R.drawable.icon_dsf;
                    break;
                case "mp2":
                    musicIvFormat = R.drawable.icon_mp2;
                    break;
                case "m4r":
                    musicIvFormat = R.drawable.icon_m4r;
                    break;
                case "caf":
                    musicIvFormat = R.drawable.icon_caf;
                    break;
                case "au":
                    musicIvFormat = R.drawable.icon_au;
                    break;
                case "dsd":
                    musicIvFormat = R.drawable.icon_dsd;
                    break;
                case "dff":
                    musicIvFormat = R.drawable.icon_dff;
                    break;
                case "dst":
                    musicIvFormat = R.drawable.icon_dst;
                    break;
                case "mmf":
                    musicIvFormat = R.drawable.icon_mmf;
                    break;
                case "wv":
                    musicIvFormat = R.drawable.icon_wv;
                    break;
                case "voc":
                    musicIvFormat = R.drawable.icon_voc;
                    break;
                case "3gpp":
                    musicIvFormat = R.drawable.icon_3gpp;
                    break;
                case "m4b":
                    musicIvFormat = R.drawable.icon_m4b;
                    break;
                case "sacd":
                    musicIvFormat = R.drawable.icon_sacd;
                    break;
                case "cda":
                    musicIvFormat = R.drawable.icon_cda;
                    break;
                case "kya":
                    musicIvFormat = R.drawable.icon_kya;
                    break;
                // aiff, aif and aifc are separate cases, each with its own drawable.
                case "aiff":
                    musicIvFormat = R.drawable.icon_aiff;
                    break;
                case "aif":
                    musicIvFormat = R.drawable.icon_aif;
                    break;
                case "aifc":
                    musicIvFormat = R.drawable.icon_aifc;
                    break;
                case "ac3":
                    musicIvFormat = R.drawable.icon_ac3;
                    break;
                case "awb":
                    musicIvFormat = R.drawable.icon_awb;
                    break;
                case "vpr":
                    musicIvFormat = R.drawable.icon_vpr;
                    break;
                // The mgg, mgg0 and mgg1 variants each map to a distinct icon.
                case "mgg":
                    musicIvFormat = R.drawable.icon_mgg;
                    break;
                case "mgg0":
                    musicIvFormat = R.drawable.icon_mgg0;
                    break;
                case "mgg1":
                    musicIvFormat = R.drawable.icon_mgg1;
                    break;
                case "vms":
                    musicIvFormat = R.drawable.icon_vms;
                    break;
                case "tkm":
                    musicIvFormat = R.drawable.icon_tkm;
                    break;
                case "mflac":
                    musicIvFormat = R.drawable.icon_mflac;
                    break;
                case "mflac0":
                    musicIvFormat = R.drawable.icon_mflac0;
                    break;
                case "bkcmp3":
                    musicIvFormat = R.drawable.icon_bkcmp3;
                    break;
                case "bkcflac":
                    musicIvFormat = R.drawable.icon_bkcflac;
                    break;
                // Each qmc variant (0, 2, 3, ogg, flac) has its own case and icon.
                case "qmc0":
                    musicIvFormat = R.drawable.icon_qmc0;
                    break;
                case "qmc2":
                    musicIvFormat = R.drawable.icon_qmc2;
                    break;
                case "qmc3":
                    musicIvFormat = R.drawable.icon_qmc3;
                    break;
                case "qmcogg":
                    musicIvFormat = R.drawable.icon_qmcogg;
                    break;
                case "qmcflac":
                    musicIvFormat = R.drawable.icon_qmcflac;
                    break;
                case "kgm":
                    musicIvFormat = R.drawable.icon_kgm;
                    break;
                case "kgma":
                    musicIvFormat = R.drawable.icon_kgma;
                    break;
                case "ncm":
                    musicIvFormat = R.drawable.icon_ncm;
                    break;
                // Extensions that FolderFileFilter accepts but that have no case here, such as
                // ape, mka, dts, silk or kgtemp, keep the default icon.
                case "xm":
                    musicIvFormat = R.drawable.icon_xm;
                    break;
                case "kwm":
                    musicIvFormat = R.drawable.icon_kwm;
                    break;
                case "x2m":
                    musicIvFormat = R.drawable.icon_x2m;
                    break;
                case "x3m":
                    musicIvFormat = R.drawable.icon_x3m;
                    break;

            }
        }
        // The result is always a drawable resource id, never 0.
        return musicIvFormat;
    }


    /**
     * @param musicFilePath
     * @return 返回文件格式
     */
    public static String getFormatName(String musicFilePath) {
        // With no dot the method returns the four-letter string "null", not a null reference.
        // isMusicCanPlay therefore treats such a file as playable.
        String fileFormat = "null";
        // Unlike getFormat, a null path throws a NullPointerException here. Example:
        // "/sdcard/a.mp3" gives "mp3".
        int pos = musicFilePath.lastIndexOf(".");
        if (pos != -1) {
            fileFormat = musicFilePath.substring(pos + 1);
        }
        return fileFormat;
    }


    /**
     * 是否可以播放
     *
     * @param format
     * @param bean
     * @return
     */
    public static boolean isMusicCanPlay(String format, SongBean bean) {

        //不能播放的格式
        if (format.equals("caf") || format.equals("au") || format.equals("wv") ||
                format.equals("voc") || format.equals("vms")) {
            return false;
        } else if (format.contains("aif")) {
            // For the aif family, a duration of -1 makes the file unplayable and any other value
            // allows it.
            if (bean.getDuration() != -1) {
                return true;
            } else {
                return false;
            }
        }
        // Every other format is playable, including unrecognised ones.
        return true;
    }
}
