/*
 * Holds one result row: a name fixed at construction, a path and duration that can be replaced
 * later, and playback flags with setters.
 */
package com.jx.jzaudioeditor.Function;

/**
 * One result of a job, as the result screen lists it: display name, file path, duration in
 * milliseconds and the row's playback state. A negative progress hides the row's seek bar.
 */
public class FormatBean {
    private String name;
    private String path;
    /**
     * In milliseconds; stays -1 when the row is built with the two-argument constructor, until
     * setDuration gives a value.
     */
    private int duration;
    private String otherName;
    /**
     * Starts at -1, so a new row begins with its seek bar hidden until a progress is set.
     */
    private int progress = -1;
    private boolean canPlay = true;
    private boolean playing;
    private boolean seeking;

    public FormatBean(String name, String path) {
        // Passes -1 as the duration, which keeps it at -1 until setDuration is called.
        this(name, path, -1);
    }

    public FormatBean(String name, String path, int duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * FormatChangeService calls this after copying the result from the cache folder into its save
     * folder and deleting the cached file.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOtherName() {
        return otherName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }
}
