package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's ad SDK (an ad service, not rebuilt): shows no ads and keeps the last
 * configuration it is given.
 */
public class TTAdSdk {
    private static TTAdConfig config;

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
