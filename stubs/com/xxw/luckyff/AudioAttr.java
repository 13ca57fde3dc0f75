package com.xxw.luckyff;

/**
 * Stand-in for the FFmpeg wrapper library's stream info (not served by any registry): bit rate in
 * bit/s, sample rate in Hz, channel count and duration in milliseconds, as ffprobe reports them.
 */
public class AudioAttr {
    private final int bitrate;
    private final int sampleRate;
    private final int channels;
    private final long duration;

    public AudioAttr(int bitrate, int sampleRate, int channels, long duration) {
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.duration = duration;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "AudioAttr{bitrate=" + bitrate + ", sampleRate=" + sampleRate + ", channels=" + channels
                + ", duration=" + duration + "}";
    }
}
