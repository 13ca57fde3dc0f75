/*
 * Lets the user preview and mix two or three selected songs. Each track plays through its own
 * UtilMediaPlay at a volume set by a vertical seek bar, offset by start delays read from
 * mixLayout, while a background thread scrolls a time ruler in step with playback. Play, scroll
 * and drag actions all pass through playMusic and stopMusic, which share playflag, TraverseX and
 * the tick counters with that thread. Mixing runs on JobExecutor: tracks whose volume is not 1 are
 * first rewritten into a cache folder by an ffmpeg volume command, then an amix filter, with
 * adelay when offsets exist, writes a wav into the mix folder. An existing output file is then
 * handed to NewListenActivity through APPSelectData, and per-path volumes are saved or cleared in
 * the same singleton depending on how the screen is left.
 */
package com.jx.jzaudioeditor.Function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilMediaPlay;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.view.AudioLineView;
import com.jx.jzaudioeditor.view.AudioLineViewSecond;
import com.jx.jzaudioeditor.view.AudioLineViewThird;
import com.jx.jzaudioeditor.view.MixLayout;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

//混音编辑
public class ActivityMix extends AppCompatActivity implements View.OnClickListener, UtilMediaPlay.Endoperation {
    /**
     * At least two entries are required, since indices 0 and 1 are read without a size check and
     * index 2 only when the size exceeds 2.
     */
    private List<SongBean> selectData = APPSelectData.getInstance().getSelectSongs();
    private final List<String> selectPaths = new ArrayList<>();

    private MixLayout mixLayout;
    private LinearLayout btn_mix_back, btnMix;
    private ImageView iv_mix_play;
    private SeekBar verticalSeekBar1, verticalSeekBar2, verticalSeekBar3;
    private TextView tv_verticalSeekBar1_process, tv_verticalSeekBar2_process, tv_verticalSeekBar3_process;

    private TextView tv_music_name1, tv_music_name2, tv_music_name3;

    /**
     * True while preview runs; the scroll thread loops only while it holds, and stopMusic clears
     * it.
     */
    private boolean playflag = false;
    /**
     * With a 1350 px track area, 50 seconds across the width gives 27 px per second.
     */
    public static final int SPAN = 50; //刻度尺代表的总时间是一个基本不变的值

    private MyHorizontalScrollView horizontalScrollView;

    private float distancePerSecond; //刻度尺每秒移动距离
    /**
     * Ruler scroll offset in pixels, advanced by the scroll thread and reset to 0 by
     * stopMusic(true).
     */
    private int TraverseX = 0;
    /**
     * Set when a finger lifts from the ruler, so the next playMusic resumes from the ruler's
     * scroll position instead of the old TraverseX.
     */
    private boolean isTimeViewChange = false;

    /**
     * Created on the main thread, so delayed track starts run there; stopMusic cancels any that
     * have not fired.
     */
    private final Handler handler = new Handler();

    /**
     * Scroll-thread tick counters: count_1 counts ticks since the last carry, count_2 counts ticks
     * since position 0 and drives the periodic resync.
     */
    int count_1, count_2;
    private LinearLayout ll_mix_add;
    private ImageView iv_handle_course;
    private Group group_mix_audio3;

    private AlertDialog tipDialog;
    private UtilThreeStyleDialog backEnquireDialog;

    private String tempConfigPath;
    private UtilsProcessDialog utilsProcessDialog;

    /**
     * Progress-bar offset of the current mixing stage, read by the ffmpeg progress callbacks.
     */
    double currentChangeStartP = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_new);
        // Must follow setContentView because it looks up the status-bar spacer in the inflated
        // layout.
        setRootView();
        bindView();

        initMixLayout();

        initClick();
        play1.setStatus(2);
        play2.setStatus(2);
        play3.setStatus(2);
    }

    private void initMixLayout(){

        // Track area is the screen width less 50 dp; dividing by SPAN gives pixels per second,
        // e.g. 1350 px gives 27 px per second.
        int screenWidth = UtilsSystem.getScreenWidth(this) - UtilsSystem.dp2px(this, 50.0F);
        distancePerSecond = screenWidth / (float) SPAN;

        mixLayout.setData(screenWidth, distancePerSecond);

        // Dragging any track line or touching the ruler pauses without rewinding, so a moved
        // offset or scroll position takes effect on the next play.
        mixLayout.setFirstLineOnTouch(new AudioLineView.onMyTouchEvent() {
            @Override
            public void onMove() {
                stopMusic(false);
            }
        });

        mixLayout.setSecondLineOnTouch(new AudioLineViewSecond.onMyTouchEvent() {
            @Override
            public void onMove() {
                stopMusic(false);
            }
        });

        mixLayout.setThirdLineOnTouch(new AudioLineViewThird.onMyTouchEvent() {
            @Override
            public void onMove() {
                stopMusic(false);
            }
        });

        horizontalScrollView.setOnMyTouchEvent(new MyHorizontalScrollView.onMyTouchEvent() {
            @Override
            public void onDown(int scrollX) {
                stopMusic(false);
            }

            @Override
            public void onUp(int scrollX) {
                isTimeViewChange = true;
            }
        });

        // With two tracks the third row is hidden and the add button shown; pressing it stores the
        // current volumes keyed by file path and closes the screen, and initClick restores them
        // when the screen is built again.
        if (selectData.size() < 3) {
            group_mix_audio3.setVisibility(View.GONE);
            ll_mix_add.setVisibility(View.VISIBLE);
            ll_mix_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (playflag) {
                        stopMusic(true);
                    }

                    if (selectData.size() < 3) {
                        //丢配置
                        APPSelectData.getInstance().setMixConfigureSave(selectData.get(0).getActFilePath(), verticalSeekBar1.getProgress());
                        APPSelectData.getInstance().setMixConfigureSave(selectData.get(1).getActFilePath(), verticalSeekBar2.getProgress());
                    } else {
                        //丢配置
                        APPSelectData.getInstance().setMixConfigureSave(selectData.get(0).getActFilePath(), verticalSeekBar1.getProgress());
                        APPSelectData.getInstance().setMixConfigureSave(selectData.get(1).getActFilePath(), verticalSeekBar2.getProgress());
                        APPSelectData.getInstance().setMixConfigureSave(selectData.get(2).getActFilePath(), verticalSeekBar3.getProgress());
                    }
                    ActivityMix.this.finish();
                }
            });
        } else {
            group_mix_audio3.setVisibility(View.VISIBLE);
        }
    }

    //绑定View
    private void bindView() {

        mixLayout = findViewById(R.id.mix);
        btn_mix_back = findViewById(R.id.btn_mix_back);
        iv_mix_play = findViewById(R.id.iv_mix_play);
        btnMix = findViewById(R.id.mixAudio);
        verticalSeekBar1 = findViewById(R.id.verticalSeekBar1);
        verticalSeekBar2 = findViewById(R.id.verticalSeekBar2);
        verticalSeekBar3 = findViewById(R.id.verticalSeekBar3);
        tv_music_name3 = findViewById(R.id.tv_music_name3);
        tv_music_name2 = findViewById(R.id.tv_music_name2);
        tv_music_name1 = findViewById(R.id.tv_music_name1);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        ll_mix_add = findViewById(R.id.ll_mix_add);
        iv_handle_course = findViewById(R.id.iv_handle_course);
        group_mix_audio3 = findViewById(R.id.group_mix_audio3);
        tv_verticalSeekBar1_process = findViewById(R.id.tv_verticalSeekBar1_process);
        tv_verticalSeekBar2_process = findViewById(R.id.tv_verticalSeekBar2_process);
        tv_verticalSeekBar3_process = findViewById(R.id.tv_verticalSeekBar3_process);
    }

    private void setRootView() {
        /* 设置状态栏为透明，然后设置状态栏占位控件的高度为状态栏高度 */
        UtilsSystem.setTranslucentStatus(this);
        View rootView = findViewById(R.id.ll_mix_view);
        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
        rootViewLayoutParams.height = UtilsSystem.getStatusHeight(this);
        rootView.setLayoutParams(rootViewLayoutParams);
    }

    //点击事件
    private void initClick() {
        btn_mix_back.setOnClickListener(this);
        iv_mix_play.setOnClickListener(this);
        btnMix.setOnClickListener(this);
        iv_handle_course.setOnClickListener(this);

        // Restores saved volumes: for each selected song whose path is a key in the map, the seek
        // bar and label of the same index take the stored value.
        HashMap<String, Integer> map = APPSelectData.getInstance().getMixConfigureSave();
        if (map.size() != 0) {
            Set<String> setKey = map.keySet();
            for (int k = 0; k < selectData.size(); k++) {
                for (String key : setKey) {
                    if (selectData.get(k).getActFilePath().equals(key)) {
                        int valueProgress = map.get(key);
                        if (k == 0) {
                            verticalSeekBar1.setProgress(valueProgress);
                            tv_verticalSeekBar1_process.setText(String.valueOf(valueProgress));
                        }
                        if (k == 1) {
                            verticalSeekBar2.setProgress(valueProgress);
                            tv_verticalSeekBar2_process.setText(String.valueOf(valueProgress));
                        }
                        if (k == 2) {
                            verticalSeekBar3.setProgress(valueProgress);
                            tv_verticalSeekBar3_process.setText(String.valueOf(valueProgress));
                        }
                    }
                }
            }
        }

        //根据每个vertical的seekbar的动静控制mediaplayer的播放音量
        verticalSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Progress is scaled by 0.01 for both channels, so 40 gives a player volume of 0.4.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //还是采用一种办法，一个一个mediaplayer分开设置
                play1.SetVolume(0.01f * progress, 0.01f * progress);
                tv_verticalSeekBar1_process.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        verticalSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                play2.SetVolume(0.01f * progress, 0.01f * progress);
                tv_verticalSeekBar2_process.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        verticalSeekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                play3.SetVolume(0.01f * progress, 0.01f * progress);
                tv_verticalSeekBar3_process.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Names fill the rows in selection order; the third label is hidden when only two songs
        // exist.
        if (selectData != null && selectData.size() > 0) {
            if (selectData.size() < 3) {
                tv_music_name1.setText(selectData.get(0).getName());
                tv_music_name2.setText(selectData.get(1).getName());
                tv_music_name3.setVisibility(View.GONE);
            } else {
                tv_music_name1.setText(selectData.get(0).getName());
                tv_music_name2.setText(selectData.get(1).getName());
                tv_music_name3.setText(selectData.get(2).getName());
            }
        }
    }

    //实现onclik接口
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_handle_course:
                showTipDialog();
                break;
            case R.id.btn_mix_back:
                // Playback is stopped and rewound before the confirm dialog so nothing keeps
                // playing behind it.
                if (playflag) {
                    stopMusic(true);
                }

                // The dialog is built lazily and both its buttons set the field to null, so each
                // press after a dismissal builds a fresh one.
                if (backEnquireDialog == null) {
                    initBackDialog();
                }
                backEnquireDialog.show();
                break;
            case R.id.iv_mix_play:
                // playflag is set before playMusic and startTraverse because both the delayed
                // track starts and the scroll thread's loop read it.
                if (!playflag) {
                    playflag = true;
                    iv_mix_play.setBackgroundResource(R.drawable.icon_29);

                    playMusic();

                    startTraverse();

                } else {
                    stopMusic(true);
                }
                break;
            case R.id.mixAudio:

                // Preview is stopped before mixing so players and ruler are idle while the job
                // runs.
                if (playflag) {
                    stopMusic(true);
                }
                mixAudioNew();
                break;
        }
    }


    /**
     * Scratch result of the carry test in the scroll loop.
     */
    boolean flag = false;
    /**
     * Volatile so a running scroll thread sees a replacement assigned from the main thread.
     */
    private volatile Thread traverseThread;
    /**
     * Starts a background thread that, every 100 ms while playing, advances TraverseX by one tenth
     * of a second's width and posts the scroll to the UI thread, keeping the ruler in step with
     * the players.
     */
    private void startTraverse(){
//每0.1秒需要移动的距离
        final float step = distancePerSecond * 0.1f;
//step的小数部分
        final float stepSpan = step - (int) step;

        // Complement of the fractional part; whichever of the two is smaller picks the carry
        // branch below.
        final float reverseStepSpan = 1 - stepSpan;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                while (playflag && Thread.currentThread() == traverseThread) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Rechecked after the sleep so no scroll is posted once stopMusic ran during
                    // the 100 ms wait.
                    if (playflag && Thread.currentThread() == traverseThread) {

                        // 最小滑动距离X
                        if (stepSpan == 0) {
                            // 没有小数部分，每次滑动整数距离
                            TraverseX = (int) (TraverseX + step);
                        } else {
                            // count_2 keeps counting across carries; every 100 ticks (10 s)
                            // TraverseX is reset to distancePerSecond × 0.1 × count_2, e.g. 27 ×
                            // 0.1 × 100 = 270 px, removing drift left by the whole-pixel steps.
                            count_2++;
                            count_1++;
                            // Fraction above one half: most ticks add int(step)+1 and a periodic
                            // one adds int(step); with step 2.7 (27 px/s) ticks 1 and 2 add 3,
                            // tick 3 adds 2 and resets count_1, giving 8 px per 3 ticks.
                            if (reverseStepSpan < stepSpan) {
                                if (reverseStepSpan * count_1 > stepSpan) {
                                    flag = true;

                                } else {
                                    flag = false;
                                }
                                if (flag) {

                                    TraverseX = TraverseX + (int) (step);
                                    count_1 = 0;
                                } else {
                                    TraverseX = TraverseX + (int) (step) + 1;
                                }
                            } else {
                                // Fraction of one half or less: most ticks add int(step) and a
                                // periodic one adds int(step)+1; with step 2.3 (23 px/s) ticks 1
                                // and 2 add 2, tick 3 adds 3 and resets count_1, giving 7 px per 3
                                // ticks.
                                if (stepSpan * count_1 > reverseStepSpan) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }
                                if (flag) {
                                    TraverseX = TraverseX + (int) (step) + 1;
                                    count_1 = 0;
                                } else {
                                    TraverseX = TraverseX + (int) (step);
                                }
                            }

                            // 每100次（10秒）
                            if (count_2 != 0 && count_2 % 100 == 0) {
                                // 矫正一下TraverseX
                                TraverseX = (int) (distancePerSecond * 0.1 * count_2);
                            }
                        }

                        // View changes must happen on the UI thread; TraverseX is read when the
                        // posted runnable runs, not when it is posted.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                horizontalScrollView.scrollTo(TraverseX, 0);
                            }
                        });
                    }
                }
            }
        };

        // A new thread starts on every play. It ends on its own once playflag turns false or a
        // newer thread replaces it.
        traverseThread = new Thread(runnable);
        traverseThread.start();

    }


    /**
     * Loads each track into its player and starts it at the point matching the ruler, honouring
     * per-track offsets from mixLayout.
     */
    public void playMusic() {
        // After a manual scroll the counters are rebuilt from the scroll position: at 27 px per
        // second, scrollX 135 is 5 s, so count_2 becomes 50 ticks and later resyncs stay in line.
        if (isTimeViewChange) {
            TraverseX = horizontalScrollView.getScrollX();
            count_1 = 0;
            count_2 = (int) (TraverseX / distancePerSecond * 10);
            isTimeViewChange = false;
        }
        // Per-track start offsets in seconds, multiplied by 1000 below; an empty list means all
        // tracks start together.
        final List<Integer> distance = mixLayout.getDistance();
        play1.SetSourcePath(selectData.get(0).getActFilePath(), this, true);
        play2.SetSourcePath(selectData.get(1).getActFilePath(), this, true);

        // The cast applies to the rounded sum, so the start is a whole number of seconds: 135 px
        // at 27 px/s is 5.0, plus 0.5 is 5.5, truncated to 5, giving 5000 ms.
        int playerStart = (int) (TraverseX / distancePerSecond + 0.5) * 1000;

        if (selectData.size() > 2) {
            play3.SetSourcePath(selectData.get(2).getActFilePath(), this, true);
            if (distance.size() == 0) {
                play1.StartPlay(playflag, playerStart);
                play2.StartPlay(playflag, playerStart);
                play3.StartPlay(playflag, playerStart);
            } else {
                // A track whose offset is ahead of the playhead waits the difference and then
                // starts from its beginning; one already reached starts part-way in. With
                // playerStart 5000, an 8 s offset delays by 3000 ms and a 2 s offset starts at
                // 3000 ms.
                if (distance.get(0) * 1000 - playerStart > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play1.StartPlay(playflag, 0);
                        }
                    }, distance.get(0) * 1000 - playerStart);
                } else {
                    play1.StartPlay(playflag, playerStart - distance.get(0) * 1000);
                }
                if (distance.get(1) * 1000 - playerStart > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play2.StartPlay(playflag, 0);
                        }
                    }, distance.get(1) * 1000 - playerStart);
                } else {
                    play2.StartPlay(playflag, playerStart - distance.get(1) * 1000);
                }
                if (distance.get(2) * 1000 - playerStart > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play3.StartPlay(playflag, 0);
                        }
                    }, distance.get(2) * 1000 - playerStart);
                } else {
                    play3.StartPlay(playflag, playerStart - distance.get(2) * 1000);
                }
            }
        } else {
            if (distance.size() == 0) {
                play1.StartPlay(playflag, playerStart);
                play2.StartPlay(playflag, playerStart);
            } else {
                if (distance.get(0) * 1000 - playerStart > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play1.StartPlay(playflag, 0);
                        }
                    }, distance.get(0) * 1000 - playerStart);
                } else {
                    play1.StartPlay(playflag, playerStart - distance.get(0) * 1000);
                }
                if (distance.get(1) * 1000 - playerStart > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play2.StartPlay(playflag, 0);
                        }
                    }, distance.get(1) * 1000 - playerStart);
                } else {
                    play2.StartPlay(playflag, playerStart - distance.get(1) * 1000);
                }
            }
        }
    }


    /**
     * userCheck false pauses at the current spot, as used by drag and scroll; true also rewinds
     * the ruler and counters to 0.
     */
    public void stopMusic(boolean userCheck) {
        // Clearing playflag ends the scroll thread's loop at its next check.
        playflag = false;
        iv_mix_play.setBackgroundResource(R.drawable.icon_28);
        // Drops delayed starts queued by playMusic that have not fired, so no track begins after
        // stop.
        handler.removeCallbacksAndMessages(null);
        if (selectData.size() > 2) {
            play1.StopPlay();
            play2.StopPlay();
            play3.StopPlay();
        } else {
            play1.StopPlay();
            play2.StopPlay();
        }
        if (userCheck) {
            count_2 = 0;
            count_1 = 0;
            TraverseX = 0;
            horizontalScrollView.scrollTo(0, 0);
        }

    }

    /**
     * 显示一个对话框
     */
    private void showTipDialog() {
        // Built anew on each press and released when its button is tapped.
        tipDialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.mix_tip_dialog, null);
        tipDialog.setView(view);
        Button btn_mix_tip_yes = view.findViewById(R.id.btn_mix_tip_yes);
        btn_mix_tip_yes.setOnClickListener(view1 -> {
            tipDialog.dismiss();
            tipDialog = null;
        });
        tipDialog.show();

        WindowManager.LayoutParams layoutParams;
        Window window = tipDialog.getWindow();
        // Transparent window background so only the inflated layout's own shape shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is the screen width divided by 1.34, about 75%; 1080 px gives 805 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.34);
        window.setAttributes(layoutParams);
        tipDialog.setCancelable(false);
    }

    // 混音方法
    private void mixAudioNew() {
        //初始化
        {
            // Cache folder holds volume-adjusted copies and is deleted in the final ffmpeg
            // callback.
            tempConfigPath = getCacheDir().getPath() + AppAudioPath.tempConfigMixPath;
            FileUtils.confirmFolderExist(tempConfigPath);
            FileUtils.confirmFolderExist(AppAudioPath.MixPath);
        }

        List<Integer> distance = mixLayout.getDistance();

        List<Float> volumes = new ArrayList<>();


        // All three volumes are read even with two tracks; index i matches selectData order.
        volumes.add(verticalSeekBar1.getProgress() * 0.01f);

        volumes.add(verticalSeekBar2.getProgress() * 0.01f);

        volumes.add(verticalSeekBar3.getProgress() * 0.01f);

        utilsProcessDialog = new UtilsProcessDialog(this, getLayoutInflater());
        utilsProcessDialog.loadDialog(false);

        String outPutPath = AppAudioPath.MixPath + "/" + FileUtils.getUniqueAlias(true) + "@混音.wav";

        // The job runs off the main thread; its boolean only reports whether an exception was
        // thrown, while the main-thread result is judged by whether the output file exists.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {

            @Override
            public Boolean run() {
                try {
                    List<String> stringList = new ArrayList<>();
                    // The progress bar is split into one slice per track plus one for the final
                    // mix: with three tracks each slice is 25, track i fills i×25 to (i+1)×25 and
                    // the mix 75 to 100.
                    final double eachChangeProgress = 100D / (selectData.size() + 1);
                    currentChangeStartP = 0;

                    HashMap<String, Integer> sendMap = APPSelectData.getInstance().getSendMap();
                    // Cleared and refilled with the selected song names on every mix.
                    sendMap.clear();
                    for (int i = 0; i < selectData.size(); i++) {

                        currentChangeStartP = i * eachChangeProgress;

                        SongBean songBean = selectData.get(i);

                        UtilBehaviorLog.setSendMapData(songBean.getName(), sendMap);

                        String willMixPath = songBean.getActFilePath();  //真实将会去混音的音频路径

                        // 音量不为1时先生成调整音量后的临时音频，混音结束后删除
                        if (volumes.get(i) != 1f) {
                            // The temp copy keeps the source file's type under a new name inside
                            // the cache folder.
                            String oldPath = new File(willMixPath).getName();
                            String willToMix = tempConfigPath + "/" + FileUtils.getUniqueAliasButSameType(oldPath);
                            // The copy is checked right after exec returns and a failed run
                            // deletes its partial file; a track whose copy is missing is left out
                            // of the mix inputs.
                            NativeLib.exec(FFMPEGCommand.setVolumeCom(willMixPath, volumes.get(i), willToMix), new NativeLib.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(String s) {
                                    FileUtils.deleteFile(new File(willToMix));
                                }

                                @Override
                                public void onProgress(float progress) {
                                    // ffmpeg progress 0–100 is mapped into this track's slice; 50%
                                    // on track 1 with slices of 25 shows 37.
                                    updateDialogProcess((int) (eachChangeProgress * progress / 100 + currentChangeStartP));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            if (new File(willToMix).exists()) {
                                stringList.add(willToMix);
                            }
                        } else {
                            stringList.add(willMixPath);
                            // A track used as-is fills its whole slice at once.
                            updateDialogProcess((int) (currentChangeStartP + eachChangeProgress));
                        }
                    }

                    // After the loop this is the start of the last slice, where the final mix
                    // reports progress.
                    currentChangeStartP+=eachChangeProgress;

                    FFCmdParams cmdParams = new FFCmdParams();
                    int duration_1 = 0, duration_2 = 0, duration_3 = 0;
                    realDuration = 0;
                    // Each input adds -i and its path in order, so filter input j matches
                    // stringList position j; a null file info makes requireNonNull throw, which
                    // the catch turns into false.
                    for (int j = 0; j < stringList.size(); j++) {
                        if (j == 0) {
                            duration_1 = (int) Objects.requireNonNull(NativeLib.getFileInfo(stringList.get(0))).getDuration();
                        } else if (j == 1) {
                            duration_2 = (int) Objects.requireNonNull(NativeLib.getFileInfo(stringList.get(1))).getDuration();
                        } else {
                            duration_3 = (int) Objects.requireNonNull(NativeLib.getFileInfo(stringList.get(2))).getDuration();
                        }
                        cmdParams.append("-i").append(stringList.get(j));
                    }

                    cmdParams.append("-filter_complex");

                    // Without offsets amix combines every input and lasts as long as the longest
                    // one.
                    if (distance.size() == 0) {
                        cmdParams.append("amix=inputs=" + stringList.size()
                                + ":duration=longest")
                                .append(outPutPath);
                    } else {
                        //有delay
                        String params = "";
                        // Each input gets an adelay of its offset in milliseconds, written twice
                        // as left|right channel delays, and is relabelled aud i: offsets [0, 3]
                        // give
                        // [0]adelay=delays=0|0[aud0];[1]adelay=delays=3000|3000[aud1];[aud0][aud1]amix=inputs=2.
                        for (int i = 0; i < distance.size(); i++) {

                            if (i == 0) {
                                // The offset is added to that track's length, giving the time it
                                // ends in the mix.
                                duration_1 += distance.get(i) * 1000;
                            } else if (i == 1) {
                                duration_2 += distance.get(i) * 1000;
                            } else {
                                duration_3 += distance.get(i) * 1000;
                            }

                            params += "[" + i + "]adelay=delays="
                                    + distance.get(i) * 1000 + "|" + distance.get(i) * 1000 + "[aud" + i + "];";
                        }
                        if (distance.size() == 2) {
                            params += "[aud0][aud1]amix=inputs=2";
                        }
                        if (distance.size() == 3) {
                            params += "[aud0][aud1][aud2]amix=inputs=3";
                        }
                        cmdParams.append(params).append(outPutPath);
                    }

                    // Both branches yield the largest of the three end times.
                    if (duration_1 > duration_2) {
                        realDuration = Math.max(duration_1, duration_3);
                    } else {
                        realDuration = Math.max(duration_2, duration_3);
                    }

                    // The cache folder is removed whether the mix succeeds or fails.
                    NativeLib.exec(cmdParams, new NativeLib.Callback() {
                        @Override
                        public void onSuccess() {
                            //删除缓存
                            FileUtils.deleteDirectory(new File(tempConfigPath));
                        }

                        @Override
                        public void onFailure(String s) {
                            Log.d("mixAudioNew", "onError: s = " + s);
                            //删除缓存
                            FileUtils.deleteDirectory(new File(tempConfigPath));

                        }

                        @Override
                        public void onProgress(float progress) {
                            // Final mix progress fills the last slice, 75 to 100 with three
                            // tracks.
                            updateDialogProcess((int) (eachChangeProgress * progress / 100 + currentChangeStartP));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Exception e) {
                    return false;
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean aBoolean) {
                {
                    // The progress dialog is closed before either outcome is shown.
                    if (utilsProcessDialog != null) {
                        utilsProcessDialog.finish();
                        utilsProcessDialog = null;
                    }

                    // Output name is the part after the last slash; a missing duration is stored
                    // as -1.
                    if (new File(outPutPath).exists()) {        //跳转至试听界面
                        String realName = outPutPath.substring(outPutPath.lastIndexOf('/') + 1);
                        AudioAttr audioAttr = NativeLib.getFileInfo(outPutPath);
                        int duration = audioAttr != null ? (int) audioAttr.getDuration() : -1;
                        // The format song list is fetched, the stored list cleared and a
                        // FormatBean for the result appended, then NewListenActivity starts with
                        // function_name set to mix.
                        List<FormatBean> ac = APPSelectData.getInstance().getFormatSongList();
                        APPSelectData.getInstance().clearFormatSongs();
                        ac.add(new FormatBean(realName, outPutPath, duration));

                        Intent intent = new Intent(ActivityMix.this, NewListenActivity.class);
                        intent.putExtra("function_name", "mix");
                        startActivity(intent);
                    } else { //混音失败
                        new UtilsToast(ActivityMix.this, "音频混音失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Ignores progress once onMainThread has cleared the dialog field.
     */
    private void updateDialogProcess(int progress) {
        if (utilsProcessDialog != null) {
            utilsProcessDialog.progress(progress);
        }
    }

    /**
     * System back follows the same stop-then-confirm path as the on-screen back button, without
     * calling super.
     */
    @Override
    public void onBackPressed() {
        if (playflag) {
            stopMusic(true);
        }

        if (backEnquireDialog == null) {
            initBackDialog();
        }
        backEnquireDialog.show();
    }

    /**
     * Posts to the UI thread, so it can be called from a worker; shows the failure toast and
     * closes the screen.
     */
    private void errorHandle() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new UtilsToast(ActivityMix.this, "音频混音失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                ActivityMix.this.finish();
            }
        });
    }

    /**
     * One player per track row; play3 gets a source only when a third song exists.
     */
    private final UtilMediaPlay play1 = new UtilMediaPlay();
    private final UtilMediaPlay play2 = new UtilMediaPlay();
    private final UtilMediaPlay play3 = new UtilMediaPlay();

    /**
     * Largest end time among the delayed tracks, set by mixAudioNew.
     */
    private int realDuration = 0;

    @Override
    public void error() {

    }


    /**
     * Player callback; once none of the three players reports isRead, playback is stopped and the
     * ruler rewound.
     */
    @Override
    public void result() {
        if (!play1.isRead() && !play2.isRead() && !play3.isRead()) {
            stopMusic(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops players and cancels pending delayed starts before the activity goes away.
        if (playflag) {
            stopMusic(true);
        }
        super.onDestroy();
    }


    /**
     * The left button only dismisses; the right one also clears saved mix volumes and closes the
     * screen, so initClick finds nothing to restore next time.
     */
    private void initBackDialog() {
        backEnquireDialog = new UtilThreeStyleDialog(this);
        backEnquireDialog.create(getResources().getString(R.string.dialog_tip),
                "当前页面配置将清除，是否返回上一级页面？", "取消", "确定");
        backEnquireDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                backEnquireDialog.finish();
                backEnquireDialog = null;
            }

            @Override
            public void rightBtn() {
                backEnquireDialog.finish();
                backEnquireDialog = null;
                APPSelectData.getInstance().clearMixSave();
                finish();
            }
        });
        backEnquireDialog.setCanceledOnTouchOutside(false);
    }
}
