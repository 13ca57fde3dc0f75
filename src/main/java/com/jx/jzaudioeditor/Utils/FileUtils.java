package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.PathFileData;
import com.jx.jzaudioeditor.Bean.SongBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File and folder helpers: existence, copy, rename, delete, unique names, durations and the
 * folder listing behind the phone-storage browser.
 */
public class FileUtils {

    // Formats that can be registered as a ringtone, notification or alarm sound.
    private static final List<String> RING_TYPES = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "amr", "flac", "m4r");

    // Last time value handed out by getUniqueAlias; each call takes a larger one.
    private static long lastAliasTime = 0;

    public static boolean checkFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * 确保文件夹存在，不存在则创建（含上级目录）
     */
    public static void confirmFolderExist(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Copies srcPath to dstPath, overwriting it. The target folder must exist.
     */
    public static boolean copyFile(String srcPath, String dstPath) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies srcPath into folder dirPath under the name fileName, creating the folder first.
     */
    public static boolean fileCopy(String srcPath, String dirPath, String fileName) {
        confirmFolderExist(dirPath);
        return copyFile(srcPath, dirPath + File.separator + fileName);
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            file.delete();
        }
    }

    /**
     * Deletes the folder's contents and then the folder itself.
     */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        dir.delete();
    }

    /**
     * Deletes a single file; a null or missing file is left alone.
     */
    public static boolean deleteFileSafely(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Tells the media scanner about a new or renamed file.
     */
    public static void notifyRefreshFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Duration in milliseconds as the platform retriever reads it, or -1 when it cannot.
     */
    public static int getFileTime(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileInputStream fis = new FileInputStream(file)) {
            retriever.setDataSource(fis.getFD());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return (value != null && value.matches("\\d+")) ? Integer.parseInt(value) : -1;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A name part that no other call in this process returns. With isTime it reads as a date and
     * time down to the millisecond, such as 20240102150405123; otherwise it is the plain
     * millisecond count.
     */
    public static synchronized String getUniqueAlias(boolean isTime) {
        long now = System.currentTimeMillis();
        if (now <= lastAliasTime) {
            now = lastAliasTime + 1;
        }
        lastAliasTime = now;
        if (isTime) {
            return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(now));
        }
        return String.valueOf(now);
    }

    /**
     * A unique name with the extension of fileName: "a.mp3" gives "1704179045123.mp3".
     */
    public static String getUniqueAliasButSameType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return getUniqueAlias(false) + (dot < 0 ? "" : fileName.substring(dot));
    }

    /**
     * Name part for a generated silent clip.
     */
    public static String getNullAudioName() {
        return getUniqueAlias(true);
    }

    /**
     * Output name for a result made from several inputs: a unique alias, "@" and the function
     * name, with the extension of fileName. ("xx.wav", "合并") gives "20240102150405123@合并.wav".
     */
    public static String formatFileName(String fileName, String functionName) {
        return getUniqueAlias(true) + "@" + functionName + fileName.substring(fileName.lastIndexOf('.'));
    }

    public static boolean isSongCanBeRing(String fileName) {
        String type = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return RING_TYPES.contains(type);
    }

    /**
     * Fills pathFileData for the folder at path: folders first, then the files the filter accepts
     * whose size is above fileSize (isGreater) or below it, each group sorted by name. Every entry
     * holds {name, path}; every file also gets a SongBean keyed by its path. showPath becomes the
     * storage root followed by one segment per folder below it.
     */
    public static void getFileList(PathFileData pathFileData, String path, FolderFileFilter filter, boolean isGreater, long fileSize) {
        pathFileData.currentFileList.clear();
        pathFileData.currentFileSongs.clear();
        pathFileData.showPath.clear();

        pathFileData.showPath.add(AppAudioPath.path);
        if (path.startsWith(AppAudioPath.path)) {
            for (String segment : path.substring(AppAudioPath.path.length()).split("/")) {
                if (!segment.isEmpty()) {
                    pathFileData.showPath.add(segment);
                }
            }
        }

        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (File file : files) {
            String[] item = new String[]{file.getName(), file.getPath()};
            if (file.isDirectory()) {
                pathFileData.currentFileList.add(new AbstractMap.SimpleEntry<>(true, item));
            } else if (isGreater ? file.length() > fileSize : file.length() < fileSize) {
                pathFileData.currentFileList.add(new AbstractMap.SimpleEntry<>(false, item));
                long time = file.lastModified();
                pathFileData.currentFileSongs.put(file.getPath(), new SongBean(file.getName(), file.getPath(),
                        getFileTime(file), dayFormat.format(new Date(time)), time));
            }
        }
    }

    /**
     * Path made of the segments 0 to index of showPath, as getFileList builds them.
     */
    public static String joinPath(List<String> showPath, int index) {
        StringBuilder builder = new StringBuilder(showPath.get(0));
        for (int i = 1; i <= index; i++) {
            builder.append('/').append(showPath.get(i));
        }
        return builder.toString();
    }

    /**
     * Name of the folder directly under the storage root on the way to clickPath.
     */
    public static String getFirstClickDirectory(String clickPath) {
        String rest = clickPath.substring(AppAudioPath.path.length() + 1);
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    /**
     * Name of the folder clickPath points at.
     */
    public static String getLastClickDirectory(String clickPath) {
        return clickPath.substring(clickPath.lastIndexOf('/') + 1);
    }

    public static boolean hasAndroidDataPermission(Context context) {
        return fileUriUtils.hasAndroidDataPermission(context);
    }

    public static void startForDirectoryPermission(Activity activity, int requestCode, String path) {
        fileUriUtils.startForDirectoryPermission(activity, requestCode, path);
    }

    public static String contentChangePath(Context context, String uri) {
        return fileUriUtils.contentChangePath(context, uri);
    }
}
