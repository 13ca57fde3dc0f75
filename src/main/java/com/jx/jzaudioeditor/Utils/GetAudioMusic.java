package com.jx.jzaudioeditor.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Database.AudioDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Finds audio files: the system media list, the app's own output folder, each music app's
 * download folder, and the files WeChat, QQ, Ximalaya and Bodian keep under Android/data (read
 * through the granted document tree and copied into the cache). Folder scans add to getData().
 */
public class GetAudioMusic {

    private final Context context;
    private final List<SongBean> data = new ArrayList<>();
    private final FolderFileFilter filter = new FolderFileFilter();

    public GetAudioMusic(Context context) {
        this.context = context;
    }

    /**
     * What the folder scans of this instance have found so far.
     */
    public List<SongBean> getData() {
        return data;
    }

    public boolean isMusic(File file) {
        return file.isFile() && filter.accept(file);
    }

    /**
     * The song for a file, its day (yyyy-MM-dd) as createTime, for grouping by date.
     */
    public SongBean fileToMusic(File file) {
        long time = file.lastModified();
        return new SongBean(file.getName(), file.getPath(), FileUtils.getFileTime(file),
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time)), time);
    }

    /**
     * Every audio file under path and its subfolders.
     */
    public List<SongBean> getAllFile(String path) {
        List<SongBean> list = new ArrayList<>();
        scan(new File(path), list);
        return list;
    }

    public List<SongBean> getRecordData(String path) {
        return getAllFile(path);
    }

    public List<SongBean> getNewWxFile(String path) {
        return getAllFile(path);
    }

    /**
     * Adds the audio files of one music app's folder to getData().
     */
    public void getMusicLibraryFile(String path) {
        scan(new File(path), data);
    }

    /**
     * Ximalaya keeps its downloads without a file type: each file is copied into the cache as
     * name.xm and listed under that copy.
     */
    public void getBeforeA10XimaFile(String path, Context context) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                getBeforeA10XimaFile(file.getPath(), context);
            } else if (isMusic(file)) {
                data.add(fileToMusic(file));
            } else if (!file.getName().contains(".")) {
                DocumentFile document = DocumentFile.fromFile(file);
                addCopy(data, fileUriUtils.uriToFileApiQInXima(document, context), document, true);
            }
        }
    }

    private void scan(File folder, List<SongBean> list) {
        File[] files = folder.listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, list);
            } else {
                list.add(fileToMusic(file));
            }
        }
    }

    /**
     * Reads the system's audio list into the audio table.
     */
    public void getAudioList() {
        List<SongBean> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && isMusic(new File(path))) {
                    list.add(fileToMusic(new File(path)));
                }
            }
        }
        AudioDatabase.getInstance(context).getAudioDao().addAll(list);
    }

    public List<SongBean> getWXReceiveFile(Context context, Uri uri) {
        return getReceiveFile(context, uri, "com.tencent.mm/MicroMsg/Download", false);
    }

    public List<SongBean> getQQReceiveFile(Context context, Uri uri) {
        return getReceiveFile(context, uri, "com.tencent.mobileqq/Tencent/QQfile_recv", false);
    }

    public List<SongBean> getXimaReceiveFile(Context context, Uri uri) {
        return getReceiveFile(context, uri, "com.ximalaya.ting.android/files/download", true);
    }

    public List<SongBean> getBodianReceiveFile(Context context, Uri uri) {
        return getReceiveFile(context, uri, "cn.wenyu.bodian/files/BodianMusic/music", false);
    }

    /**
     * Walks from the granted Android/data tree down to folder and copies each audio document
     * found below it into the cache; with noType, documents without a file type too (as name.xm).
     */
    private List<SongBean> getReceiveFile(Context context, Uri treeUri, String folder, boolean noType) {
        List<SongBean> list = new ArrayList<>();
        DocumentFile dir = DocumentFile.fromTreeUri(context, treeUri);
        for (String name : folder.split("/")) {
            dir = dir == null ? null : dir.findFile(name);
        }
        if (dir != null) {
            readDocuments(context, dir, noType, list);
        }
        return list;
    }

    private void readDocuments(Context context, DocumentFile dir, boolean noType, List<SongBean> list) {
        for (DocumentFile document : dir.listFiles()) {
            String name = document.getName();
            if (document.isDirectory()) {
                readDocuments(context, document, noType, list);
            } else if (name != null && filter.accept(new File(name))) {
                addCopy(list, fileUriUtils.uriToFileApiQ(document, context), document, false);
            } else if (noType && name != null && !name.contains(".")) {
                addCopy(list, fileUriUtils.uriToFileApiQInXima(document, context), document, true);
            }
        }
    }

    /**
     * Lists the cache copy of a document under the document's own time.
     */
    private void addCopy(List<SongBean> list, File copy, DocumentFile document, boolean ximaNoFileName) {
        if (copy != null) {
            copy.setLastModified(document.lastModified());
            SongBean song = fileToMusic(copy);
            song.setXimaNoFileName(ximaNoFileName);
            list.add(song);
        }
    }
}
