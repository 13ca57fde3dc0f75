package com.jx.jzaudioeditor;

/**
 * Build settings read by the app. isDebug switches UtilLog output on; release builds keep it off.
 */
public final class BuildConfig {
    public static final boolean isDebug = false;
}
