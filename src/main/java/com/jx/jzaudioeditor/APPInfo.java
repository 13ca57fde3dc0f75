package com.jx.jzaudioeditor;

/**
 * Base addresses of the app's server. All of them come from BuildConfig.SERVER_URL, the one
 * build setting that says where the server answers.
 */
public class APPInfo {

    public static class AppID {
        // Account, config and pay calls.
        public static final String urlBase = BuildConfig.SERVER_URL;
        // Music-library info.
        public static final String wssBase = BuildConfig.SERVER_URL;
        // Pay and behaviour logs.
        public static final String dataPbeBase = BuildConfig.SERVER_URL;
        // The user's web centre (invoices), opened after a password-free login.
        public static final String myCenter = BuildConfig.SERVER_URL + "/MyCenter/Index";
        // The exchange-code page, opened after a password-free login.
        public static final String wc_exchange = BuildConfig.SERVER_URL + "/MyCenter/Exchange";
    }

    /**
     * The same path and query on the configured server, for addresses that the code names
     * (a time server, an update server).
     */
    public static String onServer(String url) {
        java.net.URI uri = java.net.URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return BuildConfig.SERVER_URL + uri.getRawPath() + query;
    }
}
