/*
 * Wrappers around android.util.Log that forward a message only when BuildConfig.isDebug is true
 * and otherwise drop it.
 */
package com.jx.jzaudioeditor.Utils;

import android.util.Log;

import com.jx.jzaudioeditor.BuildConfig;

public class UtilLog {
    public static void warn(String TAG, String msg) {
        if (BuildConfig.isDebug) {
            Log.w(TAG, msg);
        }
    }

    public static void debug(String TAG, String msg) {
        if (BuildConfig.isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String TAG, String msg) {
        if (BuildConfig.isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String TAG, String msg) {
        if (BuildConfig.isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void verbose(String TAG, String msg) {
        if (BuildConfig.isDebug) {
            Log.v(TAG, msg);
        }
    }

}
