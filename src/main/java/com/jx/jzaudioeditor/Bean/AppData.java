/*
 * Holds one process-wide pair of song lists, one for audio results and one for recordings, each
 * with an optional adapter set by the screen that shows it. The add methods store the caller's own
 * list rather than a copy. deleteSongData removes an item from the audio list only, and then tells
 * the audio adapter to redraw.
 */
package com.jx.jzaudioeditor.Bean;

import com.jx.jzaudioeditor.adapter.DataAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 存放应用产生的数据
 */
public class AppData {
    private List<SongBean> AudioData = new ArrayList<>();
    private List<SongBean> recordData = new ArrayList<>();

    private static volatile AppData instance;
    private DataAdapter audioAdapter = null;
    private DataAdapter recordAdapter = null;

    private AppData() {
    }

    public static AppData getInstance() {
        if (instance == null) {
            synchronized (AppData.class) {
                if (instance == null) {
                    instance = new AppData();
                }
            }
        }
        return instance;
    }

    /**
     * When isRefreshAll is true, the list is sorted newest first in place, so the caller's list is
     * reordered too. The yyyy-MM-dd-HH-mm-ss strings are zero-padded, which makes string order
     * match time order.
     */
    public void addAudioData(List<SongBean> list, boolean isRefreshAll) {
        AudioData = list;
        if (isRefreshAll) {
            Collections.sort(AudioData, (o1, o2) -> o2.getFormatTime().compareTo(o1.getFormatTime()));
        }
    }

    public void addRecordData(List<SongBean> list, boolean isRefreshAll) {
        recordData = list;
        if (isRefreshAll) {
            Collections.sort(recordData, (o1, o2) -> o2.getFormatTime().compareTo(o1.getFormatTime()));
        }
    }

    public List<SongBean> getRecordData() {
        return recordData;
    }

    public List<SongBean> getAudioData() {
        return AudioData;
    }

    public void setAudioAdapter(DataAdapter adapter) {
        audioAdapter = adapter;
    }

    public void setRecordAdapter(DataAdapter adapter) {
        recordAdapter = adapter;
    }

    public void deleteSongData(int pos) {
        try {
            if (audioAdapter != null) {
                AudioData.remove(pos);
                audioAdapter.notifyDataSetChanged();
                audioAdapter.deleteItemHandle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
