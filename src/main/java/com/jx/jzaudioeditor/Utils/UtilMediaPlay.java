/*
 * Wraps one MediaPlayer for the whole object's life with three flags: playing, isRead (a source is
 * loaded) and isSuccessPlay (no playback error so far). The expected order is SetSourcePath, then
 * StartPlay, then PausePlay or StopPlay. StopPlay, or completion with auto-stop, resets the player
 * so another source can be loaded. The error listener releases the player and sets isSuccessPlay
 * to false for good, so the guarded methods become no-ops and SetSourcePath returns at once.
 * volumeGradient drives a fade with a ValueAnimator, and clearHandleTask cancels that fade along
 * with the caller's Handler tasks.
 */
package com.jx.jzaudioeditor.Utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

public class UtilMediaPlay {
    private final MediaPlayer mPlayer;
    private int totalTime;
    private boolean playing;
    private boolean isRead = false;
    private boolean isSuccessPlay = true;
    private ValueAnimator animator;
    /**
     * With a status of 2, SetSourcePath registers no error listener, so errors never set
     * isSuccessPlay to false or release the player.
     */
    private int status = 0;
    private Handler handler;

    /**
     * 设置状态，status为2时不注册播放错误监听
     */
    public void setStatus(int status) {
        this.status = status;
    }


    public UtilMediaPlay() {
        playing = false;
        mPlayer = new MediaPlayer();
    }

    public long getCurrentTime() {
        return mPlayer.getCurrentPosition();
    }

    public boolean isSuccessPlay() {
        return isSuccessPlay;
    }

    public void setSeekTo(int time) {
        mPlayer.seekTo(time);
    }

    /**
     * 是否已加载音源
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * setDataSource needs an idle player, which is why StopPlay and auto-stop reset it. isRead is
     * set before prepare and cleared if loading throws.
     */
    public void SetSourcePath(String Path, Endoperation endoperation, boolean isAutoStop) {
        // After an error has released the player, no new source can be loaded into this instance.
        if (!isSuccessPlay) return;
        playing = false;
        isRead = true;
        isSuccessPlay = true;
        try {
            mPlayer.setDataSource(Path);
            mPlayer.prepare();
            // The listener is attached after prepare, so a failure in setDataSource or prepare is
            // thrown into the catch below rather than reported through endoperation.error.
            if (status != 2) {
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (endoperation != null) {
                            endoperation.error();
                        }
                        isSuccessPlay = false;
                        //return false才是调用OnComplete
                        mPlayer.stop();
                        mPlayer.reset();
                        mPlayer.release();
                        return false;
                    }
                });
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Auto-stop returns the player to idle and clears isRead so the next
                    // SetSourcePath can succeed. Without it, the player stays completed with its
                    // source still loaded.
                    if (isAutoStop) {
                        isRead = false;
                        playing = false;
                        clearHandleTask();
                        mPlayer.stop();
                        mPlayer.reset();
                    }
                    if (endoperation != null) {
                        endoperation.result();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            isRead = false;
        }
    }

    /**
     * Plays only when the caller passes true and a source loaded without error. A start at or
     * beyond the duration, for example start 5000 on a 4000 ms clip, returns without playing.
     * Otherwise playback begins and then seeks to start, and totalTime is refreshed from the
     * duration.
     */
    public void StartPlay(boolean isSuccess, int start) {
        if (isSuccess) {
            if (isRead && isSuccessPlay) {
                int time = mPlayer.getDuration();
                totalTime = time;
                if (start >= time) return;
                playing = true;
                mPlayer.start();
                mPlayer.seekTo(start);
            }
        }
    }

    public void PausePlay() {
        if (playing && isSuccessPlay) {
            mPlayer.pause();
            playing = false;
        }
    }

    /**
     * A paused player is not stopped or reset here because playing is already false, so its source
     * stays loaded. Handler tasks and the fade are cleared in every case.
     */
    public void StopPlay() {
        if (playing && isSuccessPlay) {
            mPlayer.stop();
            mPlayer.reset();
            playing = false;
            isRead = false;
        }
        clearHandleTask();
    }

    private void clearHandleTask() {
        // Removes every callback and message on the handler given to setHandle, not only ones
        // posted by this class.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 音量调节
     */
    public void SetVolume(float left, float right) {
        if (isSuccessPlay) {

            mPlayer.setVolume(left, right);
        }
    }

    public int getTotalTime() {
        return totalTime;
    }

    /**
     * 播放速度
     */
    public void SetPlaySpeed(float speed) {
        if (isSuccessPlay) {

            // Below API 23 the speed change is skipped without notice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams m = mPlayer.getPlaybackParams();
                m.setSpeed(speed);
                mPlayer.setPlaybackParams(m);
            }
        }
    }


    public void setHandle(Handler handler) {
        this.handler = handler;
    }

    public void volumeGradient(float vStart, float vEnd, long time) {
        if (isSuccessPlay) {
            // Cancelling the previous fade fires its onAnimationCancel, which jumps to that fade's
            // end volume before the new fade starts.
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(vStart, vEnd);
            animator.setDuration(time);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                try {
                    float f = (float) animation.getAnimatedValue();
                    mPlayer.setVolume(f, f);
                } catch (Exception e) {
                    // If setVolume throws, for example on a released player, the fade stops
                    // itself.
                    animation.cancel();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end volume is set explicitly so the final level is exactly vEnd.
                    mPlayer.setVolume(vEnd, vEnd);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    try {
                        mPlayer.setVolume(vEnd, vEnd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * Unlike SetPlaySpeed, setSpeed and setPitch check neither isSuccessPlay nor the API level,
     * and they pass a freshly built PlaybackParams instead of the player's current one.
     */
    public void setSpeed(float speed) {
        mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    /**
     * 音调调节
     */
    public void setPitch(float pitch) {
        mPlayer.setPlaybackParams(new PlaybackParams().setPitch(pitch));
    }

    /**
     * Callbacks from SetSourcePath: result runs on completion, and error runs from the error
     * listener when one is registered.
     */
    public interface Endoperation {
        void result();

        void error();
    }

}
