/*
 * Maps paths under /storage/emulated/0/ to Storage Access Framework content URIs by dropping that
 * prefix and percent-encoding slashes; contentChangePath() goes back the other way. It also opens
 * the folder picker to request tree grants and checks for a persisted read grant on Android/data.
 * For content URIs, the uriToFile helpers copy the document into the app cache directory and
 * return the copy.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.jx.jzaudioeditor.Bean.AppAudioPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class fileUriUtils {

    /**
     * 判断是否开启了Android/data/的读权限
     *
     * @param context 上下文
     * @return 是否Android/data权限
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static boolean hasAndroidDataPermission(Context context) {
        List<UriPermission> persistedUriPermissions =
                context.getContentResolver().getPersistedUriPermissions();
        // True only for a read grant whose URI equals the Android/data tree URI exactly (%3A is
        // ':' and %2F is '/'), so a grant on a subfolder or on another tree does not count.
        for (UriPermission uriPermission : persistedUriPermissions) {
            if (uriPermission.isReadPermission()) {
                if (uriPermission.getUri()
                        .toString()
                        .equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 取得DocumentFile，便于往Android /data/写文件
     * 如果没有权限，执行{@link #startFor(String, Activity, int)}，得到权限
     *
     * @param context 上下文
     * @param path    文件路径
     * @return DocumentFile
     */
    public static DocumentFile getDoucmentFile(Context context, String path) {
        // The URI from changeToUri() is always rooted in the Android/data tree, so this only fits
        // paths under that folder.
        return DocumentFile.fromSingleUri(
                context,
                Uri.parse(
                        changeToUri(path)));
    }

    /**
     * 转文件路径为uri，同时去掉末尾的/
     * @param path 文件路径
     * @return uri
     */
    public static String changeToUri(String path) {
        // Example: /storage/emulated/0/Android/data/com.a/ loses its trailing slash, then the
        // storage prefix, then has its slashes encoded, ending in
        // document/primary%3AAndroid%2Fdata%2Fcom.a; a path without the prefix only has its
        // slashes encoded.
        return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A"
                + (path.endsWith("/") ? path.substring(0, path.length() - 1) : path)
                .replace("/storage/emulated/0/", "").replace("/", "%2F");
    }
    /**
     * Gives a tree URI rooted at the path itself and keeps any trailing slash:
     * /storage/emulated/0/Music/a/ becomes tree/primary%3AMusic%2Fa%2F.
     */
    public static String changeToUri3(String path) {
        return "content://com.android.externalstorage.documents/tree/primary%3A"
                + (path.replace("/storage/emulated/0/", "")).replace("/", "%2F");
    }


    /**
     * 打开权限界面
     * @param path 初始目录的文件路径
     * @param activity 发起请求的Activity
     * @param REQUEST_CODE_FOR_DIR 请求码
     */
     public static void startFor(String path, Activity activity, int REQUEST_CODE_FOR_DIR) {
        Uri parse = Uri.parse(changeToUri(path));
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // The starting-folder extra is added only on API 26 and later; the picker's result comes
        // back to the activity's onActivityResult with the given request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, parse);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
    }
    public static void startForRoot(Activity activity, int REQUEST_CODE_FOR_DIR) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
        Log.d("TAG", "startForRoot: documentFile = " + documentFile.getParentFile());
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // Unlike startFor(), this sets the starting-folder extra without checking the API level.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile.getUri());//设置初始URI
        activity.startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
    }

    public static void startForDirectoryPermission(Activity activity, int REQUEST_CODE_FOR_DIR, String path) {
        // A path that does not exist on disk is replaced by the Download folder under
        // AppAudioPath.path as the picker's starting point.
        Uri uri = new File(path).exists() ?
                Uri.parse(changeToUri3(path)) :
                Uri.parse(changeToUri3(AppAudioPath.path + "/Download"));
        DocumentFile documentFile=  DocumentFile.fromTreeUri(activity, uri);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile.getUri());
        }
        activity.startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
    }

    /**
     * 转文件路径为uri，同时去掉末尾的/
     *
     * @param path 文件路径
     * @return uri
     */
    public static String changeDirectoryToUri(String path) {
        // Produces the same string as changeToUri() for the same input.
        return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/" +
                "document"+
                "/primary%3A"+(path.endsWith("/") ? path.substring(0, path.length() - 1) : path)
                        .replace("/storage/emulated/0/", "").replace("/", "%2F") ;
    }

    public static File uriToFileApiQ(DocumentFile documentFile, Context context) {
        File file = null;
        if(documentFile==null){
            return null;
        }
        //android10以上转换
        if (documentFile.getUri().getScheme().equals("file")) {
            file = new File(documentFile.getUri().getPath());
        } else if (documentFile.getUri().getScheme().equals("content")) {
            //把文件保存到沙盒
            try {
                // Only the last name segment is kept, e.g. a/b/song.mp3 becomes song.mp3, and the
                // copy overwrites any cache file with that name.
                String displayName = baseName(documentFile.getName());
                Uri uri = documentFile.getUri();
                ContentResolver contentResolver = context.getContentResolver();
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                try (InputStream is = contentResolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(cache)) {
                    byte[] buf = new byte[1024];
                    int c;
                    // Copies in 1 KB chunks until read() returns -1; file is set only after the
                    // whole copy, so any exception leaves the result null.
                    while ((c = is.read(buf)) > 0) {
                        fos.write(buf, 0, c);
                    }
                    file = cache;
                }
            } catch (Exception e) {
                Log.w("ggg", "error" + e.getMessage());
                e.printStackTrace();
            }
        }
        return file;
    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    public static String contentChangePath(Context context, String uri) {
        // Keeps what follows the first ':', e.g. primary:Music/a.mp3 becomes
        // /storage/emulated/0/Music/a.mp3; with no ':', the whole string is appended.
        return "/storage/emulated/0/" + uri.substring(uri.indexOf(':') + 1);
    }

    public static File uriToFileApiQInXima(DocumentFile documentFile, Context context) {
        File file = null;
        if(documentFile==null){
            return null;
        }
        //android10以上转换
        if (documentFile.getUri().getScheme().equals("file")) {
            String fileName = documentFile.getName();
            Log.d("没有后缀的文件", "getXimaFiles: 在APP缓存路径下，复制保存文件");
            // Both branches append .xm to the name, so track is cached as track.xm.
            fileName = fileName + ".xm";
            FileUtils.copyFile(documentFile.getUri().getPath(), context.getCacheDir().getAbsolutePath() + "/" + fileName);
            file = new File(context.getCacheDir().getAbsolutePath(),  fileName);
        } else if (documentFile.getUri().getScheme().equals("content")) {
            //把文件保存到沙盒
            try {
                Log.d("没有后缀的文件", "getXimaFiles: 把文件复制到沙盒目录");
                String fileName = baseName(documentFile.getName());
                fileName = fileName + ".xm";
                Uri uri = documentFile.getUri();
                ContentResolver contentResolver = context.getContentResolver();
                File cache = new File(context.getCacheDir().getAbsolutePath(), fileName);
                try (InputStream is = contentResolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(cache)) {
                    byte[] buf = new byte[1024];
                    int c;
                    while ((c = is.read(buf)) > 0) {
                        fos.write(buf, 0, c);
                    }
                    file = cache;
                }
            } catch (Exception e) {
                Log.w("ggg", "error" + e.getMessage());
                e.printStackTrace();
            }
        }
        return file;
    }
}
