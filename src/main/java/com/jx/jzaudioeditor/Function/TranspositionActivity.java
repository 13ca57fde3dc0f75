/*
 * Previews an audio file and renders a copy with changed pitch and speed. Playback runs through
 * UtilMediaPlay, and a Timer posts to a main-thread Handler every 100 ms so the seek bar follows
 * the player. The generate button stops playback and opens a progress dialog. startTranspose then
 * runs two stages on a background job: SoundTouch shifts pitch into a cache WAV, and an FFmpeg
 * command changes that WAV's speed into the saved file. The callbacks and the cancel dialog record
 * their outcome in isError and isCancelStop, which the job checks between stages. If the app is in
 * the background when the job ends, the screen switch or failure message waits in flags until
 * onResume.
 */
package com.jx.jzaudioeditor.Function;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Foreground;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilCancelingDialog;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilMediaPlay;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.databinding.ActivityTranspositionBinding;
import com.sundy.soundtouch.SoundTouch;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TranspositionActivity extends AppCompatActivity {
    private static final String TAG = "TranspositionActivity";
    private ActivityTranspositionBinding binding;
    private String songName;
    /**
     * Length from the "time" extra, or -1 when absent; it is the seek bar maximum, whose progress
     * is shown as progress / 1000 seconds.
     */
    private int duration;
    private String songPath;//原始音频路径
    private String tempOutputPath;//处理过程中临时文件路径
    private UtilMediaPlay utilMediaPlay;
    /**
     * Read by the timer thread on every tick, so only ticks that see it true move the seek bar.
     */
    private boolean isPlay;
    /**
     * True while the user drags the seek bar, so timer ticks don't pull the thumb back to the
     * player position mid-drag.
     */
    private boolean isSeekBarSlide;
    private Timer timer;
    private UtilThreeStyleDialog backEnquireDialog;
    private UtilsProcessDialog progressDialog;
    private UtilTwoStyleDialog confirmCancelDialog;
    private UtilCancelingDialog cancelingDialog;
    /**
     * Written on the main thread by the cancel dialog and read by the background job between
     * stages.
     */
    private volatile boolean isCancelStop;
    private boolean isError;
    /**
     * Set when a render succeeds while the app is in the background; onResume consumes it to open
     * the listen screen.
     */
    private boolean isNeedToJumpAct = false;
    private String savePath;
    /**
     * Set when a render fails while the app is in the background, so onResume can repeat the
     * failure message.
     */
    private boolean isFailChange = false;
    //播放器音调
    private float mediaPlayerPitch = 1.0f;

    /**
     * Views may only be touched on the main thread, so timer ticks arrive here as messages; any
     * message refreshes the bar, but only while a player exists and reports a successful start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message msg) {

            if ((utilMediaPlay != null) && (utilMediaPlay.isSuccessPlay())) {
                long now = utilMediaPlay.getCurrentTime();
                binding.sbAudioTransposition.setProgress((int) now);
            }
        }
    };


    /**
     * Makes the status bar translucent and gives a placeholder view the status bar's height, so
     * content starts below it.
     */
    private void setRootView() {
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = binding.llTranspositionView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        binding.llTranspositionView.setLayoutParams(layoutParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTranspositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootView();
        // initData must run first: initEven uses duration for the bar maximum and initPlayAudio
        // uses songPath.
        initData();
        initEven();
        initPlayAudio();
    }

    /**
     * Builds and starts a player only when none exists, so after stopAudioPlay clears it the next
     * play click builds a fresh one starting at 0.
     */
    private void initPlayAudio() {
        if (utilMediaPlay == null) {
            utilMediaPlay = new UtilMediaPlay();
            utilMediaPlay.SetSourcePath(songPath, new UtilMediaPlay.Endoperation() {
                // At the end of playback the bar returns to 0, the player pauses and the play icon
                // is restored, ready to replay from the start.
                @Override
                public void result() {
                    isPlay = false;
                    //滚动条滑动到头
                    binding.sbAudioTransposition.setProgress(0);
                    utilMediaPlay.PausePlay();
                    binding.ivPlayStatus.setBackgroundResource(R.drawable.icon_28);
                }

                // If the player reports an error, the time labels and seek bar are hidden, since
                // they have no position to show.
                @Override
                public void error() {
                    binding.tvTimeStart.setVisibility(View.INVISIBLE);
                    binding.tvTimeEnd.setVisibility(View.INVISIBLE);
                    binding.sbAudioTransposition.setVisibility(View.INVISIBLE);
                }
            }, false);
            // isPlay is set before the timer is scheduled, so the first tick, fired with no delay,
            // already updates the bar.
            isPlay = true;
            binding.sbAudioTransposition.setProgress(0);
            utilMediaPlay.StartPlay(true, 0);
            binding.ivPlayStatus.setBackgroundResource(R.drawable.icon_29);
            // Only one timer exists at a time; it ticks every 100 ms and skips posting while
            // paused or dragging.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (isPlay && !isSeekBarSlide) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }, 0, 100);
            }

        }
    }


    /**
     * Reads the file name, length and path passed by the calling screen; a missing "time" extra
     * leaves -1.
     */
    private void initData() {
        Intent intent = getIntent();
        songName = intent.getStringExtra("name");
        duration = intent.getIntExtra("time", -1);
        songPath = intent.getStringExtra("path");

        binding.tvFileName.setText(songName);

        binding.tvFileDuration.setText("时长：" + TimeUtil.getTimeParse(duration, true));
    }

    private void initEven() {
        binding.sbAudioTransposition.setMax(duration);
        //显示总时长
        binding.tvTimeEnd.setText(TimeUtil.getTimeParse(duration, true));
        //秒滚动条
        binding.sbAudioTransposition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress is in milliseconds, so 65000 becomes 65 seconds before formatting.
                int progressS = progress / 1000;
                String time = TimeUtil.calculateTime(progressS);
                binding.tvTimeStart.setText(time);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarSlide = true;

            }

            // Seeks only when the finger lifts, so the player jumps once to the final position
            // instead of on every drag step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarSlide = false;
                if (utilMediaPlay != null) {
                    utilMediaPlay.setSeekTo(seekBar.getProgress());
                }
            }
        });
        // Toggles playback. When resuming, initPlayAudio may first rebuild a player; the speed
        // label and mediaPlayerPitch are then reapplied and play restarts at the bar position, so
        // the preview matches the current settings.
        binding.ivPlayStatus.setOnClickListener(view -> {
            if (isPlay) {
                binding.ivPlayStatus.setBackgroundResource(R.drawable.icon_28);
                isPlay = false;
                if (utilMediaPlay != null) {
                    utilMediaPlay.PausePlay();
                }
            } else {
                initPlayAudio();
                isPlay = true;
                binding.ivPlayStatus.setBackgroundResource(R.drawable.icon_29);
                if (utilMediaPlay != null) {
                    utilMediaPlay.setSpeed(Float.parseFloat(binding.tvMusicSpeed.getText().toString()));
                    utilMediaPlay.setPitch(mediaPlayerPitch);
                    utilMediaPlay.StartPlay(true, binding.sbAudioTransposition.getProgress());
                }
            }
        });
        binding.ivPlayStop.setOnClickListener(view -> {
            stopAudioPlay();
        });
        // Buttons step speed by 0.01 and tone by 0.5 semitone; updateSpeed and updateTone apply
        // the limits.
        binding.btnReduceSpeed.setOnClickListener(view -> {
            float changeN = -0.01f;
            updateSpeed(changeN);
        });
        binding.btnAddSpeed.setOnClickListener(view -> {
            float changeN = 0.01f;
            updateSpeed(changeN);
        });
        binding.btnReduceTone.setOnClickListener(view -> {
            float changeN = -0.5f;
            updateTone(changeN);
        });
        binding.btnAddTone.setOnClickListener(view -> {
            float changeN = 0.5f;
            updateTone(changeN);
        });
        // Progress 50 is normal speed: 0.5 + 50 * 0.01 = 1.0. For example, 75 gives 1.25.
        binding.sbSpeed.setProgress(50);
        binding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The label keeps two decimals in US format so later Float.parseFloat calls read
                // it back regardless of the device locale.
                float speed = 0.5f + (progress * 0.01f); // 进度映射为倍速：0.5 + progress * 0.01
                binding.tvMusicSpeed.setText(String.format(Locale.US, "%.2f", speed));
                if (utilMediaPlay != null && isPlay) {
                    utilMediaPlay.setSpeed(speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Progress 24 is no shift: 24 * 0.5 - 12 = 0. Progress 30 gives +3.0 semitones, and 0
        // gives -12.
        binding.sbTone.setProgress(24);
        binding.sbTone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // 将progress转换为实际音调值
                float tone = (progress * 0.5f) - 12;
                // Positive values get a leading "+", e.g. "+3.5"; Float.parseFloat accepts that
                // sign when the label is read back.
                String toneText;
                if (tone == 0) {
                    toneText = "+0";
                } else if (tone > 0) {
                    toneText = "+" + tone;
                } else {
                    toneText = String.valueOf(tone);
                }

                binding.tvMusicTone.setText(toneText);

                //更新播放器音调
                if (tone > 0) {
                    mediaPlayerPitch = 1.0f + tone / 12;
                } else if(tone < 0){
                    mediaPlayerPitch = 1.0f  +tone / 24;
                }else {
                    mediaPlayerPitch = 1.0f;
                }
                if (utilMediaPlay != null && isPlay) {
                    utilMediaPlay.setPitch(mediaPlayerPitch);
                    Log.d(TAG, "onProgressChanged: tone ="+tone+" "+"setPitch = "+mediaPlayerPitch);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //退出
        binding.btnAboutBack.setOnClickListener(view -> {
            initBackDialog();
        });

        //生成变速变调
        binding.btnCreateTransposition.setOnClickListener(view -> {
            //停止播放
            stopAudioPlay();
            progressDialog = new UtilsProcessDialog(this, getLayoutInflater());
            progressDialog.loadDialog(true);
            progressDialog.setCancelCallback(tv_cancel -> {
                confirmCancelDialog = new UtilTwoStyleDialog(this);
                confirmCancelDialog.create("是否取消任务？", "取消", "确定");
                confirmCancelDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                    @Override
                    public void leftBtn() {
                        closeConfirmCancelDialog();
                        tv_cancel.setClickable(true);
                    }

                    @Override
                    public void rightBtn() {
                        closeConfirmCancelDialog();
                        cancelingDialog = new UtilCancelingDialog(TranspositionActivity.this);
                        cancelingDialog.createHorizontalDialog();
                        isCancelStop = true;
                        SoundTouch.cancel();
                        NativeLib.exit();
                    }
                });
                confirmCancelDialog.show();
                confirmCancelDialog.setCanceledOnTouchOutside(false);
                confirmCancelDialog.setCancelable(false);
            });

            // The dialog is shown before the job starts, so progress callbacks always have a
            // visible dialog to update.
            progressDialog.show();
            startTranspose();
        });
    }

    //开始执行
    private void startTranspose() {
        //临时输出文件
        String songDir = getCacheDir().getPath() + AppAudioPath.tempTranspositionPath;
        // The temporary file has a fixed name in the cache, so each run overwrites the last one.
        FileUtils.confirmFolderExist(songDir);
        tempOutputPath = songDir + "/changeSpeedAndTone.wav";
        //原文件名（去掉扩展名）
        String fileName = songName.substring(0, songName.lastIndexOf('.'));
        String btFileName = "";
        //避免文件及覆盖问题
        for (int i = 1; i < 100; i++) {
            btFileName = fileName + "_变速变调_" + i + ".wav";
            if (!FileUtils.checkFileExist(AppAudioPath.TranspositionPath + "/" + btFileName)) {
                break;
            } else if (i == 99) {
                btFileName = fileName + "@变速变调_" + FileUtils.getUniqueAlias(true) + ".wav";
            }
        }
        savePath = AppAudioPath.TranspositionPath + "/" + btFileName;
        //创建文件夹
        FileUtils.confirmFolderExist(AppAudioPath.TranspositionPath);
        //清空埋点数据
        HashMap<String, Integer> sendMap = APPSelectData.getInstance().getSendMap();
        sendMap.clear();
        UtilBehaviorLog.setSendMapData(songName, sendMap);


        // Flags are reset for each run, so an earlier cancel or error can't stop a new one.
        isCancelStop = false;
        isError = false;

        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {

            // Values come from the labels, not the sliders; both labels are kept in sync by the
            // slider and button handlers.
            @Override
            public Boolean run() {
                float tone = Float.parseFloat(binding.tvMusicTone.getText().toString());
                float speed = Float.parseFloat(binding.tvMusicSpeed.getText().toString());

                // Flags are checked after the pitch stage, so an error or cancel recorded by its
                // callbacks skips the speed stage. The job reports success only if neither flag is
                // set at the end.
                handlePitch(tone);
                if (isCancelStop || isError) return false;
                handleSpeed(speed);
                if (!isCancelStop && !isError) {
                    return true;
                } else {
                    return false;
                }
            }

            // Both close helpers are null-guarded, so calling them when no dialog was opened does
            // nothing.
            @Override
            public void onMainThread(Boolean isSuccess) {
                closeConfirmCancelDialog();
                closeCancelingDialog();

                progressDialog.finish();
                progressDialog.progress(100);

                File savePathFile = new File(savePath);
                // Success requires an existing, non-empty output file as well as a true result, so
                // a job that returned true but wrote nothing still counts as failed.
                if (!savePathFile.exists() || savePathFile.length() <= 0 || !isSuccess) {

                    if (isCancelStop) {
                        Toast.makeText(TranspositionActivity.this, "取消任务，变速变调失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TranspositionActivity.this, "变速变调失败", Toast.LENGTH_SHORT).show();
                    }
                    // When the app is not in the foreground, the failure is also flagged so
                    // onResume repeats it to the user.
                    if (!Foreground.get().isForeground()) {
                        isFailChange = true;
                    }
                    return;
                }

                String fileName = savePath.substring(savePath.lastIndexOf('/') + 1);
                // Duration comes from the rendered file itself; if it can't be read, -1 is stored.
                AudioAttr info = NativeLib.getFileInfo(savePath);
                int duration = -1;
                if (info != null) {
                    duration = (int) info.getDuration();
                }

                // Clears the shared format list and adds an entry for the new file to the list
                // obtained from it, for the listen screen to use.
                List<FormatBean> formatSongList = APPSelectData.getInstance().getFormatSongList();
                APPSelectData.getInstance().clearFormatSongs();
                formatSongList.add(new FormatBean(fileName, savePath, duration));
                //跳转到试听界面
                if (Foreground.get().isForeground()) {
                    // The extras name the function and the wav format, matching the extension
                    // given to savePath.
                    Intent intent = new Intent(TranspositionActivity.this, NewListenActivity.class);
                    intent.putExtra("function_name", "transposition");
                    intent.putExtra("audio_format", "wav");
                    startActivity(intent);
                } else {
                    // When the app is not in the foreground, the screen switch waits for onResume.
                    isNeedToJumpAct = true;
                }
            }
        });
    }

    //音调
    private void handlePitch(float tone) {
        // A new SoundTouch is made for each run. Pitch is given in semitones from -12 to +12,
        // reading the source and writing the temp WAV.
        SoundTouch soundTouch = new SoundTouch();
        try {
            soundTouch.setPitchSemiTones(tone);
            soundTouch.processFile(songPath, tempOutputPath, new SoundTouch.SoundTouchCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "handlePitch: 变调成功");
                }

                @Override
                public void onProgress(float progress) {
                    runOnUiThread(() -> {
                        // Halves the reported progress, e.g. 60 shows as 30, so this stage fills
                        // the lower half of the dialog's bar.
                        progressDialog.progress((int) (progress * 0.5));
                    });

                }

                @Override
                public void onError(String msg) {
                    // Records the error for the job's check between stages and removes any partial
                    // temp file.
                    isError = true;
                    UtilLog.debug("SoundTouch", "onError: " + msg);
                    FileUtils.deleteFileSafely(new File(tempOutputPath));
                }

                @Override
                public void onCancel() {
                    FileUtils.deleteFileSafely(new File(tempOutputPath));
                }
            });
        } catch (Exception e) {
            // An exception from setup or processing counts as an error, so the speed stage is
            // skipped.
            isError = true;
            e.printStackTrace();
        }
    }


    //处理音频变速
    private void handleSpeed(float speed) {
        NativeLib.isDebugMode(true);
        // Reads the pitch-shifted temp WAV and writes the final file at savePath at the chosen
        // speed.
        FFCmdParams cmd = FFMPEGCommand.setSpeedNew(tempOutputPath, speed, savePath);
        NativeLib.exec(cmd, new NativeLib.Callback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "handleSpeed: 变速成功");
            }

            @Override
            public void onFailure(String e) {
                // On failure both the temp and output files are removed, so the missing output is
                // also caught in onMainThread.
                isError = true;
                FileUtils.deleteFileSafely(new File(tempOutputPath));
                FileUtils.deleteFileSafely(new File(savePath));
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> {
                    // Adds 50 to half the reported progress, e.g. 40 shows as 70, so this stage
                    // fills the upper half.
                    progressDialog.progress((int) (50 + progress * 0.5));
                });
            }

            @Override
            public void onCancel() {
                FileUtils.deleteFileSafely(new File(tempOutputPath));
                FileUtils.deleteFileSafely(new File(savePath));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Acts on a result that arrived while the app was in the background. It clears any
        // notification under FormatChangeService.NEW_NOTIFICATION_ID, then either opens the listen
        // screen or repeats the failure message; each flag is cleared first so this happens once.
        if (isNeedToJumpAct) {
            isNeedToJumpAct = false;
            //取消通知
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);

            Intent intent = new Intent(TranspositionActivity.this, NewListenActivity.class);
            intent.putExtra("function_name", "transposition");
            intent.putExtra("audio_format", "wav");
            startActivity(intent);
        } else if (isFailChange) {
            isFailChange = false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);
            Toast.makeText(this, isCancelStop ? "取消任务，变速变调失败" : "变速变调失败", Toast.LENGTH_LONG).show();
        }
    }

    private void closeConfirmCancelDialog() {
        if (confirmCancelDialog != null) {
            confirmCancelDialog.finish();
            confirmCancelDialog = null;
        }
    }

    private void closeCancelingDialog() {
        if (cancelingDialog != null) {
            cancelingDialog.finish();
            cancelingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        initBackDialog();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and cancels the timer, so timer ticks don't keep posting after the
        // screen is gone.
        stopAudioPlay();
        super.onDestroy();
    }

    /**
     * Adds a step to the tone label and ignores steps that leave -12..+12. Setting sbTone to 24 +
     * tone * 2 (e.g. +2.5 gives 29) fires its listener, which rewrites the label and recomputes
     * mediaPlayerPitch.
     */
    private void updateTone(float changeN) {
        String toneStr = binding.tvMusicTone.getText().toString();
        float currentTone = Float.parseFloat(toneStr);
        float newTone = currentTone + changeN;

        if (newTone > 12 || newTone < -12) {
            return;
        }

        String toneText;
        if (newTone > 0) {
            toneText = "+" + newTone;
        } else if (newTone < 0) {
            toneText = String.valueOf(newTone);
        } else {
            toneText = "+0";
        }

        binding.tvMusicTone.setText(toneText);

        binding.sbTone.setProgress((int) (24 + newTone * 2));
    }

    /**
     * Adds a step to the speed label and ignores results outside 0.5..2. Progress is speed * 100 -
     * 50, e.g. 1.01 gives 51, and setting it fires sbSpeed's listener, which also updates the live
     * player.
     */
    private void updateSpeed(float changeN) {
        String speedStr = binding.tvMusicSpeed.getText().toString();
        float currentSpeed = Float.parseFloat(speedStr);
        float newSpeed = currentSpeed + changeN;

        if (newSpeed < 0.5 || newSpeed > 2) {
            return;
        }

        int progress = (int) (newSpeed * 100) - 50;
        binding.sbSpeed.setProgress(progress);

        binding.tvMusicSpeed.setText(String.format(Locale.US, "%.2f", newSpeed));
    }


    /**
     * Asks before leaving. Confirming deletes the file at songPath, clears the shared song's other
     * path, stops playback and finishes the screen.
     */
    private void initBackDialog() {
        //开启询问弹窗
        backEnquireDialog = new UtilThreeStyleDialog(TranspositionActivity.this);
        backEnquireDialog.create(getResources().getString(R.string.dialog_tip), "当前页面配置将清除，是否返回上一级页面？", "取消", "确定");
        backEnquireDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                //关闭弹窗
                closeBackEnquireDialog();
            }

            @Override
            public void rightBtn() {
                //删除音频文件
                FileUtils.deleteFile(new File(songPath));
                //清空缓存
                APPSelectData.getInstance().getSong().setOtherPath(null);

                closeBackEnquireDialog();
                stopAudioPlay();
                finish();
            }

        });
        backEnquireDialog.setCanceledOnTouchOutside(false);
        backEnquireDialog.show();

    }

    /**
     * 关闭弹窗
     */
    private void closeBackEnquireDialog() {
        if (backEnquireDialog != null) {
            backEnquireDialog.finish();
            backEnquireDialog = null;
        }
    }

    //停止音频播放
    private void stopAudioPlay() {
        if (utilMediaPlay != null) {
            utilMediaPlay.StopPlay();
            utilMediaPlay = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isPlay = false;
        binding.sbAudioTransposition.setProgress(0);
        binding.ivPlayStatus.setBackgroundResource(R.drawable.icon_28);
    }
}
