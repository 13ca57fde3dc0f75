/*
 * Formats durations and clock time as display strings. getTimeParse turns milliseconds into whole
 * seconds and hands them to calculateTime for mm:ss. getTime produces mm:ss from seconds,
 * getCurTime produces mm:ss.t with tenths, and getPresentTime produces a 14-digit yyyyMMddHHmmss
 * timestamp. Minutes never roll over into hours, so 3700 seconds shows as 61:40.
 */
package com.jx.jzaudioeditor.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换工具类
 */
public class TimeUtil {

    /**
     * 传入音频当前总毫秒数
     */
    public static String getTimeParse(long duration, boolean isTimes) {
        int second;
        //时间是否计算毫秒数的四舍五入
        if (isTimes) {
            // The remainder must exceed 500 to round up, so exactly 500 rounds down. Example: 2600
            // ms gives (int)(3100) / 1000 = 3, while 2500 ms gives 2.
            if ((duration % 1000) > 500) {
                // The cast applies to the sum before dividing. Durations above Integer.MAX_VALUE
                // ms do not survive the int cast.
                second = (int) (duration + 500) / 1000;
            } else {
                second = (int) duration / 1000;
            }
        } else {
            // Without rounding, the fractional second is simply dropped, so 2999 ms gives 2.
            second = (int) duration / 1000;
        }
        return calculateTime(second);
    }


    /**
     * @param time 显示当前时间
     * @return 当前时间以分秒显示
     */
    public static String getTime(int time) {
        StringBuilder s = new StringBuilder();
        if (time == 0) {
            s.append("00:00");
        } else if (time < 60) {
            s.append("00:");
            // Single-digit seconds get a leading zero, so 7 gives "00:07".
            if (time >= 0 && time < 10) {
                s.append("0");
            }
            s.append(time);
        } else {
            // Example: 125 gives fen 2 and miao 5, which formats as "02:05". 600 gives "10:00".
            int fen = time / 60;
            int miao = time % 60;
            if (fen <= 9) {
                if (miao == 0) {
                    s.append("0").append(fen).append(":00");
                } else {
                    s.append("0").append(fen).append(miao < 10 ? ":0" : ":").append(miao);
                }
            } else {
                s.append(fen).append(miao < 10 ? ":0" : ":").append(miao);
            }
        }
        return s.toString();
    }


    /**
     * @return 当前时间
     */
    public static String getPresentTime() {
        Date curDate = new Date(System.currentTimeMillis());
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(curDate);
    }

    //00:00.0
    public static String getCurTime(long duration) {
        StringBuilder sb = new StringBuilder();
        if (duration == 0) {
            return "00:00.0";
        } else if (duration < 1000) {
            sb.append("00:00.");
            // Under one second only tenths are shown, truncated: 950 ms gives "00:00.9".
            sb.append(duration / 100);
        } else {
            int SS = (int) (duration);
            // Example: 65432 ms gives millisecond 4, second 5 and minute 1, which formats as
            // "01:05.4". Tenths are truncated, not rounded.
            int millisecond = SS % 1000 / 100;
            int second = SS / 1000 % 60;
            int minute = SS / 1000 / 60;
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(":");
            } else {
                sb.append(minute);
                sb.append(":");
            }

            if (second < 10) {
                sb.append("0");
                sb.append(second);
            } else {
                sb.append(second);
            }
            sb.append(".");
            sb.append(millisecond);
        }
        return sb.toString();

    }


    /**
     * @param time 计算时间
     */
    public static String calculateTime(int time) {
        StringBuilder builder;
        // From 60 seconds up, the value splits into minutes and seconds. For example, 60 gives
        // "01:00" and 754 gives "12:34".
        if (time >= 60) {
            int m = time / 60;
            int s = time % 60;
            builder = new StringBuilder();
            if (m < 10) {
                if (s < 10) {
                    builder.append("0").append(m).append(":0").append(s);
                } else {
                    builder.append("0").append(m).append(":").append(s);
                }

            } else {
                if (s < 10) {
                    builder.append(m).append(":0").append(s);
                } else {
                    builder.append(m).append(":").append(s);
                }
            }
            return builder.toString();
        } else {
            // Below 60 the minutes part is fixed at "00", so 59 gives "00:59" and 5 gives "00:05".
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
    }
}
