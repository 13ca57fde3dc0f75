/*
 * Wraps one Android MediaPlayer in a lazily created singleton that plays entries of a FormatBean
 * path list by index. The play methods stop and reset the player, set a new source and prepare
 * asynchronously; the prepared callback starts playback and reports the index through
 * MediaPlayerCallback.startTimer. The currentPlaying index is shared between the play methods and
 * the completion listener, which moves on to the next list entry when a track ends. After
 * destroyMediaPlayer or releaseMediaPlayer, the next getInstance call builds a fresh player.
 */
package com.jx.jzaudioeditor.Function;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Utils.UtilLog;

import java.io.IOException;
import java.util.List;

public class NewMediaPlayer {

    private static final String TAG = "NewMediaPlayer";
    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile NewMediaPlayer instance;

    private MediaPlayer mediaPlayer;

    /**
     * Index into dataList of the track being played, or -1 when none is selected or the list has
     * finished.
     */
    private int currentPlaying = -1;

    /**
     * When true, a completion with a position above zero reports completionOneSong(0) instead of
     * advancing through the list.
     */
    private boolean isDenoise;

    /**
     * Taken from APPSelectData when the singleton is built. It is replaced only through
     * setDataList.
     */
    private List<FormatBean> dataList;

    private MediaPlayerCallback mediaPlayerCallback;

    private NewMediaPlayer() {
        dataList = APPSelectData.getInstance().getFormatSongList();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    public static NewMediaPlayer getInstance() {
        if (instance == null) {
            synchronized (NewMediaPlayer.class) {
                if (instance == null) {
                    instance = new NewMediaPlayer();
                }
            }

        }
        return instance;
    }

    public void setIsDenoise(boolean isDenoise) {
        this.isDenoise = isDenoise;
    }

    /**
     * Returns the player to the idle state (pause, stop, reset) so that setDataSource is legal,
     * then loads either the given path or the current index. Playback and startTimer happen later,
     * in onPrepared.
     */
    private void initAudioAndPlay(String audioPath) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            // A null path means reload the current entry; with currentPlaying 2 this plays
            // dataList.get(2).
            mediaPlayer.setDataSource(audioPath == null ? dataList.get(currentPlaying).getPath() : audioPath);
            // Returns at once; start() must wait for the prepared callback, because starting an
            // unprepared player is an illegal state.
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(TAG, "initAudioAndPlay - onPrepared: ");
                    playVoice();
                    if (mediaPlayerCallback != null) {
                        mediaPlayerCallback.startTimer(currentPlaying);
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d(TAG, "initAudioAndPlay - onError: currentPlaying = " + currentPlaying);
                    if (currentPlaying != -1) {
                        if (mediaPlayerCallback != null) {
                            mediaPlayerCallback.errorSong(currentPlaying);
                        }
                    }
                    // Returning false makes MediaPlayer also call the completion listener, so an
                    // error still runs the advance-to-next logic.
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // A source that fails to open is reported like a playback error, using the index that
            // was being loaded.
            if (currentPlaying != -1 && mediaPlayerCallback != null) {
                mediaPlayerCallback.errorSong(currentPlaying);
            }
        }
    }

    public void setMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback) {
        this.mediaPlayerCallback = mediaPlayerCallback;
    }

    //player setting
    public void playVoice() {
        mediaPlayer.start();
    }

    public void stopVoice() {
        mediaPlayer.pause();
    }

    public void release() {
        mediaPlayer.release();
    }

    /**
     * Same index and paused resumes in place. Same index and playing restarts the track from the
     * beginning by reloading it. A different index switches tracks.
     */
    public void playMusic(int pos) {
        if (pos == currentPlaying) {
            if (!mediaPlayer.isPlaying()) {
                playVoice();
            } else {
                initAudioAndPlay(null);
            }
        } else {
            currentPlaying = pos;
            initAudioAndPlay(dataList.get(pos).getPath());
        }
    }

    /**
     * Always reloads the entry at pos, starts it, then seeks to endProgress in milliseconds.
     * Unlike the other loaders, it registers no error listener of its own.
     */
    public void playMusic(int pos, final int endProgress) {
        currentPlaying = pos;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataList.get(pos).getPath());
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(TAG, "playMusic - onPrepared: ");
                    playVoice();
                    mediaPlayer.seekTo(endProgress);
                    if (mediaPlayerCallback != null) {
                        mediaPlayerCallback.startTimer(currentPlaying);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Listeners
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // In denoise mode, a single clip is being played, so completion is reported as index 0
            // and no next track is loaded.
            if (isDenoise && mp.getCurrentPosition() > 0) {
                if (mediaPlayerCallback != null)
                    mediaPlayerCallback.completionOneSong(0);
            } else {
                // Not yet at the last entry: each branch except currentPlaying == -1 with position
                // equal to duration advances by one. With three entries and currentPlaying 1,
                // entry 2 plays next. From -1 with position not equal to duration, entry 0 plays.
                if (currentPlaying < dataList.size() - 1) {
                    if (mp.getCurrentPosition() != mp.getDuration()) {
                        currentPlaying++;
                        initAudioAndPlay(null);
                    } else if (currentPlaying == -1) {
                        if (mediaPlayerCallback != null)
                            mediaPlayerCallback.completionOneSong(currentPlaying);
                    } else {
                        currentPlaying++;
                        initAudioAndPlay(null);
                    }
                } else {
                    // The last entry finished, for example index 2 of 3. The index resets to -1,
                    // the player goes back to idle, and the callback receives -1.
                    currentPlaying = -1;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (mediaPlayerCallback != null)
                        mediaPlayerCallback.completionOneSong(currentPlaying);
                }
            }
        }
    };

    public List<FormatBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<FormatBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Playback position in milliseconds, as reported by MediaPlayer.
     */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Position in milliseconds; it takes effect only once the player is prepared.
     */
    public void seekTo(int pro) {
        mediaPlayer.seekTo(pro);
    }

    /**
     * Fully tears down the player and clears the singleton so that getInstance creates a new one.
     * An object already held keeps a null player, so obtain it again through getInstance.
     */
    public void destroyMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        instance = null;
    }

    /**
     * Same teardown as destroyMediaPlayer but without the pause and reset steps.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        instance = null;
    }

    /**
     * The pos values passed are list indexes, or -1 after the list has finished playing.
     */
    public interface MediaPlayerCallback {
        void completionOneSong(int pos);

        void startTimer(int pos);

        void errorSong(int pos);
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    public void stopPlayer() {
        mediaPlayer.stop();
    }

    /**
     * Plays an arbitrary path rather than a list entry, seeking to progress before starting.
     * currentPlaying is left unchanged, so the callbacks receive whatever index was last set.
     */
    public void playMusic(String path, final int progress) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(progress);
                    playVoice();
                    if (mediaPlayerCallback != null) {
                        mediaPlayerCallback.startTimer(currentPlaying);
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d(TAG, "initAudioAndPlay - onError: currentPlaying = " + currentPlaying);
                    if (currentPlaying != -1) {
                        if (mediaPlayerCallback != null) {
                            mediaPlayerCallback.errorSong(currentPlaying);
                        }
                    }
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the path with a blocking prepare() and does not start playback. A failure to open the
     * path is only logged, leaving the player unprepared.
     */
    public void setData(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            UtilLog.error(TAG,e.toString());
        }
    }
}
