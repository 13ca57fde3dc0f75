/*
 * Builds ffmpeg commands for audio edits: reversing, cutting, changing speed and volume, fades,
 * silence, pulling audio out of video, mixing raw PCM, resampling, compressing and exporting. Some
 * methods return a whole command string beginning with "ffmpeg". The rest build FFCmdParams token
 * lists, and where an output path is given it is appended after all output options. The export and
 * compress builders take the output format from the destination extension and probe the source
 * through NativeLib. Private helpers then turn labels into channel, sample-rate and bit-rate
 * values, and the sample rate and channels are corrected for mp3, mp2 and ac3 limits. Several
 * helpers store the source sample rate and bit-rate text in the static samplerate and tempBitrate
 * fields, which keep only the latest call's values.
 */
package com.jx.jzaudioeditor.Utils;

import android.util.Log;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FFMPEGCommand {
    private static final String TAG = "FFMPEGCommand";
    /**
     * getMp3String111, getWmaString, getM4XString, getOGGString and getAACString overwrite this
     * with the source sample rate. makeCmd and getAudioCompress declare locals of the same name
     * that shadow it, so they neither read nor change this field.
     */
    private static int samplerate;
    private static String tempString;
    private static int birate;
    /**
     * Holds the last bit-rate text: getAudioCompress stores a value such as "64kbps" and
     * getMp3String111 a value such as "128K". It is static and shared by all calls.
     */
    private static String tempBitrate;

    public static DecimalFormat df = new DecimalFormat("#.00");


    /**
     * Reverses the audio with the areverse filter, which has to buffer the whole clip before it
     * can write any output.
     */
    public static FFCmdParams audioUprun(String oriStr,String dstStr){
        return new FFCmdParams()
                .append("-i")
                .append(oriStr)
                .append("-af")
                .append("areverse")
                .append("-preset")
                .append("superfast")
                .append(dstStr);
    }

    //主要用来截取音频"ffmpeg -y -i -vn -acodec copy -ss 5 -t 4.7"
    public static String cutAudio(final float start, final float time){
        // %f uses the default locale and six decimals, so start 5 and time 4.7 give "-ss 5.000000
        // -t 4.700000". The FFCmdParams builders pass Locale.ROOT, so their decimal separator is a
        // dot in every locale.
        return String.format("ffmpeg -y -i -vn -acodec copy -ss %f -t %f",start,time);
    }

    //主要用来截取音频"ffmpeg -y -i -vn -acodec copy -ss 5 -t 4.7"
    public static String cutAudio2(String filePath, final float start, final float time,String outputPath){
        Log.d(TAG, "cutAudio2: startTime = "+start);
        Log.d(TAG, "cutAudio2: duration = "+time);
        // -ss and -t follow -i, so they act on the output: the input is read from its start, the
        // first start seconds are dropped, and time seconds are kept. -acodec copy avoids
        // re-encoding, so the cut falls on packet boundaries, and -vn drops any video stream.
        return String.format("ffmpeg -y -i %s -vn -acodec copy -ss %f -t %f %s",filePath,start,time,outputPath);
    }
    //主设置速度"-filter:a atempo=2.0 -vn"
    public static String setSpeed(final float speed) {
        return String.format("ffmpeg -y -i -filter:a atempo=%f -vn", speed);
    }

    public static String setSpeed(String mainPath,final float speed, String outPath) {
        // The paths are joined into the pattern itself and only the speed goes through %f, so
        // speed 2 gives "atempo=2.000000".
        return String.format("ffmpeg -y -i "+mainPath+" -filter:a atempo=%f -vn "+outPath, speed);
    }

    //新的改变音频速度
    public static FFCmdParams setSpeedNew(String mainPath,final float speed, String outPath) {
        // Unlike setSpeed, each option, path and value is a separate token. Locale.ROOT keeps the
        // decimal point, so 1.5 becomes "atempo=1.500000" in every locale.
        return new FFCmdParams()
                .append("-i")
                .append(mainPath)
                .append("-filter:a")
                .append(String.format(Locale.ROOT, "atempo=%f",speed))
                .append("-vn")
                .append(outPath);
    }

    //主设置音量string = "ffmpeg -y -i -af volume=2.0"
    public static String setVolume(final float volume){
        return String.format("ffmpeg -y -i -af volume=%f",volume);
    }

    //主设置音量string = "ffmpeg -y -i -af volume=2.0"
    public static String setVolume(String oriPath,final float volume,String dst){
        // The volume filter scales amplitude by the factor: 2.0 doubles it, 0.5 halves it and 1.0
        // leaves it unchanged.
        return String.format("ffmpeg -y -i "+oriPath+" -af volume=%f "+dst,volume);
    }

    //主设置音量string = "ffmpeg -y -i -af volume=2.0"
    public static FFCmdParams setVolumeNew(String oriPath,final float volume,String dst){
        // Token form of setVolume; Locale.ROOT keeps "volume=0.500000" with a dot whatever the
        // device locale.
        return new FFCmdParams()
                .append("-i")
                .append(oriPath)
                .append("-af")
                .append(String.format(Locale.ROOT, "volume=%f",volume))
                .append(dst);
    }

    /**
     * Produces the same tokens as setVolumeNew for the same arguments.
     */
    public static FFCmdParams setVolumeCom(String oriPath,final float volume,String dst){
        return new FFCmdParams()
                .append("-i")
                .append(oriPath)
                .append("-af")
                .append(String.format(Locale.ROOT, "volume=%f",volume))
                .append(dst);
    }

    //主要是淡入淡出"-filter_complex afade=t=in:ss=0:d=1.8"
    public static String setFadeIn(final float duration) {
        return String.format("ffmpeg -y -i -filter_complex afade=t=in:ss=0:d=%f", duration);
    }

    public static String setFadeIn(String mainPath,final float duration, String out) {
        // afade with t=in and ss=0 ramps the level up from silence, starting at sample 0 and
        // lasting duration seconds.
        return String.format("ffmpeg -y -i "+mainPath+" -filter_complex afade=t=in:ss=0:d=%f "+out, duration);
    }

    //新的淡入
    public static FFCmdParams setFadeInNew(String mainPath,final float duration, String out) {
        Log.d(TAG, "setFadeInNew: oriPath = "+mainPath);
        // Token form of setFadeIn. The whole filter text is one token, so its colons stay inside
        // the -filter_complex value.
        return new FFCmdParams()
                .append("-i")
                .append(mainPath)
                .append("-filter_complex")
                .append(String.format(Locale.ROOT, "afade=t=in:ss=0:d=%f",duration))
                .append(out);
    }

    //主要是淡入淡出"-filter_complex afade=t=out:st=23.6:d=3.2"
    public static String setFadeOn(float duration, float start) {
        return String.format("ffmpeg -y -i -filter_complex afade=t=out:st=%f:d=%f", start, duration);
    }

    public static String setFadeOn(String mainPath,float duration, float start,String out) {
        // The parameters come as duration then start, but the filter text takes start first.
        // Duration 3.2 and start 23.6 give "st=23.600000:d=3.200000", a fade to silence from 23.6
        // s to 26.8 s.
        return String.format("ffmpeg -y -i "+mainPath+" -filter_complex afade=t=out:st=%f:d=%f "+out, start, duration);
    }

    //新的淡出
    public static FFCmdParams setFadeOutNew(String mainPath,float duration, float start,String out) {
        // Same argument order as setFadeOn: st is the start time in seconds and d the length, and
        // the audio after st+d stays silent.
        return new FFCmdParams()
                .append("-i")
                .append(mainPath)
                .append("-filter_complex")
                .append(String.format(Locale.ROOT, "afade=t=out:st=%f:d=%f",start,duration))
                .append(out);
    }

    //生成静音音频
    public static String setAudio(int length,String out) {
        // The lavfi device feeds anullsrc silence, cut to length seconds. ".mp3" is added here, so
        // out must be given without an extension: length 3 with out "s" writes "s.mp3".
        return "ffmpeg -y -f lavfi -i anullsrc -t "+length+" "+out+".mp3";
    }

    //生成静音音频
    public static FFCmdParams getEmptyAudio(int time,String path) {
        // aevalsrc=0 generates a constant zero signal at 44100 Hz for time seconds, and -ac 2
        // makes it stereo. There is no -i because the source is the filter graph, and the
        // container follows the extension of path.
        return new FFCmdParams()
                .append("-filter_complex")
                .append("aevalsrc=0:s=44100:d="+time)
                .append("-ac")
                .append("2")
                .append(path);
    }

    //new,再加工
    public static FFCmdParams makeCmd(FFCmdParams params, String path) {
        // At a source sample rate of 32000 Hz and above the output is 32000 Hz at 160k. From 12000
        // it is 24000 Hz at 144k, and below that 12000 Hz at 64k. A null file info returns params
        // unchanged.
        AudioAttr attr = NativeLib.getFileInfo(path);
        if (attr != null) {
            int sourceSampleRate = attr.getSampleRate();//采样率
            Log.d(TAG, "run: bitrate = "+sourceSampleRate);
            String outBitrate = "64k";
            // Worked cases: a 22050 Hz source fails the first test and passes the second, so it
            // gets -ar 24000 -ab 144k. An 8000 Hz source keeps the defaults and is raised to 12000
            // Hz at 64k.
            int samplerate = 12000;
            if (sourceSampleRate >= 32000) {
                samplerate = 32000;
                outBitrate = "160k";
            } else if (sourceSampleRate >= 12000) {
                samplerate = 24000;
                outBitrate = "144k";
            }
            // These options go after whatever params already holds. ffmpeg applies output options
            // to the next file name, so the caller must append the output path after this call;
            // path here is only probed.
            params.append("-ar")
                    .append(samplerate)
                    .append("-ab")
                    .append(outBitrate);
        }
        return params;
    }

    //主要是视频获取音频"-i -vn -ar 44100 -ac 2 -f wav"
    public static FFCmdParams videoGetAudio(String mainPath,String out) {
        // -vn drops the video, and the audio is resampled to 44100 Hz stereo. -f wav forces a WAV
        // container whatever extension out has.
        return new FFCmdParams()
                .append("-i")
                .append(mainPath)
                .append("-vn")
                .append("-ar")
                .append("44100")
                .append("-ac")
                .append("2")
                .append("-f")
                .append("wav")
                .append(out);
    }

    //主要是视频获取音频"-i -vn -ar 44100 -ac 2 -f wav"
    public static FFCmdParams videoGetAudioWithVolume(String mainPath,String out,String volume) {
        // volume is inserted into the filter as given, so it must already be in ffmpeg syntax such
        // as "1.5" or "0.5".
        return new FFCmdParams()
                .append("-i")
                .append(mainPath)
                .append("-vn")
                .append("-ar")
                .append("44100")
                .append("-ac")
                .append("2")
                .append("-f")
                .append("wav")
                .append("-af")
                .append("volume="+ volume)
                .append(out);
    }

    //新版压缩
    /**
     * @param srcPath             源音频文件路径
     * @param dstPath             目标压缩文件路径
     * @param compressCoefficient 压缩比
     * @param srcBitRate          源音频比特率
     */
    public static FFCmdParams getAudioCompress(String srcPath, String dstPath, double compressCoefficient, int srcBitRate) {
        //1.写入文件路径
        //2.写入采样通道数
        //3.写入比特率
        //4.写入采样率
        String srcFileFormat = dstPath.substring(dstPath.lastIndexOf(".") + 1);//为目标文件的后缀
        // srcBitRate is in bits per second, so 128000 with a coefficient of 0.5 gives 64 kbps. The
        // cast truncates, so a coefficient of 0.05 gives 6, not 6.4.
        int bitrate = (int) (srcBitRate * compressCoefficient * 0.001);// 比特率 计算得到的压缩后比特率,单位 kbps
        // The branch below keeps the computed value when it is above 8 or the target is amr, wma
        // or ac3; otherwise it uses 8, so 6 becomes "8kbps" for mp3 but stays "6kbps" for amr.
        // Both forms end in "kbps". getBitRate strips three characters ("64kbps" to "64k") and the
        // table helpers strip four ("64kbps" to "64").
        Log.d("getAudioCompress", "原比特率 = " + (srcBitRate * 0.001) + "kb/s,计算的压缩后比特率 = " + bitrate + "kb/s");
        //比特率不超过8kbps时改为8kbps(amr、wma、ac3格式除外)
        if (bitrate > 8 || srcFileFormat.equals("amr") || srcFileFormat.equals("wma") || srcFileFormat.equals("ac3"))
            tempBitrate = bitrate +"kbps";
        else
            tempBitrate = "8kbps";

        // Both labels mean "same as source", so getSongChanel and getSampleRate below probe
        // srcPath and apply their per-format caps instead of parsing a user choice.
        String out = "与源音频一致";
        String sampleRateM =  "与源音频一致";

        // For lossy targets such as mp3 or ogg the source channel count is capped at 2, and for
        // amr at 1. A failed probe leaves 1 channel and a sample rate of "44100".
        int songChannel = getSongChanel(out, srcPath, srcFileFormat);
        String sampleRate = getSampleRate(sampleRateM, srcPath, srcFileFormat);

        // Uncompressed size scales with sample rate times channels, so for wav and flac
        // getLosslessParam searches those two values instead of a bit rate, and its result
        // replaces both.
        if (srcFileFormat.equals("wav") || srcFileFormat.equals("flac")) {//目标格式为wav或flac时 需要计算对应的采样率和声道数，使压缩比不超过目标压缩比
            int[] losslessParam = getLosslessParam(songChannel,sampleRate,compressCoefficient,srcFileFormat);
            songChannel = losslessParam[0];
            sampleRate = String.valueOf(losslessParam[1]);
        }

        String bitRate = null;
        // amr, mp2 and wma snap the kbps value to a rate from their own list, so "100kbps" gives
        // "96k" for mp2 and "96.0k" for wma. Every other format gets the number with a "k" suffix.
        switch (srcFileFormat) {
            case "amr":
                bitRate = getAmrBitRate(tempBitrate);
                break;
            case "mp2":
                bitRate = getMp2BitRate(tempBitrate);
                break;
            case "wma":
                bitRate = getWmaBitRate(tempBitrate);
                break;
            default:
                bitRate = getBitRate(tempBitrate);
                break;
        }
        // The list starts at -i, and the output path is appended last, after every output option.
        FFCmdParams params = new FFCmdParams();
        params .append("-i")
                .append(srcPath);

        //当输出文件为 AC3/Mp2/mp3 时 计算比特率对应的采样率是否合法，不合法时替换为合法的采样率
        if (srcFileFormat.equals("mp3")||srcFileFormat.equals("ac3")||srcFileFormat.equals("mp2")
        ) {
            // The rate is the bit-rate text without its last character, so "64k" parses as 64. A
            // text of one character or less skips all of these sample-rate checks.
            if (bitRate != null && bitRate.length() > 1) {
                int rate = Integer.parseInt(bitRate.substring(0, bitRate.length() - 1));//比特率
                int samplerate = Integer.parseInt(sampleRate);//源文件采样率
                switch (srcFileFormat) {
                    case "mp3":
                        // Worked mp3 cases from a 44100 Hz source: 8 kbps gets "8000" and 14 gets
                        // "16000". 96 kbps from 8000 Hz is raised to "12000", and 192 from 22050
                        // Hz becomes "32000". Rates 17 to 31 and exactly 144 are capped at 24000,
                        // and rates 32 to 64 reach neither inner branch, so they keep the source
                        // rate.
                        if (rate <= 12) {//比特率为0～12时，采样率不超过8000
                            if (samplerate > 8000) {
                                sampleRate = "8000";
                            }
                        } else if (rate <= 16) {//比特率为12～16时，采样率不超过16000
                            if (samplerate > 16000) {
                                sampleRate = "16000";
                            }
                        } else if (rate >= 32 && rate != 144) {//比特率>=32且不为144时，需要修改比特率对应的采样率
                            if (rate > 64 && rate < 160) {//比特率大于64，小于160时采样率不低于12000
                                if (samplerate < 12000) {
                                    sampleRate = "12000";
                                }
                            } else if (rate >= 160) {//比特率大于等于160时，采样率限制在32000～48000
                                if (samplerate > 48000) {
                                    sampleRate = "48000";
                                } else if (samplerate < 32000) {
                                    sampleRate = "32000";
                                }
                            }
                        } else {//比特率为16～32或为144时，采样率不超过24000
                            if (samplerate > 24000) {
                                sampleRate = "24000";
                            }
                        }
                        break;
                    // Rates 8, 16, 24, 40 and 144 need 24000, 22050 or 16000 Hz and fall back to
                    // 24000. Rates 192 to 384 need 32000, 44100 or 48000 Hz and fall back to
                    // 32000. Any other rate keeps the sample rate.
                    case "mp2":
                        //如果比特率与采样率不匹配，修正比特率对应的采样率
                        if (!(rate == 8 || rate == 16 || rate == 24 || rate == 40 || rate == 144)) {
                            if ((rate == 192 || rate == 224 || rate == 256 || rate == 320 || rate == 384) && !isInputSongMatchMp2Type(samplerate)) {
                                sampleRate = "32000";
                            }
                        } else {
                            if (!(samplerate == 24000 || samplerate == 22050 || samplerate == 16000)) {
                                sampleRate = "24000";
                            }
                        }
                        break;
                    // An ac3 sample rate other than 32000, 44100 or 48000 first becomes 48000, and
                    // the local int is updated so the next test sees it. A rate whose kbps times
                    // 1000 is not above the sample rate then forces 32000: 32 kbps at 44100 Hz
                    // gives "32000", while 48 kbps keeps 44100.
                    case "ac3":
                        //如果采样率为非法采样率，则修改为默认采样率
                        if (!isInputSongMatchMp2Type(samplerate)){
                            samplerate = 48000;
                            sampleRate = Integer.toString(samplerate);
                        }

                        if (rate * 1000 <= samplerate) {
                            sampleRate = "32000";
                        }

                        //低比特率时声道数最多为4
                        if (rate * 1000 < 32000) {
                            // Below 32 kbps at most 4 channels are kept, so a 6-channel source at
                            // 24 kbps is written with 4.
                            if (songChannel > 4)
                                songChannel = 4;
                        }
                        break;
                }
            }
        }
        params.append("-ac")
                .append(songChannel);
        // ogg is encoded with ffmpeg's native opus encoder, which is marked experimental and so
        // needs -strict -2. Other formats set the rate with -ab.
        if (bitRate != null) {
            if (srcFileFormat.equals("ogg")) {
                params.append("-strict")
                        .append("-2")
                        .append("-c:a")
                        .append("opus")
                        .append("-b:a")
                        .append(bitRate);
            } else {
                params.append("-ab")
                        .append(bitRate);
            }
        }
        // ogg output gets no -ar, so its sample rate is left to ffmpeg and the opus encoder rather
        // than taken from sampleRate.
        if (!(srcFileFormat.equals("ogg"))) {
            params.append("-ar")
                    .append(sampleRate);
        }
        // -vn keeps any video stream of the source out of m4a and m4r output.
        if (srcFileFormat.equals("m4a") || srcFileFormat.equals("m4r")) {
            params.append("-vn");
        }
        //源文件为24位深的wav时输出24位pcm
        if (srcFileFormat.equals("wav")) {
            // The bit depth is read from srcPath. Only "24" switches to pcm_s24le; otherwise
            // ffmpeg's default WAV codec, 16-bit pcm_s16le, is used.
            String bitDepth = NativeLib.getFileBitDepth(srcPath);
            if (bitDepth != null)
                if (bitDepth.equals("24"))
                    params.append("-acodec").append("pcm_s24le");
        }
        params.append(dstPath);

        return params;
    }

    //无损压缩格式获取采样率和声道数 cr-目标压缩比
    private static int[] getLosslessParam(int chanel, String sampleRate,double cr,String format) {
        // Searches channel counts from 1 to chanel and table rates up to the source rate for the
        // largest ratio (sr × i) / (source rate × chanel) that does not exceed cr. Worked case:
        // 44100 Hz stereo with cr 0.5 reaches exactly 0.5 at 1 channel and 44100 Hz. 2 channels at
        // 22050 Hz also give 0.5 but are not strictly larger, so the first hit stays.
        int originSampleRate = Integer.parseInt(sampleRate);//源文件的采样率
        int[] sampleRateArray;//当前格式支持的采样率
        // If no pair qualifies, for example when cr is below every ratio or chanel is under 1, the
        // result stays at 1 channel and the table's first rate, 8000 Hz.
        int tempChannel = 1;
        if (format.equals("flac")) sampleRateArray = arr_flacSampleRate;
        else sampleRateArray = arr_losslessSampleRate;
        int tempSampleRate = sampleRateArray[0];
        double backup = 0.0;//存储符合条件时最大压缩比
        // The loop stops at 8, so even a larger chanel is searched only up to 8 channels.
        for (int i = 1; i <= 8; i++) {//遍历声道
            if (i <= chanel) {
                for (int sr : sampleRateArray){//遍历采样率
                    // Rates above the source rate are skipped, so the search never upsamples.
                    if (sr <= originSampleRate){
                        double s = (double) (sr * i) / (originSampleRate * chanel);//当前声道数和采样率对应的压缩比
                        Log.d("FFMPEGCommand", "getLosslessParam: 当前压缩比="+s);
                        if (s <= cr && s > backup ) {
                            Log.d("FFMPEGCommand", "getLosslessParam: 符合赋值条件压缩比="+s);
                            backup = s;//重新配置最大压缩比
                            tempChannel = i;//将此时的声道配置为临时声道
                            tempSampleRate = sr;//同时将此时的采样率配置为临时采样率
                        }
                    }
                }
            }
        }
        Log.d("FFMPEGCommand", "getLosslessParam: 无损格式 声道数="+tempChannel+"，采样率="+tempSampleRate);

        return new int[]{tempChannel, tempSampleRate};
    }


    //编辑保存时执行的方法 ffmpeg -y -i (输入) -ar 48000 -ab 16k -ac 2
    public static FFCmdParams getCmdString(String in, String out, String bitrate, String samplerate, String songChannelid, String volume) {
        // Uses in both as the file to encode and as the file whose channels and sample rate are
        // read.
        return getCmdString(in, in, out, bitrate, samplerate, songChannelid, volume);
    }

    /**
     * As above, for an in made from the file src: "与源音频一致" takes the channels and the sample
     * rate of src.
     */
    public static FFCmdParams getCmdString(String in, String src, String out, String bitrate, String samplerate, String songChannelid, String volume) {
        // The output type is the text after the last dot of out, so "song.mp3" gives "mp3". With
        // no dot, index -1 makes the whole name the type.
        int index = out.lastIndexOf(".");
        String type = out.substring(index + 1);
        int songChannel = getSongChanel(songChannelid, src, type);
        String songSampleRate = getSampleRate(samplerate, src, type);
        // A bitrate of "无损" gives null, and then neither -ab nor the ogg stream map is added.
        // Other values lose their last three characters, so "320kbps" gives "320k".
        String songBitRate = getBitRate(bitrate);
        FFCmdParams params = new FFCmdParams();
        params.append("-i").append(in);

        if (type.equals("mp3") ||type.equals("ac3") || type.equals("mp2")) {//当输出文件为 AC3/Mp2/mp3 时 计算比特率对应的采样率是否合法，不合法时替换为合法的采样率
            if (songBitRate != null && songBitRate.length() > 1) {
                int rate = Integer.parseInt(songBitRate.substring(0, songBitRate.length() - 1));//比特率
                int samplerate_x = Integer.parseInt(songSampleRate);//源文件采样率
                switch (type) {
                    case "mp3":
                        // Unlike getAudioCompress, mp3 here has no separate cases for rates up to
                        // 16: anything below 32, or exactly 144, only caps the rate at 24000. For
                        // example, 128 kbps from 8000 Hz becomes "12000".
                        if (rate >= 32 && rate != 144) {//比特率>=32且不为144时，需要修改比特率对应的采样率
                            if (rate > 64 && rate < 160) {//比特率大于64，小于160时采样率不低于12000
                                if (samplerate_x < 12000) {
                                    songSampleRate = "12000";
                                }
                            } else if (rate >= 160) {//比特率大于等于160时，采样率限制在32000～48000
                                if (samplerate_x > 48000) {
                                    songSampleRate = "48000";
                                } else if (samplerate_x < 32000) {
                                    songSampleRate = "32000";
                                }
                            }
                        } else {//比特率<32或为144时，采样率不超过24000
                            if (samplerate_x > 24000) {
                                songSampleRate = "24000";
                            }
                        }
                        break;
                    // Same mp2 and ac3 rules as in getAudioCompress, applied to songSampleRate and
                    // songChannel.
                    case "mp2":
                        //如果比特率与采样率不匹配，修正比特率对应的采样率
                        if (!(rate == 8 || rate == 16 || rate == 24 || rate == 40 || rate == 144)) {
                            if ((rate == 192 || rate == 224 || rate == 256 || rate == 320 || rate == 384) && !isInputSongMatchMp2Type(samplerate_x)) {
                                songSampleRate = "32000";
                            }
                        } else {
                            if (!(samplerate_x == 24000 || samplerate_x == 22050 || samplerate_x == 16000))
                                songSampleRate = "24000";
                        }
                        break;
                    case "ac3":
                        //如果采样率为非法采样率，则修改为默认采样率
                        if (!isInputSongMatchMp2Type(samplerate_x)){
                            samplerate_x = 48000;
                            songSampleRate = Integer.toString(samplerate_x);
                        }

                        if (rate * 1000 <= samplerate_x) {
                            songSampleRate = "32000";
                        }

                        //低比特率时声道数最多为4
                        if (rate * 1000 < 32000) {
                            if (songChannel > 4)
                                songChannel = 4;
                        }
                        break;
                }
            }
        }
        // -ac is written after the ac3 cap above, so a lowered channel count is the one that
        // reaches ffmpeg.
        params.append("-ac").append(songChannel);
        if (songBitRate != null) {
            // ogg gets -map 0:a:0, which takes only the first audio stream, in place of -ab, so no
            // bit rate is set for it.
            if (type.equals("ogg"))
                params.append("-map").append("0:a:0");
            else
                params.append("-ab").append(songBitRate);
        }
        params.append("-ar").append(songSampleRate);
        if (type.equals("m4a") || type.equals("m4r")) {
            params.append("-vn");
        }
        // Volume is a percentage: "150" gives "volume=1.5". "#.0" keeps one decimal with half-even
        // rounding, so "125" gives "1.2", and a value under 100 has no leading zero ("50" gives
        // ".5"). A non-integer volume makes Integer.parseInt throw.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String s = df.format(Integer.parseInt(volume) / 100.0f);
        params.append("-af").append("volume=" + s);

        //源文件为24位深的wav时输出24位pcm
        if (type.equals("wav")) {
            // The bit depth is probed on in, the file being encoded, not on src.
            String bitDepth = NativeLib.getFileBitDepth(in);
            if (bitDepth != null)
                if (bitDepth.equals("24"))
                    params.append("-acodec").append("pcm_s24le");
        }

        params.append(out);
        return params;
    }

    //只改比特率、不改音量的
    public static FFCmdParams getCmdString11(String oriPath, String dstPath, String orderBitRate) {
        // type is the target's extension and decides every branch below.
        String type = dstPath.substring(dstPath.lastIndexOf(".") + 1);
        String origType = oriPath.substring(oriPath.lastIndexOf(".") + 1);//源音频格式
        FFCmdParams params = new FFCmdParams();
        params.append("-i").append(oriPath);
        // "自动" chooses settings from the target format alone. amr is fixed at mono, 8000 Hz and
        // 10.2k; m4a and m4r get -vn and a snapped sample rate; ogg keeps its first audio stream
        // and a snapped sample rate. Any other format gets no option between input and output.
        if (orderBitRate.equals("自动")) {
            if (type.equals("amr")) {
                //amr 8000Hz 单声道 10.2k比特率
                params.append("-ab").append("10.2k").append("-ac").append("1").append("-ar").append("8000");
            } else if (type.equals("m4a") || type.equals("m4r")) {
                params = getM4XString(params.append("-vn"), oriPath, orderBitRate);
            } else if (type.equals("ogg")) {
                params = getOGGString(params.append("-map").append("0:a:0"), oriPath, orderBitRate);
            }
        } else {
            // A chosen rate such as "128Kbps" loses its last three characters and becomes "128K".
            // mp3, mp2, wma and aac may also get an -ar matched to the source; other formats get
            // only -ab.
            switch (type) {
                case "mp3":
                    params = getMp3String111(params, oriPath, orderBitRate);
                    break;
                case "mp2":
                    params = getMp2String(params, oriPath, orderBitRate);
                    break;
                case "wma":
                    params = getWmaString(params, oriPath, orderBitRate);
                    break;
                case "aac":
                    params = getAACString(params, oriPath, orderBitRate);
                    break;
                default://其他格式
                    params.append("-ab").append(orderBitRate.substring(0, orderBitRate.length() - 3));
                    break;

            }
        }
        params.append(dstPath);
        return params;
    }
    private static FFCmdParams getMp2String(FFCmdParams params, String oriPath, String bitrate) {
        // Without source info no -ar is added. With it, a sample rate other than 32000, 44100 or
        // 48000 is replaced by 32000.
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息
        if (info != null) {
            //源文件采样率不是MP2支持的采样率时改为32000
            boolean inputSongMatchMp2Type = isInputSongMatchMp2Type(info.getSampleRate());
            if (!inputSongMatchMp2Type) {
                params.append("-ar").append("32000");
            }
        }
        //匹配BitRate
        return params.append("-ab").append(bitrate.substring(0, bitrate.length() - 3));
    }

    /**
     * The stripped text is compared exactly with labels such as "32K" and "128K", so only an
     * upper-case "K" form like "128Kbps" can match. Any other rate, or a null probe, adds only
     * -ab.
     */
    private static FFCmdParams getMp3String111(FFCmdParams params, String oriPath, String bitrate) {
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息

        //比特率
        tempBitrate = bitrate.substring(0, bitrate.length() - 3);

        if (info != null) {
            //源文件采样率
            samplerate = info.getSampleRate();
            // Worked cases: "32K" from a 44100 Hz source adds -ar 24000, "128K" from 8000 Hz adds
            // -ar 12000, and "320K" from 22050 Hz adds -ar 32000. A source already inside the
            // range gets no -ar.
            switch (tempBitrate) {
                case "32K":

                    //只对采样率进行匹配
                    if (samplerate > 24000)
                        params.append("-ar").append("24000");

                    break;
                case "64K":
                case "128K":

                    if (samplerate < 12000)
                        params.append("-ar").append("12000");

                    break;
                case "192K":
                case "256K":
                case "320K":

                    if (samplerate < 32000)
                        params.append("-ar").append("32000");

                    break;

            }
        }
        //匹配BitRate
        return params.append("-ab").append(tempBitrate);
    }

    private static FFCmdParams getWmaString(FFCmdParams params, String oriPath, String bitrate) {
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息
        if (info != null) {
            //源文件采样率
            samplerate = info.getSampleRate();
            // The tests are strict less-than, so each branch picks the first listed rate above the
            // source, capped at 48000: 22050 gives 44100, 44100 gives 48000, and 8000 gives 11025.
            if (samplerate < 8000) {
                params.append("-ar").append("8000");
            } else if (samplerate < 11025) {
                params.append("-ar").append("11025");
            } else if (samplerate < 16000) {
                params.append("-ar").append("16000");
            } else if (samplerate < 22050) {
                params.append("-ar").append("22050");
            } else if (samplerate < 44100) {
                params.append("-ar").append("44100");
            } else {
                params.append("-ar").append("48000");
            }
        }
        //匹配BitRate
        return params.append("-ab").append(bitrate.substring(0, bitrate.length() - 3));
    }

    /**
     * Adds -ar only, so no bit rate is set for m4a or m4r here.
     */
    private static FFCmdParams getM4XString(FFCmdParams params, String oriPath, String bitrate) {
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息
        if (info != null) {
            //源文件采样率
            samplerate = info.getSampleRate();
            // As in getWmaString the chosen rate is the next listed one above the source: 16000
            // gives 22050, 44100 gives 48000, and 88200 or more gives 96000.
            if (samplerate < 16000) {
                params.append("-ar").append("16000");
            } else if (samplerate < 22050) {
                params.append("-ar").append("22050");
            } else if (samplerate < 24000) {
                params.append("-ar").append("24000");
            } else if (samplerate < 32000) {
                params.append("-ar").append("32000");
            } else if (samplerate < 44100) {
                params.append("-ar").append("44100");
            } else if (samplerate < 48000) {
                params.append("-ar").append("48000");
            } else if (samplerate < 88200) {
                params.append("-ar").append("88200");
            } else {
                params.append("-ar").append("96000");
            }
        }
        return params;
    }

    private static FFCmdParams getOGGString(FFCmdParams params, String oriPath, String bitrate) {
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息
        if (info != null) {
            //源文件采样率
            samplerate = info.getSampleRate();

            // Same next-rate-up rule with the wider ogg list: 48000 gives 88200, 96000 gives
            // 176400, and 176400 or more gives 192000.
            if (samplerate < 8000) {
                params.append("-ar").append("8000");
            } else if (samplerate < 11025) {
                params.append("-ar").append("11025");
            } else if (samplerate < 16000) {
                params.append("-ar").append("16000");
            } else if (samplerate < 22050) {
                params.append("-ar").append("22050");
            } else if (samplerate < 24000) {
                params.append("-ar").append("24000");
            } else if (samplerate < 44100) {
                params.append("-ar").append("44100");
            } else if (samplerate < 48000) {
                params.append("-ar").append("48000");
            } else if (samplerate < 88200) {
                params.append("-ar").append("88200");
            } else if (samplerate < 96000) {
                params.append("-ar").append("96000");
            } else if (samplerate < 176400) {
                params.append("-ar").append("176400");
            } else {
                params.append("-ar").append("192000");
            }
        }
        return params;
    }

    private static FFCmdParams getAACString(FFCmdParams params, String oriPath, String bitrate) {
        AudioAttr info = NativeLib.getFileInfo(oriPath);//源文件信息
        if (info != null) {
            //源文件采样率
            samplerate = info.getSampleRate();

            // Same table as getM4XString, so 32000 gives 44100. Unlike that method, this one also
            // adds -ab with the stripped rate.
            if (samplerate < 16000) {
                params.append("-ar").append("16000");
            } else if (samplerate < 22050) {
                params.append("-ar").append("22050");
            } else if (samplerate < 24000) {
                params.append("-ar").append("24000");
            } else if (samplerate < 32000) {
                params.append("-ar").append("32000");
            } else if (samplerate < 44100) {
                params.append("-ar").append("44100");
            } else if (samplerate < 48000) {
                params.append("-ar").append("48000");
            } else if (samplerate < 88200) {
                params.append("-ar").append("88200");
            } else {
                params.append("-ar").append("96000");
            }
        }

        //匹配BitRate
        return params.append("-ab").append(bitrate.substring(0, bitrate.length() - 3));
    }


    /**
     * Maps the labels 单声道 to 八声道 to 1 to 8 channels. Any other label, "与源音频一致" included, reads the
     * source count: a null probe leaves 1, mp2, mp3, m4a, m4r, aac, wma and ogg are capped at 2,
     * and amr at 1. Any exception, such as a null label reaching the switch, is swallowed and the
     * value reached so far is returned.
     */
    private static int getSongChanel(String songChannel, String path, String type) {
        int numChannle = 1;
        try {
            switch (songChannel) {
                case "单声道":
                    numChannle = 1;
                    break;
                case "双声道":
                    numChannle = 2;
                    break;
                case "三声道":
                    numChannle = 3;
                    break;
                case "四声道":
                    numChannle = 4;
                    break;
                case "五声道":
                    numChannle = 5;
                    break;
                case "六声道":
                    numChannle = 6;
                    break;
                case "七声道":
                    numChannle = 7;
                    break;
                case "八声道":
                    numChannle = 8;
                    break;
                case "与源音频一致":
                default:
                    AudioAttr info = NativeLib.getFileInfo(path);//源文件信息
                    int channels;
                    if (info != null)
                        channels = info.getChannels();
                    else channels = -1;
                    if (channels != -1) numChannle = channels;
                    if (type.equals("mp2") || type.equals("mp3") || type.equals("m4a") || type.equals("m4r") || type.equals("aac") || type.equals("wma") || type.equals("ogg")) {
                        if (channels > 2) //2.0
                            numChannle = 2;
                    } else if (type.equals("amr")) {
                        if (channels > 1) //1.0
                            numChannle = 1;
                    }

                    break;
            }
        } catch (Exception e) {
        }
        return numChannle;
    }

    /**
     * The default is "44100" and is kept when the probe returns null, because the resulting
     * exception is caught. An explicit label loses its last two characters, so "48000Hz" gives
     * "48000", and it is not clamped.
     */
    private static String getSampleRate(String sampleRate, String path, String type) {
        String s = "44100";

        try {
            if (sampleRate.equals("与源音频一致")) {
                int temp = NativeLib.getFileInfo(path).getSampleRate();
                s = String.valueOf(temp);
            } else
                s = sampleRate.substring(0, sampleRate.length() - 2);
        } catch (Exception e) {
        }

        // Source-rate clamps: mp3 at 96000 or above returns "44100" at once. wma is kept within
        // 8000–48000, mp2 within 16000–48000, aac, m4a and m4r within 16000–96000, and ogg within
        // 8000–192000. amr is always 8000, and other types keep the source rate.
        if (sampleRate.equals("与源音频一致")) {
            switch (type) {
                case "mp3":
                    if (Integer.parseInt(s) >= 96000)
                        return "44100";
                    break;
                case "wma":
                    if (Integer.parseInt(s) > 48000)
                        s = "48000";
                    if (Integer.parseInt(s) < 8000)
                        s = "8000";
                    break;
                case "mp2":
                    if (Integer.parseInt(s) > 48000)
                        s = "48000";
                    if (Integer.parseInt(s) < 16000)
                        s = "16000";
                    break;
                case "amr":
                    if (Integer.parseInt(s) != 8000)
                        s = "8000";
                    break;
                case "aac":
                case "m4r":
                case "m4a":
                    if (Integer.parseInt(s) > 96000)
                        s = "96000";
                    if (Integer.parseInt(s) < 16000)
                        s = "16000";
                    break;
                case "ogg":
                    if (Integer.parseInt(s) > 192000)
                        s = "192000";
                    if (Integer.parseInt(s) < 8000)
                        s = "8000";
                    break;
            }
        }
        return s;
    }

    /**
     * "无损" returns null. A one-character level maps "4", "3", "2" and "1" to "8", "6", "4" and
     * "2", and any other single character to "10", all with no unit suffix. Longer texts drop
     * their last three characters, so "128kbps" gives "128k".
     */
    private static String getBitRate(String bitrate) {
        if (bitrate.equals("无损"))
            return null;

        String s;
        if (bitrate.length() == 1)     //单字符档位映射为对应比特率
            switch (bitrate) {
                case "4":
                    s = "8";
                    break;
                case "3":
                    s = "6";
                    break;
                case "2":
                    s = "4";
                    break;
                case "1":
                    s = "2";
                    break;
                default:
                    s = "10";
                    break;
            }
        else
            s = bitrate.substring(0, bitrate.length() - 3);

        return s;
    }


    /**
     * Both raw inputs are read as s16le, the first with videoSampleRate and videoChannel, the
     * second with sampleRate and channel. The first input is boosted
     * three times before mixing, and the mix lasts as long as the longer input.
     */
    public static FFCmdParams getMixCmd(File videoPcmFile, int videoSampleRate, int videoChannel, File pcmFile, int sampleRate, int channel, String dstpcm) {
        // Raw PCM has no header, so each -f, -ar and -ac group must come before its own -i. [0:a]
        // is videoPcmFile and [1:a] is pcmFile by input order. dropout_transition=2 ramps the mix
        // level over 2 seconds when the shorter input ends, and the output is again headerless
        // s16le.
        return new FFCmdParams()
                .append("-f")
                .append("s16le")
                .append("-ar")
                .append(videoSampleRate)
                .append("-ac")
                .append(videoChannel)
                .append("-i")
                .append(videoPcmFile.getPath())

                .append("-f")
                .append("s16le")
                .append("-ar")
                .append(sampleRate)
                .append("-ac")
                .append(channel)
                .append("-i")
                .append(pcmFile.getPath())

                .append("-filter_complex")
                .append("[0:a]volume=3[a1];[1:a]volume=1[a2];[a1][a2]amix=inputs=2:duration=longest:dropout_transition=2")

                .append("-f")
                .append("s16le")
                .append("-acodec")
                .append("pcm_s16le")
                .append(dstpcm);
    }

    /**
     * Strips four characters ("100kbps" to "100") and rounds down to the listed WMA rates from 32
     * to 320. Values above 0 and below 32 become 24, and 0, negatives, or 320 and above become
     * 320. temp is a double, so the text reads like "96.0k".
     */
    private static String getWmaBitRate(String bitRate) {
        double _bitRate = Double.parseDouble( bitRate.substring(0, bitRate.length() - 4));
        double temp = 320;
        if (_bitRate > 0 && _bitRate < 32) {
            temp = 24;
        } else if (_bitRate >= 32 && _bitRate < 40) {
            temp = 32;
        } else if (_bitRate >= 40 && _bitRate < 48) {
            temp = 40;
        } else if (_bitRate >= 48 && _bitRate < 64) {
            temp = 48;
        } else if (_bitRate >= 64 && _bitRate < 80) {
            temp = 64;
        } else if (_bitRate >= 80 && _bitRate < 96) {
            temp = 80;
        } else if (_bitRate >= 96 && _bitRate < 128) {
            temp = 96;
        } else if (_bitRate >= 128 && _bitRate < 160) {
            temp = 128;
        } else if (_bitRate >= 160 && _bitRate < 192) {
            temp = 160;
        } else if (_bitRate >= 192 && _bitRate < 256) {
            temp = 192;
        } else if (_bitRate >= 256 && _bitRate < 320) {
            temp = 256;
        }
        return temp + "k";
    }

    /**
     * Rounds down to the eight AMR-NB modes from 4.75 to 12.2 kbps, so "12kbps" gives "10.2k".
     * Anything above 0 and under 5.15 gives "4.75k", and 0 or 12.2 and above gives "12.2k".
     */
    private static String getAmrBitRate(String bitRate) {
        double _bitRate = Double.parseDouble(bitRate.substring(0, bitRate.length() - 4));
        double temp = 12.2;
        if (_bitRate > 0 && _bitRate < 5.15) {
            temp = 4.75;
        } else if (_bitRate >= 5.15 && _bitRate < 5.9) {
            temp = 5.15;
        } else if (_bitRate >= 5.9 && _bitRate < 6.7) {
            temp = 5.9;
        } else if (_bitRate >= 6.7 && _bitRate < 7.4) {
            temp = 6.7;
        } else if (_bitRate >= 7.4 && _bitRate < 7.95) {
            temp = 7.4;
        } else if (_bitRate >= 7.95 && _bitRate < 10.2) {
            temp = 7.95;
        } else if (_bitRate >= 10.2 && _bitRate < 12.2) {
            temp = 10.2;
        }
        return temp + "k";
    }

    /**
     * Uses Integer.parseInt after dropping four characters, so the number must be whole, as
     * getAudioCompress supplies it. Rounds down to the listed MP2 rates: 1–15 gives 8, while 160
     * or more, or 0 and below, gives 160. For example, "100kbps" gives "96k".
     */
    private static String getMp2BitRate(String bitRate) {
        int _bitRate = Integer.parseInt(bitRate.substring(0, bitRate.length() - 4));
        int temp = 160;
        if (_bitRate > 0 && _bitRate < 16) {
            temp = 8;
        } else if (_bitRate >= 16 && _bitRate < 24) {
            temp = 16;
        } else if (_bitRate >= 24 && _bitRate < 32) {
            temp = 24;
        } else if (_bitRate >= 32 && _bitRate < 40) {
            temp = 32;
        } else if (_bitRate >= 40 && _bitRate < 48) {
            temp = 40;
        } else if (_bitRate >= 48 && _bitRate < 56) {
            temp = 48;
        } else if (_bitRate >= 56 && _bitRate < 64) {
            temp = 56;
        } else if (_bitRate >= 64 && _bitRate < 80) {
            temp = 64;
        } else if (_bitRate >= 80 && _bitRate < 96) {
            temp = 80;
        } else if (_bitRate >= 96 && _bitRate < 112) {
            temp = 96;
        } else if (_bitRate >= 112 && _bitRate < 128) {
            temp = 112;
        } else if (_bitRate >= 128 && _bitRate < 144) {
            temp = 128;
        } else if (_bitRate >= 144 && _bitRate < 160) {
            temp = 144;
        }
        return temp + "k";
    }


    /**
     * The filter delays input 1 by 5000 ms and input 2 by 8000 ms on both channels, one value per
     * channel on each side of "|", then mixes both with input 0.
     */
    public static String MixTwo(SongBean song1_struct, SongBean song2_struct) {
        return "ffmpeg -i " +
                " -i " +
                "  -i " +
                "-filter_complex " +
                " \"[1]adelay=delays=5000|5000[aud1];" +
                "[2]adelay=delays=8000|8000[aud2];" +
                "[0][aud1][aud2]amix=inputs=3\" -y ";
    }

    /**
     * A timestamp of 0 is reported as 100; otherwise the share is truncated, so 30 of 120 gives
     * 25. Nothing caps the result, so a timestamp past total exceeds 100. A total of 0 with a
     * non-zero timestamp divides to infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    public static int getRealProgress(long timestamp, int total) {
        if (timestamp == 0) {
            return 100;
        }
        return (int) ((timestamp * 1.0 / total) * 100);
    }


    //ac3亦可满足 判断是否为MP2
    private static boolean isInputSongMatchMp2Type(int sampleRate) {
        //是否是MP2可以接受的采样率 32000hz,44100hz and 48000hz
        return sampleRate == 32000 || sampleRate == 44100 || sampleRate == 48000;
    }


    /**
     * getLosslessParam uses this table for wav, allowing rates up to 384000 Hz, and falls back to
     * index 0, 8000 Hz, when nothing qualifies.
     */
    private final static int[] arr_losslessSampleRate = { 8000, 11025, 16000, 22050, 44100, 48000, 88200, 96000, 176400, 192000, 352800, 384000 };
    /**
     * The flac table stops at 96000 Hz, so flac output is never given a higher rate.
     */
    private final static int[] arr_flacSampleRate =     { 8000, 11025, 16000, 22050, 44100, 48000, 88200, 96000  };


}
