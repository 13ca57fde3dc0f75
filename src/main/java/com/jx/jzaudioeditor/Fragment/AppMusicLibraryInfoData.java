/*
 * Holds one shared list of MusicInfoBean entries for the music library, reached through
 * getInstance; callers replace the whole list with setMusicInfoBeanList and read it back with
 * getMusicInfoBeanList.
 */
package com.jx.jzaudioeditor.Fragment;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.MusicInfoBean;

import java.util.ArrayList;
import java.util.List;

/// 新的音乐库所需要用到的缓存信息
public class AppMusicLibraryInfoData {


    private AppMusicLibraryInfoData(){
    }

    // 单例对象
    private static volatile AppMusicLibraryInfoData instance;

    private List<MusicInfoBean> musicInfoBeanList = new ArrayList<>();

    public List<MusicInfoBean> getMusicInfoBeanList() {
        return musicInfoBeanList;
    }

    public void setMusicInfoBeanList(List<MusicInfoBean> data) {
        this.musicInfoBeanList = data;
    }

    // 单例方法
    public static AppMusicLibraryInfoData getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field and the second null check inside the lock
            // mean only one instance is built, even if threads race past the first check.
            synchronized (APPSelectData.class){
                if (instance == null) {
                    instance = new AppMusicLibraryInfoData();
                }
            }
        }
        return instance;
    }
}
