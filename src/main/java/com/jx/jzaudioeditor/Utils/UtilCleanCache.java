/*
 * Measures and deletes three storage areas: the internal cache directory, the external cache
 * directory when external storage is mounted, and the app-private "listen" directory.
 * getTotalCacheSize adds their recursive sizes and formats the total as megabytes with two
 * decimals. clearAllCache removes the same three trees through deleteDir.
 */
package com.jx.jzaudioeditor.Utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 清除缓存数据
 */
public class UtilCleanCache {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize= getFolderSize(context.getCacheDir());
        Log.d("Cache", "cache路径" +context.getCacheDir());
        Log.d("Cache", "内部存储"+cacheSize);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize+=getFolderSize(context.getExternalCacheDir());
            Log.d("Cache", "外部+内部存储" + cacheSize);

        }
        // getDir creates the "listen" directory if it does not exist, so it always counts, at size
        // 0 when empty.
        cacheSize+=getFolderSize(context.getDir("listen",Context.MODE_PRIVATE));
        return getFormatSize(cacheSize);
    }

    /**
     * 递归计算目录大小
     */
    public static long getFolderSize(File file){
        long size = 0;
        try {
            // listFiles returns null for a non-directory, a null file or an I/O error. The loop
            // then throws, the catch logs it, and whatever was summed so far is returned, which is
            // 0 in that case.
            File[]fileList = file.listFiles();
            for (File f : fileList) {
            	// 如果下面还有文件
                if (f.isDirectory()) {
                    size = size + getFolderSize(f);
                } else {
                    size = size + f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 格式化单位
     */
    public static String getFormatSize(long size) {
        // Whole MB, then the leftover KB as two decimal places of a MB. For example, 5632 KB gives
        // m=5, kbs=512, "5.50M"; kbs=5 gives "5.00".
        long kiloByte = size/1024;
        // Sizes are truncated to whole KB first, so anything under 1024 bytes counts as 0.
        int m = (int) (kiloByte / 1024);
        int kbs = (int) (kiloByte % 1024);
        Log.d("Cache", "m" + m);
        Log.d("Cache", "kbs" + kbs);
        String valueOf = String.valueOf(kbs * 100 / 1024);
        // kbs * 100 / 1024 is 0..99, so a single digit gets a leading zero and two digits pass
        // unchanged.
        if (valueOf.length() >= 2) {
            valueOf = valueOf.substring(0, 2);
        } else {
            valueOf = "0" + valueOf;
        }
        return m + "." + valueOf + "M";
    }

    /**
     * 清除缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        deleteDir(context.getDir("listen",Context.MODE_PRIVATE));
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // Recursion is depth-first and stops at the first child that fails to delete,
                // leaving the remaining entries in place.
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory passed in is removed as well, so each cache root is deleted along with its
        // contents; a plain file is simply deleted.
        return dir != null && dir.delete();
    }

}
