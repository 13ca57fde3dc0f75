package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's ad SDK configuration (an ad service, not rebuilt): it carries the data
 * string the old ad-permission screen sets.
 */
public class TTAdConfig {
    final String data;

    private TTAdConfig(String data) {
        this.data = data;
    }

    public static class Builder {
        private String data;

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(data);
        }
    }
}
