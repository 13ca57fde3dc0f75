/*
 * Holds one process-wide instance with the merge feature's selection state: the chosen file
 * entries, their song info and shown paths, plus copies of the all-files, my-files and per-library
 * song lists that the selection screens read. Loaders fill the copies through the AddAll methods,
 * or through prepareMusicLibMap followed by one musicLibMapForEach call per library key. Each
 * selection screen registers through a setter, and refreshData then asks every registered screen
 * to redraw its click state. clearData empties and drops the lists and resets the instance, so the
 * next getInstance call starts from a new object.
 */
package com.jx.jzaudioeditor.Fragment.mergebusiness;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.SystemFileFragment;
import com.jx.jzaudioeditor.Function.EasySearchActivity;
import com.jx.jzaudioeditor.Function.FullSearchActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理拼接功能 已加载的文件列表数据
 */
public class MergeSelectData {

    /**
     * volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile MergeSelectData instance = null;

    // 选中 音频列表中 音频地址
    public List<AbstractMap.SimpleEntry<Boolean, String[]>> currentFileList = new ArrayList<>();
    // 选中 音频地址 对应的歌曲信息
    public HashMap<String, SongBean> currentFileSongs = new HashMap<>();
    // 选中的音频
    public List<String> showPath = new ArrayList<>();
    // 全部文件列表
    private List<SongBean> allFile_list = new ArrayList<>();
    // 我的文件列表
    private List<SongBean> myFile_list ;
    // 音乐库列表
    private HashMap<Integer,List<SongBean>> musicLib_list;
    // 其它
    public List<SongBean> otherSelectList = new ArrayList<>();
    // 多媒体列表
    private AudioSeparateSelectFragment mediaFrag;
    // 我的文件列表
    private AudioSeparateSelectFragment myFileFrag;
    // 音乐库列表
    private MusicLibSeparSelectFragment musicLibFrag;
    // 系统文件列表
    private SystemFileFragment systemFileFragment;
    // 搜索
    private EasySearchActivity easySearchActivity;
    // 搜索结果
    private FullSearchActivity fullSearchActivity;

    /**
     * Double-checked locking: the unlocked null test skips the lock once the object exists, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static MergeSelectData getInstance(){
        if (instance == null){
            synchronized (MergeSelectData.class){
                if (instance == null){
                    instance = new MergeSelectData();
                }
            }
        }
        return instance;
    }

    public List<SongBean> getAllFile_list() {
        return allFile_list;
    }

    /**
     * Returns null until myFileListAddAll has run, because myFile_list has no initial value; a new
     * instance after clearData starts out the same way.
     */
    public List<SongBean> getMyFile_list() {
        return myFile_list;
    }

    /**
     * Replaces rather than appends: the list is cleared, then what each bean's clone() returns is
     * added instead of the caller's bean object; a null copyList throws from the for-each loop.
     */
    public void allFileListAddAll(List<SongBean> copyList){
        if (allFile_list == null){
            allFile_list = new ArrayList<>();
        }
        allFile_list.clear();

        for (SongBean bean : copyList){
            allFile_list.add((SongBean) bean.clone());
        }
    }
    /**
     * Same replace-then-clone steps as allFileListAddAll; the null check matters here because
     * myFile_list starts out null.
     */
    public void myFileListAddAll(List<SongBean> copyList){
        if (myFile_list == null){
            myFile_list = new ArrayList<>();
        }
        myFile_list.clear();

        for (SongBean bean : copyList){
            myFile_list.add((SongBean) bean.clone());
        }
    }

    public HashMap<Integer, List<SongBean>> getMusicLib_list() {
        return musicLib_list;
    }

    /**
     * Must run before any musicLibMapForEach call, since that method puts into musicLib_list with
     * no null check; it also drops the entries of any earlier load.
     */
    public void prepareMusicLibMap(){
        if (musicLib_list == null){
            musicLib_list = new HashMap<>();
        }

        musicLib_list.clear();
    }

    /**
     * Stores cloned beans under the library key; a repeated key replaces the earlier list, and an
     * empty eachList still stores an empty list.
     */
    public void musicLibMapForEach(Integer key,List<SongBean> eachList){
        List<SongBean> list = new ArrayList<>();
        for (SongBean bean : eachList) {
            list.add((SongBean) bean.clone());
        }
        musicLib_list.put(key,list);
    }

    /**
     * Each list is cleared and then set to null in the order below; if any step throws, the steps
     * after it are skipped and the exception is printed, but instance is still reset.
     */
    public void clearData(){
        // 清空 所有文件列表
        try {
            allFile_list.clear();
            allFile_list = null;
            // 清空 我的文件列表
            myFile_list.clear();
            myFile_list = null;
            // 清空 音乐库列表
            musicLib_list.clear();
            musicLib_list = null;
            // 清空 其他
            currentFileList.clear();
            currentFileList = null;
            currentFileSongs.clear();
            currentFileSongs = null;
            showPath.clear();
            showPath = null;

        }catch (Exception e){
            e.printStackTrace();
        }

        // With the singleton dropped, getInstance next builds a new object; a caller still holding
        // the old one sees its nulled fields.
        instance = null;
    }

    public void setMediaFrag(AudioSeparateSelectFragment mediaFrag) {
        this.mediaFrag = mediaFrag;
    }

    public void setMyFileFrag(AudioSeparateSelectFragment myFileFrag) {
        this.myFileFrag = myFileFrag;
    }

    public void setMusicLibFrag(MusicLibSeparSelectFragment musicLibFrag) {
        this.musicLibFrag = musicLibFrag;
    }

    /**
     * Fragments are only checked for null, while the two activities are also skipped once
     * destroyed, so a finished search screen is not asked to refresh.
     */
    public void refreshData(){
        // 刷新多媒体文件
        if (mediaFrag != null){
            mediaFrag.refreshClickData();
        }
        // 刷新音乐库文件
        if (musicLibFrag != null){
            musicLibFrag.refreshClickData();
        }
        // 刷新我的文件
        if (myFileFrag != null){
            myFileFrag.refreshClickData();
        }
        // 刷新 系统文件 内存卡
        if (systemFileFragment != null){
            systemFileFragment.refreshClickData();
        }
        // 刷新搜索模块
        if (easySearchActivity != null && !easySearchActivity.isDestroyed()){
            easySearchActivity.refreshClickData();
        }
        // 刷新全匹配搜索
        if (fullSearchActivity != null && !fullSearchActivity.isDestroyed()){
            fullSearchActivity.refreshClickData();
        }
    }

    public void setSystemFileFragment(SystemFileFragment systemFileFragment) {
        this.systemFileFragment = systemFileFragment;
    }

    public void setEasySearchActivity(EasySearchActivity easySearchActivity) {
        this.easySearchActivity = easySearchActivity;
    }

    public void setFullSearchActivity(FullSearchActivity fullSearchActivity) {
        this.fullSearchActivity = fullSearchActivity;
    }
}
