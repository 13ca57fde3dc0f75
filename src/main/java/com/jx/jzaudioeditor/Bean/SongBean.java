/*
 * Describes one audio file for lists and selection: a display name, a path, an int duration where
 * -1 means unknown, a creation string and a millisecond timestamp. A second set of other* fields
 * can stand in for the primary ones, and the getAct* methods choose between the two sets. clone()
 * gives a shallow copy that always starts unselected.
 */
package com.jx.jzaudioeditor.Bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SongBean implements Cloneable {
    private String name;
    private String path = "";
    /**
     * -1 marks an unknown duration; getActDuration() takes it as the signal to fall back on
     * otherDuration.
     */
    private int duration = -1;
    private String createTime;
    private long time;
    private boolean selected = false;
    private boolean isNullAudio = false;
    private String otherPath;
    private int otherDuration = -1;
    private String otherName;
    private boolean isXimaNoFileName = false;

    public SongBean() {
    }

    public SongBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public SongBean(String name, String path, int duration, String createTime, long time) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.createTime = createTime;
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Reads time as epoch milliseconds and formats it in the device's default time zone. A new
     * SimpleDateFormat is made per call because that class is not safe to share between threads.
     * AppData sorts by this string.
     */
    public String getFormatTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return sdf.format(new Date(time));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns otherPath whenever it is non-null, even if it is empty, and returns path only when
     * otherPath is null.
     */
    public String getActFilePath() {
        if (otherPath != null) {
            return otherPath;
        }
        return path;
    }

    public String getOtherPath() {
        return otherPath;
    }

    /**
     * Falls back on otherDuration only when duration is -1. If neither was set the result is still
     * -1, and a duration of 0 is returned unchanged.
     */
    public int getActDuration() {
        if (duration == -1) {
            return otherDuration;
        }
        return duration;
    }

    public String getActName() {
        if (otherName != null) {
            return otherName;
        }
        return name;
    }

    public void setOtherDuration(int otherDuration) {
        this.otherDuration = otherDuration;
    }

    public void setOtherPath(String otherPath) {
        this.otherPath = otherPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public boolean isNullAudio() {
        return isNullAudio;
    }

    public void setNullAudio(boolean nullAudio) {
        isNullAudio = nullAudio;
    }

    public void setXimaNoFileName(boolean ximaNoFileName) {
        isXimaNoFileName = ximaNoFileName;
    }

    public boolean isXimaNoFileName() {
        return isXimaNoFileName;
    }

    /**
     * name must contain a dot: "song.mp3" gives "song" and "a.b.mp3" gives "a.b". With no dot,
     * lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    public String getShortName() {
        return name.substring(0, name.lastIndexOf("."));
    }

    @Override
    public String toString() {
        return "SongBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", duration=" + duration +
                ", createTime='" + createTime + '\'' +
                ", time=" + time +
                ", selected=" + selected +
                ", isNullAudio=" + isNullAudio +
                ", otherPath='" + otherPath + '\'' +
                ", otherDuration=" + otherDuration +
                ", otherName='" + otherName + '\'' +
                '}';
    }

    /**
     * super.clone() copies the fields shallowly, which shares nothing mutable because every field
     * is a primitive or a String. The copy is then marked unselected so it does not inherit the
     * original's selection state.
     */
    @Override
    public Object clone() {
        SongBean o = null;
        try {
            o = (SongBean) super.clone();
            o.setSelected(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
