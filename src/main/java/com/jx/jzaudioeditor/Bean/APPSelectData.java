/*
 * Keeps one process-wide store of the user's current selections and per-operation settings, shared
 * across screens through getInstance(). Selected songs, one current song, selected Voice items and
 * several string-keyed maps live here. The getters return the live collections, so a caller that
 * changes a returned list or map changes what every other screen sees. Screens register through
 * the setters. refreshData(int) then pushes a click-data refresh to each registered receiver, and
 * refreshData() notifies the single VideoCall. This class never drops a registered receiver by
 * itself.
 */
package com.jx.jzaudioeditor.Bean;

import com.jx.jzaudioeditor.Fragment.AudioFragment;
import com.jx.jzaudioeditor.Fragment.NewMusicLibraryFragment;
import com.jx.jzaudioeditor.Fragment.SystemFileFragment;
import com.jx.jzaudioeditor.Function.EasySearchActivity;
import com.jx.jzaudioeditor.Function.FormatBean;
import com.jx.jzaudioeditor.Function.FullSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class APPSelectData {
    private int needToChange;
    /**
     * Volatile so that the double-checked locking in getInstance() cannot hand another thread a
     * partly constructed object.
     */
    private static volatile APPSelectData instance;
    private final List<Voice> selectVideos = new ArrayList<>();
    private final List<SongBean> selectSongBeans = new ArrayList<>();
    private final HashMap<String, Integer> sendMap = new HashMap<>();
    private SongBean songBean = null;
    private AudioFragment fg_audio = null;
    private NewMusicLibraryFragment fg_musicLibrary = null;
    private AudioFragment fg_myFile = null;
    private SystemFileFragment fg_system = null;
    private VideoCall normalCall;
    private EasySearchActivity easySearchActivity;
    private FullSearchActivity fullSearchActivity;
    private boolean isNeedToClean = true;
    private List<FormatBean> formatSongList;

    private final HashMap<String, Integer> hashMap = new HashMap<>();
    private final Map<String, AudioUpdateData> data = new HashMap<>();
    private final HashMap<String, Integer> musicSongCountMap = new HashMap<>();
    private final HashMap<String, Integer> opusFormatMap = new HashMap<>();

    /**
     * Private, so the only instance comes from getInstance().
     */
    private APPSelectData() {
    }

    public List<Voice> getSelectVideos() {
        return selectVideos;
    }

    public void setNeedToClean(boolean needToClean) {
        isNeedToClean = needToClean;
    }

    public boolean isNeedToClean() {
        return isNeedToClean;
    }

    public void setNeedToChange(int type) {
        needToChange = type;
    }

    public int getNeedToChange() {
        return needToChange;
    }

    public static APPSelectData getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (APPSelectData.class) {
                if (instance == null) {
                    instance = new APPSelectData();
                }
            }
        }
        return instance;
    }

    public void setFg_audio(AudioFragment fg_audio) {
        this.fg_audio = fg_audio;
    }

    public void setFg_musicLibrary(NewMusicLibraryFragment fg_musicLibrary) {
        this.fg_musicLibrary = fg_musicLibrary;
    }

    public void setFg_myFile(AudioFragment fg_myFile) {
        this.fg_myFile = fg_myFile;
    }

    public void setFg_system(SystemFileFragment fg_system) {
        this.fg_system = fg_system;
    }

    /**
     * Calls refreshClickData(typeFromZero) on the registered fragments first and then on the
     * search activities, skipping any that are null. An activity is also skipped once
     * isDestroyed() reports true, so a destroyed activity still referenced here is not touched.
     */
    public void refreshData(int typeFromZero) {
        if (fg_audio != null) {
            fg_audio.refreshClickData(typeFromZero);
        }

        if (fg_musicLibrary != null) {
            fg_musicLibrary.refreshClickData(typeFromZero);
        }

        if (fg_myFile != null) {
            fg_myFile.refreshClickData(typeFromZero);
        }

        if (fg_system != null) {
            fg_system.refreshClickData(typeFromZero);
        }

        if (easySearchActivity != null && !easySearchActivity.isDestroyed()) {
            easySearchActivity.refreshClickData(typeFromZero);
        }

        if (fullSearchActivity != null && !fullSearchActivity.isDestroyed()) {
            fullSearchActivity.refreshClickData(typeFromZero);
        }

    }

    /**
     * Notifies only the VideoCall set through setNormalCall, and does nothing when none is set.
     */
    public void refreshData() {
        if (normalCall != null) {
            normalCall.refreshClickData();
        }
    }

    public void clearVideoSelectSongs() {
        selectVideos.clear();
    }

    public interface VideoCall {
        void refreshClickData();
    }

    public void setNormalCall(VideoCall videoCall) {
        this.normalCall = videoCall;
    }

    public void setEasySearchActivity(EasySearchActivity activity) {
        this.easySearchActivity = activity;
    }

    public void setFullSearchActivity(FullSearchActivity activity) {
        this.fullSearchActivity = activity;
    }

    public void addSelectSong(SongBean bean) {
        selectSongBeans.add(bean);
    }

    public List<SongBean> getSelectSongs() {
        return selectSongBeans;
    }

    public void clearSelectSongs() {
        selectSongBeans.clear();
    }

    public void setSong(SongBean bean) {
        songBean = bean;
    }

    public SongBean getSong() {
        return songBean;
    }

    /**
     * Does nothing until the list has been requested, because getFormatSongList() creates it
     * lazily.
     */
    public void clearFormatSongs() {
        if (formatSongList != null) {
            formatSongList.clear();
        }
    }

    public List<FormatBean> getFormatSongList() {
        if (formatSongList == null) {
            formatSongList = new ArrayList<>();
        }
        return formatSongList;
    }

    /**
     * Collects the null-audio entries first and removes them afterwards, because removing from
     * selectSongBeans inside the for-each loop would throw ConcurrentModificationException.
     * removeAll matches by equals, which SongBean does not override, so only these exact objects
     * are dropped, including repeated references to one object.
     */
    public void clearNullAudio() {
        List<SongBean> needRemove = new ArrayList<>();
        for (SongBean bean : selectSongBeans) {
            if (bean.isNullAudio()) {
                needRemove.add(bean);
            }
        }
        selectSongBeans.removeAll(needRemove);
    }

    /**
     * Keyed by path, so setting the same path again overwrites the earlier index.
     */
    public void setMixConfigureSave(String path, int index) {
        hashMap.put(path, index);
    }

    public HashMap<String, Integer> getMixConfigureSave() {
        return hashMap;
    }

    public void clearMixSave() {
        hashMap.clear();
    }

    public void setMergeConfigureSave(String path, AudioUpdateData data) {
        this.data.put(path, data);
    }

    public Map<String, AudioUpdateData> getMergeConfigureSave() {
        return data;
    }

    public void clearMergeSave() {
        data.clear();
    }

    public void clearHashMap() {
        sendMap.clear();
    }

    public HashMap<String, Integer> getSendMap() {
        return sendMap;
    }

    public void clearCountMap() {
        musicSongCountMap.clear();
    }

    public HashMap<String, Integer> getCountMap() {
        return musicSongCountMap;
    }

    /**
     * Builds a JSON string from musicSongCountMap without changing the map, leaving out zero
     * counts. For example, {a=2, b=0} yields {"a":2}, and an empty or all-zero map yields {}.
     */
    public String getPureCountMap() {
        Set<String> keySet = musicSongCountMap.keySet();
        Map<String, Integer> countMap = new HashMap<>();
        for (String key : keySet) {
            int value = musicSongCountMap.get(key);
            if (value != 0) {
                countMap.put(key, value);
            }
        }
        JSONObject jsonObject = new JSONObject(countMap);
        return jsonObject.toString();
    }

    public HashMap<String, Integer> getOpusFormatMap() {
        return opusFormatMap;
    }

    public void clearOutFormatMap() {
        opusFormatMap.clear();
    }
}
