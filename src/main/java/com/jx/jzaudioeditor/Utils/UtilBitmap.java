package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing helpers. Files go out through the app's FileProvider (authority
 * com.jx.jzaudioeditor.fileProvider in the manifest), so the receiving app can read them.
 */
public class UtilBitmap {

    public static final String FILE_PROVIDER_AUTHORITY = "com.jx.jzaudioeditor.fileProvider";

    /**
     * Opens the system share sheet for the audio file at path.
     */
    public static void openSystemShareMusic(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
