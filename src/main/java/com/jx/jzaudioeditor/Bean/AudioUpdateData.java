package com.jx.jzaudioeditor.Bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One song of the merge list with its own edits: fade in and fade out in seconds, volume and speed
 * as factors (1 leaves the song as it is).
 */
public class AudioUpdateData {
    private final SongBean song;
    private float fadeIn = 0;
    private float fadeOn = 0;
    private float volume = 1;
    private float speed = 1;

    public AudioUpdateData(SongBean song) {
        this.song = song;
    }

    public SongBean getSong() {
        return song;
    }

    public float getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(float fadeIn) {
        this.fadeIn = fadeIn;
    }

    public float getFadeOn() {
        return fadeOn;
    }

    public void setFadeOn(float fadeOn) {
        this.fadeOn = fadeOn;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * The edits that change the song, keyed as the merge reads them, in the order they are
     * applied: FadeIn, FadeOn, volume, speed. Speed comes last so the fade-out still starts from
     * the song's own duration.
     */
    public Map<String, Float> getTotalAudioUpdateData() {
        Map<String, Float> map = new LinkedHashMap<>();
        if (fadeIn > 0) {
            map.put("FadeIn", fadeIn);
        }
        if (fadeOn > 0) {
            map.put("FadeOn", fadeOn);
        }
        if (volume != 1) {
            map.put("volume", volume);
        }
        if (speed != 1) {
            map.put("speed", speed);
        }
        return map;
    }
}
