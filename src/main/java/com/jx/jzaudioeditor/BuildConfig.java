package com.jx.jzaudioeditor;

/**
 * Build settings read by the app. isDebug switches UtilLog output on; release builds keep it off.
 */
public final class BuildConfig {
    public static final boolean isDebug = false;
    /**
     * Where the app's server answers (config, account, pay, music library, logs, time, updates).
     * The system property jz.server.url overrides it; by default it is the stand-in server
     * (stubs/standin/AppServer) on this machine.
     */
    public static final String SERVER_URL = System.getProperty("jz.server.url", "http://127.0.0.1:18765");
}
