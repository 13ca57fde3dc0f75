/*
 * Plain data holder for one music entry: an id, a name in two forms, image bytes, a path string, a
 * sort value and an isSet flag that starts at 0.
 */
package com.jx.jzaudioeditor.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicInfoBean {
    private int id;
    private byte[] musicImg;
    private String musicName;
    private String musicNameEn;
    private String musicPath;
    private int sort;
    private int isSet = 0;

    public MusicInfoBean() {
    }

    /**
     * The parameter order puts musicNameEn before musicName, the reverse of the field order, so
     * callers must pass the two names in that order.
     */
    public MusicInfoBean(int id, String musicNameEn, String musicName, byte[] musicImg, String musicPath, int sort) {
        this.id = id;
        this.musicNameEn = musicNameEn;
        this.musicName = musicName;
        this.musicImg = musicImg;
        this.musicPath = musicPath;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public byte[] getMusicImg() {
        return musicImg;
    }

    public void setMusicImg(byte[] musicImg) {
        this.musicImg = musicImg;
    }

    public String getMusicPath() {
        return musicPath;
    }

    /**
     * Splits musicPath on commas into a new, mutable list, so changing the list never touches
     * musicPath. For example, "a.mp3,b.mp3" gives [a.mp3, b.mp3]. String.split drops trailing
     * empty pieces, and a null musicPath throws NullPointerException.
     */
    public List<String> getMusicPathList() {
        return new ArrayList<>(Arrays.asList(musicPath.split(",")));
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }

    public String getMusicNameEn() {
        return musicNameEn;
    }

    public void setMusicNameEn(String musicNameEn) {
        this.musicNameEn = musicNameEn;
    }
}
