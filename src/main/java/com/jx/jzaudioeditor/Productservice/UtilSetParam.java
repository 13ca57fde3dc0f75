/*
 * Reads the channel and the version name from the app's own package and copies them into
 * ProServiceInfo, whose getVersion_information needs both. The Set methods store whatever was
 * read, null included, and return whether a value was found.
 */
package com.jx.jzaudioeditor.Productservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Channel and version read from the app's own package: the channel is the manifest meta-data
 * "CHANNEL", the version is versionName.
 */
public class UtilSetParam {

    public static String GetLocalChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data or no "CHANNEL" entry; Bundle.getString also
            // returns null when the entry is not a string.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String GetLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A null channel is stored too, which clears any earlier channel and leaves
     * getVersion_information returning null.
     */
    public static boolean SetLocalChannelName(Context context) {
        String channel = GetLocalChannelName(context);
        ProServiceInfo.getInstance().setChannelName(channel);
        return channel != null;
    }

    /**
     * Stores the version name read above; returns false when it could not be read, in which case
     * null is stored.
     */
    public static boolean SetLocalVersionCode(Context context) {
        String version = GetLocalVersionName(context);
        ProServiceInfo.getInstance().setVersionName(version);
        return version != null;
    }
}
