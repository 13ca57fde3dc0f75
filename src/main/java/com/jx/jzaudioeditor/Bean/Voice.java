package com.jx.jzaudioeditor.Bean;

/**
 * One video found on the device, as the video list shows it: file path, duration in
 * milliseconds, file name, the date it was last modified and whether it is selected.
 */
public class Voice {
    private String path;
    private int duration;
    private String name;
    private String createTime;
    private boolean selected = false;

    public Voice() {
    }

    public Voice(String path, int duration, String name, String createTime) {
        this.path = path;
        this.duration = duration;
        this.name = name;
        this.createTime = createTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getIsSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
