/*
 * Screen that takes the selected song through three native steps on a worker job: FFmpeg decodes
 * it to 16 kHz signed 16-bit PCM, UtilDenoiseAudio writes a denoised PCM, and FFmpeg encodes that
 * back to the source sample rate and bitrate as an MP3. The three steps share one progress dialog
 * as 0–30, 30–60 and 60–100 percent. On success it builds a FormatBean, draws a min/max waveform
 * from the denoised PCM, and plays the result through the shared NewMediaPlayer. A Timer posts
 * ticks to a main-thread Handler that keep the seek bar and the waveform scroll in step, and
 * holding the compare button swaps in the original file. Saving copies the MP3 for VIP users and
 * then opens NewListenActivity.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.denoise.CanvasProgress;
import com.jx.jzaudioeditor.Utils.denoise.UtilDenoiseAudio;
import com.jx.jzaudioeditor.databinding.ActivityDenoiseBinding;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Flow starts in onCreate → denoiseSong; initView and the playback controls are wired only after
 * the job succeeds, so formatBean is non-null from then on.
 */
public class ActivityDenoise extends AppCompatActivity {
    private ActivityDenoiseBinding denoiseBinding;
    private Context denoiseAcContext;
    private SongBean songBean;
    private NewMediaPlayer player;
    private static final String TAG = "ActivityDenoise";

    private AlertDialog waitingDialog;

    private Group changeFailGroup, changingGroup;
    private CanvasProgress changingPb;
    private TextView changingProcessText;

    /**
     * Fires the 100 ms iPlaying ticks. A cancelled java.util.Timer can't be reused, so every stop
     * nulls it and updatePlayingView creates a new one.
     */
    private Timer viewTimer = new Timer();//播放控制UI

    /**
     * Set by the dialog's cancel button and read by the worker job after each native step, so a
     * cancel makes the job return false even if an output file was written.
     */
    private boolean isCancelStop = false;

    /**
     * Holds the denoised PCM path once the encoded MP3 passes validation; initView redraws the
     * waveform from it.
     */
    private String denoisePcmPath_cache;
    private FormatBean formatBean;
    /**
     * Milliseconds the player advanced between the last two ticks, used to extrapolate the seek
     * bar when the player position lags tempPosition.
     */
    private int interval;
    /**
     * Last seek-bar position in ms, either from the player or from a user scroll of the waveform;
     * onStopTrackingTouch resets it to 0 so the next tick takes the player's real position.
     */
    private int tempPosition;
    private int traverseX;
    /**
     * isStart stays true until a source has first been loaded into the player; after that, play
     * only resumes with playVoice instead of reloading the file.
     */
    private boolean isPlay, isStart = true;
    /**
     * True while the user drags the seek bar, so timer ticks don't fight the drag.
     */
    private boolean isSeek;
    /**
     * Per-chunk peak values from calculate, shared by the waveform view and the scroll-step
     * formula in the handler.
     */
    private double[] doublesMin, doublesMax;
    private int width;
    private final int iPlaying = 1;
    private final int iStopPlay = 2;

    /**
     * Cache folder that holds every intermediate file; it is wiped at the start of each run and
     * after any failure or cancel.
     */
    private String cachePcmDic;
    /**
     * Guards the compare feature so the original file is loaded once per press, and tells the
     * touch-up handler to switch back.
     */
    private boolean isLongPress;
    private int currentPosition;

    /**
     * Runs on the main looper because it touches views; timer threads and player callbacks only
     * send message codes to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //播放音乐
                case iPlaying: {
                    if (player == null) {
                        return;
                    }
                    // Normal case: the player has moved past the last known position, so it is
                    // shown and the step size is recorded.
                    if (tempPosition <= player.getCurrentPosition()) {
                        denoiseBinding.sbNoiseReduce.setProgress(player.getCurrentPosition());//时间
                        interval = player.getCurrentPosition() - tempPosition;
                        tempPosition = player.getCurrentPosition();
                    } else {
                        // The player reports a position behind tempPosition (for example after the
                        // waveform was scrolled ahead), so the bar moves on by the last interval
                        // instead of jumping back.
                        tempPosition += interval;
                        denoiseBinding.sbNoiseReduce.setProgress(tempPosition);
                    }
                    // Whole seconds of audio, at least 1 so the division below can't divide by
                    // zero.
                    int duration = Math.max(1, (int) (formatBean.getDuration() / 1000.0f));//时长秒数
                    int scan = doublesMax.length / duration;//每秒的波形点数
                    // Pixels to scroll per 100 ms tick: a tenth of a second's points times two
                    // stroke widths. Example: 600 points over 60 s gives scan 10, so 10/10·5·2 =
                    // 10 px. With fewer than ten points per second the integer division gives 0
                    // and the view does not move.
                    traverseX = scan / 10 * mStrokeWidth * 2;//移动
                    if (isPlay) {
                        denoiseBinding.hsNoiseReduce.scrollBy(traverseX, 0);
                    }
                }
                break;
                //停止播放
                case iStopPlay: {
                    // Playback finished: leaving isStart false means the next play resumes the
                    // already loaded file from 0 through playVoice.
                    isStart = false;
                    isPlay = false;
                    denoiseBinding.ivDenoiseMusicPic.setSelected(false);
                    // Rewinds so the next play starts at the beginning, then resets the timer, the
                    // bar, the extrapolation state and the scroll to match.
                    player.seekTo(0);

                    if (viewTimer != null) {
                        viewTimer.cancel();
                        viewTimer = null;
                    }

                    denoiseBinding.sbNoiseReduce.setProgress(0);
                    tempPosition = 0;
                    interval = 0;
                    denoiseBinding.hsNoiseReduce.scrollTo(0, 0);
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        denoiseBinding =  ActivityDenoiseBinding.inflate(getLayoutInflater());
        setContentView(denoiseBinding.getRoot());
        UtilsSystem.setBlackTextTitleBar(this);

        denoiseAcContext = this;
        // Shared player instance; finish destroys it, so this screen owns it while open.
        player = NewMediaPlayer.getInstance();
        player.setIsDenoise(true);
        // The song chosen on a previous screen; its actual file path feeds every FFmpeg command
        // here.
        songBean = APPSelectData.getInstance().getSong();

        // Processing starts immediately; the waiting dialog blocks the screen until it ends.
        denoiseSong();
    }

    private void initWaitingDialog() {
        waitingDialog = new AlertDialog.Builder(denoiseAcContext).create();
        View waitingView = getLayoutInflater().inflate(R.layout.dialog_process_denoise, null);
        waitingDialog.setView(waitingView);
        changeFailGroup = waitingView.findViewById(R.id.group_change_fail);
        changingGroup = waitingView.findViewById(R.id.group_changing);
        changingProcessText = waitingView.findViewById(R.id.tv_percent);
        changingPb = waitingView.findViewById(R.id.progressBar);
        changingPb.setMax(100);

        // Cancel sets the flag the worker job checks, stops the running FFmpeg job, and raises the
        // static stop flag that UtilDenoiseAudio reads.
        waitingView.findViewById(R.id.tv_cancel_change).setOnClickListener(v -> {
            isCancelStop = true;
            NativeLib.exit();
            UtilDenoiseAudio.stopDenoise = true;
        });

        // Dismiss appears in the failure state and leaves the screen, because without a result
        // nothing here can be used.
        waitingView.findViewById(R.id.dialog_dismiss_tv).setOnClickListener(v -> {
            waitingDialog.dismiss();
            finish();
        });

        // The dialog can't be cancelled by back or an outside tap, so the job can only be left
        // through the cancel and dismiss buttons.
        waitingDialog.setCancelable(false);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.show();
        // 设置宽度
        Window dialogWindow = waitingDialog.getWindow();
        // Window attributes are changed after show(), once the dialog window exists. The
        // transparent background lets the custom layout's own shape show.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Width is 1/1.28 of the screen, about 78%; for example 1080 px gives (int)843.75 = 843
        // px.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.28); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /*****************************
     * 开启线程——Pcm路径
     ********************/
    private void denoiseSong() {
        // The dialog is created before the job starts so that updateProgress always finds
        // changingPb and changingProcessText.
        initWaitingDialog();
        isCancelStop = false;
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Deleting and recreating the folder drops files from earlier runs; the three
                // unique names keep this run's decode, denoise and encode outputs apart.
                cachePcmDic = getCacheDir().getPath() + AppAudioPath.waitingToDenoisePath;
                FileUtils.deleteDirectory(new File(cachePcmDic));
                FileUtils.confirmFolderExist(cachePcmDic);
                String cacheOriginalPcm = cachePcmDic + "/" + FileUtils.getUniqueAlias(true) + "_decode.pcm";
                String cachePcmPath = cachePcmDic + "/" + FileUtils.getUniqueAlias(true) + "_denoise.pcm";
                String cacheSongPath = cachePcmDic + "/" + FileUtils.getUniqueAlias(true) + "_denoise.mp3";
                if (changeSongToPcm(cacheOriginalPcm)) {
                    UtilDenoiseAudio utilDenoiseAudio = new UtilDenoiseAudio();
                    // The second stage, mapped to 30–60%; its failure and stop callbacks only
                    // clear the cache folder, and success is judged afterwards by the output file.
                    utilDenoiseAudio.reductionNoise(false, cacheOriginalPcm, cachePcmPath, new UtilDenoiseAudio.DenoiseCallback() {
                        @Override
                        public void reductionNoiseProgress(int progress) {//进度
                            // Maps denoise progress 0–100 onto 30–60; for example 50 gives
                            // 50·30/100 + 30 = 45.
                            int process = progress * 30 / 100 + 30;
                            Log.d(TAG, "reductionNoise--onProgress: progress = " + progress);
                            Log.d(TAG, "reductionNoise--onProgress: process = " + process);
                            updateProgress(process);//进度
                        }

                        @Override
                        public void successDenoise() {

                        }

                        @Override
                        public void deFail(String failReason) {
                            Log.d(TAG, "deFail: ");
                            FileUtils.deleteDirectory(new File(cachePcmDic));
                        }

                        @Override
                        public void stopDenoise() {
                            FileUtils.deleteDirectory(new File(cachePcmDic));
                        }
                    });

                    // The encode step runs only when the job wasn't cancelled and the denoised PCM
                    // exists and isn't empty.
                    if (!isCancelStop && new File(cachePcmPath).exists() && new File(cachePcmPath).length() > 0) {
                        return changePcmToNormal(cachePcmPath, cacheSongPath);
                    }
                }
                return false;
            }

            @Override
            public void onMainThread(Boolean ok) {
                // Failure also covers a non-empty MP3 whose metadata check failed, since
                // formatBean is then still null.
                if (!ok || formatBean == null) {
                    cancelOrFailView();
                    changingGroup.setVisibility(View.GONE);
                    changeFailGroup.setVisibility(View.VISIBLE);
                    new UtilsToast(denoiseAcContext, "降噪失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {//成功
                    // On success the dialog is closed and nulled so finish won't dismiss it again,
                    // and the editing view is built.
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                        waitingDialog = null;
                    }
                    initView();
                }
            }
        });
    }
    /*****************************
     * 开启线程——Pcm路径
     ********************/

    private boolean changeSongToPcm(String cachePath) {
        try {
            File cachePcm = new File(cachePath);
            if (!cachePcm.exists()) {
                cachePcm.createNewFile();
            }
            // Channel count comes from the source so that the decode and the later re-encode
            // agree; if no info is returned a default AudioAttr keeps the command buildable. The
            // command writes headerless little-endian 16-bit PCM at 16000 Hz.
            AudioAttr audioAttr = NativeLib.getFileInfo(songBean.getActFilePath());//第三方获取fileAttr
            if (audioAttr == null) {//兜底
                audioAttr = new AudioAttr(0, 8000, 2, -1L);
            }
            Log.d(TAG, "changeSongToPcm: audioAttr = " + audioAttr);
            //音频转码成pcm命令
            FFCmdParams chanePcmParam = new FFCmdParams()
                    .append("-i")
                    .append(songBean.getActFilePath())
                    .append("-acodec")
                    .append("pcm_s16le")
                    .append("-ar")
                    .append(16000)
                    .append("-ac")
                    .append(audioAttr.getChannels())
                    .append("-f")
                    .append("s16le")
                    .append(cachePath);
            Log.d(TAG, "changeSongToPcm: chanePcmParam = " + chanePcmParam);
            // First stage, 0–30%. On success it also starts a background waveform pass over the
            // original PCM with dialog set to true.
            NativeLib.exec(chanePcmParam, new NativeLib.Callback() {
                @Override
                public void onSuccess() {
                    calculate(cachePath, true);
                }

                @Override
                public void onFailure(String errorText) {
                    FileUtils.deleteDirectory(new File(cachePcmDic));
                }

                @Override
                public void onProgress(float percent) {
                    // Maps FFmpeg percent to 0–30; for example 50.0 gives (int)15.0 = 15.
                    int process = (int) (30.0f * percent / 100.0f);
                    Log.d(TAG, "changeSongToPcm--onProgress: percent = " + percent);
                    Log.d(TAG, "changeSongToPcm--onProgress: process = " + process);
                    updateProgress(process);//进度
                }

                @Override
                public void onCancel() {
                    FileUtils.deleteDirectory(new File(cachePcmDic));
                }
            });

            // Success is judged by the PCM file after exec returns, not by which callback fired; a
            // cancel or an empty file counts as failure.
            if (isCancelStop || !cachePcm.exists() || cachePcm.length() <= 0) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean changePcmToNormal(String decodePath, String outputPath) {
        // Source info is read again here; without it the sample rate and bitrate for the output
        // are unknown, so it fails.
        AudioAttr audioAttr = NativeLib.getFileInfo(songBean.getActFilePath());
        if (audioAttr == null) {
            return false;
        }

        // The input is raw PCM, so its format, rate and channels must be given before -i.
        // aresample restores the source sample rate, and the bitrate goes from bits per second to
        // kbps, for example 128000 → "128k".
        FFCmdParams params = new FFCmdParams()
                .append("-f").append("s16le")
                .append("-ar").append(16000)
                .append("-ac").append(audioAttr.getChannels())
                .append("-i").append(decodePath)
                .append("-af").append("aresample=" + audioAttr.getSampleRate())
                .append("-b:a").append(audioAttr.getBitrate() / 1000 + "k")//输出文件码率，此处需要转换一下
                .append(outputPath);

        // Created before exec so that onSuccess and the final return check the same output file.
        File outputFile = new File(outputPath);
        NativeLib.exec(params, new NativeLib.Callback() {
            @Override
            public void onSuccess() {
                try {
                    // Non-empty output isn't enough: it is accepted only if the platform retriever
                    // can read a positive numeric duration from it.
                    if (outputFile.exists() && outputFile.length() > 0) {//存在
                        //判断是否有效
                        FileInputStream fis = new FileInputStream(outputPath);
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        String duration;
                        try {
                            // Reads through a file descriptor and releases the retriever and
                            // stream in finally, even when extraction throws.
                            metadataRetriever.setDataSource(fis.getFD());
                            duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } finally {
                            metadataRetriever.release();
                            fis.close();
                        }
                        // Duration must be all digits and not "0"; a null, malformed or zero value
                        // deletes the output instead.
                        if (duration != null && duration.matches("\\d+") && !duration.equals("0")) {
                            denoisePcmPath_cache = decodePath;
                            formatBean = new FormatBean(getSaveFileName(), outputPath);
                            formatBean.setDuration(FileUtils.getFileTime(outputFile));
                            // The shared format list is replaced with this single result, which
                            // the listen screen opened after saving can read.
                            APPSelectData.getInstance().getFormatSongList().clear();
                            APPSelectData.getInstance().getFormatSongList().add(formatBean);
                        } else {//无效删除
                            FileUtils.deleteFile(outputFile);
                        }
                    }
                } catch (Exception e) {
                    formatBean = null;
                }
            }

            @Override
            public void onFailure(String errorText) {
                Log.d(TAG, "onFailure: errorText = " + errorText);
                FileUtils.deleteDirectory(new File(cachePcmDic));
            }

            @Override
            public void onProgress(float percent) {
                int process = (int) (40.0f * percent / 100.0f) + 60;
                Log.d(TAG, "changePcmToNormal--onProgress: percent = " + percent);
                Log.d(TAG, "changePcmToNormal--onProgress: process = " + process);
                updateProgress(process);//进度
            }

            @Override
            public void onCancel() {
                FileUtils.deleteDirectory(new File(cachePcmDic));
            }
        });
        // formatBean is non-null only when onSuccess validated this output, so it has to be part
        // of the result.
        return !isCancelStop && outputFile.exists() && outputFile.length() > 0 && formatBean != null;
    }

    private void updateProgress(int process) {
        // Callbacks arrive on native or worker threads, so view updates go through the UI thread.
        runOnUiThread(() -> {
            changingPb.setProgress(process);
            changingProcessText.setText(process + "%");
        });
    }

    /**
     * 生成不重名的保存文件名
     **/
    private String getSaveFileName() {
        // Strips only the last extension, and a name without a dot is kept whole; for example
        // "a.b.mp3" becomes "a.b".
        int dot = songBean.getName().lastIndexOf(".");
        String name = dot >= 0 ? songBean.getName().substring(0, dot) : songBean.getName();
        // Tries suffixes 1 to 99 in the save folder and returns the first free name, for example
        // "song_音频降噪_1.mp3".
        for (int i = 1; i < 100; i++) {
            String fileName = name + "_音频降噪_" + i + ".mp3";
            if (!FileUtils.checkFileExist(AppAudioPath.DenoisePath + "/" + fileName)) {
                return fileName;
            }
        }
        //序号用完时用唯一别名
        return name + "@音频降噪_" + FileUtils.getUniqueAlias(true) + ".mp3";
    }

    /****************************** 1、数据处理(开线程) ********************/
    //读取Pcm数据，计算每段的最大值和最小值
    private void calculate(String path, boolean dialog) {
        // Runs on its own thread so reading a large PCM file doesn't block the caller; the result
        // reaches the view through runOnUiThread.
        threadCal = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] shorts;
                // At the fixed 16 kHz decode rate, 1600 interleaved samples make one waveform
                // point, a tenth of a second for mono.
                int lenth = 1600;//每段采样数
                double[] res = new double[lenth];//当前段的采样值
                FileInputStream fin = null;
                File file = new File(path);
                try {
                    fin = new FileInputStream(file);
                    // 1600 samples × 2 bytes = 3200 bytes read per loop.
                    byte[] inBuf = new byte[lenth * 2];//每个采样2字节
                    shorts = new short[lenth];
                    List<Double> datalistmax = new ArrayList<>();//最大值
                    List<Double> datalistmin = new ArrayList<>();//最小值
                    // Loops until end of file; each read produces one min/max pair.
                    while (fin.read(inBuf) != -1) {//读取文件
                        // Decodes the bytes as little-endian 16-bit, matching the s16le format
                        // FFmpeg wrote.
                        ByteBuffer.wrap(inBuf).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);//获取到短数据
                        //装成double数据
                        for (int i = 0; i < lenth; i++) {
                            res[i] = shorts[i];
                        }

                        // Both extremes start from the first sample of the chunk and are updated
                        // over the remaining samples.
                        double min = res[0];
                        double max = res[0];
                        for (int j = 0; j < lenth; j++) {
                            double seri = res[j];
                            if (min > seri) {
                                min = seri;
                            } else if (max < seri) {
                                max = seri;
                            }
                        }
                        // Dividing by 65536 scales the 16-bit range −32768..32767 to about
                        // −0.5..0.5; for example 32767 becomes about 0.49998.
                        datalistmin.add(min / 65536);//最小值
                        datalistmax.add(max / 65536);//最大值
                    }

                    // The lists are copied into arrays of the same length, so index j in both
                    // arrays is the same chunk.
                    doublesMax = new double[datalistmax.size()];//最大值
                    doublesMin = new double[datalistmin.size()];//最小值
                    for (int j = 0; j < datalistmax.size(); j++) {
                        double doubleA = datalistmax.get(j);
                        doublesMax[j] = doubleA;
                        double doubleI = datalistmin.get(j);
                        doublesMin[j] = doubleI;
                    }
                    // The view gets the arrays together with mStrokeWidth, the same width the
                    // scroll step uses, so drawing and scrolling stay in step.
                    runOnUiThread(() -> denoiseBinding.wfNoiseReduce.setData(doublesMax, doublesMin, dialog, mStrokeWidth));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fin != null) {
                        try {
                            fin.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
        threadCal.start();
    }
    /****************************** 1、数据处理(开线程) ********************/

    @Override
    public void onBackPressed() {
        // Pauses before asking, and super is never called, so the back key leaves only through the
        // exit dialog.
        if (isPlay) {
            stopPlaying();
        }
        exitDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        denoiseBinding.tvDenoiseAudioName.setText(songBean.getName());
        int time;
        // Prefers the encoded file's own length and falls back to the source duration when that is
        // not positive.
        if (formatBean.getDuration() > 0) {
            time = formatBean.getDuration();
        } else {
            time = songBean.getActDuration();
        }
        denoiseBinding.tvDenoiseEndTime.setText(TimeUtil.getTimeParse(time, true));//时间
        denoiseBinding.sbNoiseReduce.setMax(time);//滑动最大值-时间
        denoiseBinding.sbNoiseReduce.setProgress(0);//进度条

        // 两边各空出一半像素
        width = getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        // Only a starting value; the first iPlaying tick replaces it with the per-tick step.
        traverseX = -width / 2;

        initPlayer();
        initClickEvent();
        // Redraws the waveform from the denoised PCM, replacing the arrays from the first pass
        // over the original.
        calculate(denoisePcmPath_cache, false);//降噪后的
    }

    private void initPlayer() {
        // Only completion matters here: it resets the screen through iStopPlay on the main thread.
        player.setMediaPlayerCallback(new NewMediaPlayer.MediaPlayerCallback() {
            @Override
            public void errorSong(int currentPosition) {//播放出错
            }

            @Override
            public void startTimer(int currentPosition) {
            }

            @Override
            public void completionOneSong(int currentPosition) {//完成
                // Posted through the handler because the player may report completion off the main
                // thread.
                handler.sendEmptyMessage(iStopPlay);
            }
        });
    }

    private void initClickEvent() {
        //返回
        denoiseBinding.ivDenoiseBack.setOnClickListener(view -> {
            if (isPlay) {
                stopPlaying();
            }
            exitDialog();
        });
        //播放暂停
        denoiseBinding.ivDenoiseMusicPic.setOnClickListener(v -> playMusic());
        //Voice降噪前音频
        longTouchCompare();
        //秒数调整
        denoiseBinding.sbNoiseReduce.setOnSeekBarChangeListener(seekBarChangeListener);
        // 保存
        saveFile();
        // 波形图滑动
        waveForm();
    }

    private void playMusic() {
        // Toggles state first and mirrors it on the play icon; the selected state shows that
        // playback is on.
        isPlay = !isPlay;
        denoiseBinding.ivDenoiseMusicPic.setSelected(isPlay);
        if (isPlay) {
            // The first play loads the result file at the seek bar's position; later plays resume
            // what is already loaded.
            if (isStart) {
                isStart = false;
                if (formatBean != null) {//音乐路径播放音乐
                    player.playMusic(formatBean.getPath(), denoiseBinding.sbNoiseReduce.getProgress());
                }
            }
            // Resumes, then starts the tick timer that moves the bar and the waveform.
            player.playVoice();
            updatePlayingView();
        } else {
            stopPlaying();
        }
    }

    /****************************** timer定时器事件 ********************/
    private void updatePlayingView() {//开始
        // Recreated after any cancel, because a cancelled Timer rejects new tasks.
        if (viewTimer == null) {
            viewTimer = new Timer();
        }
        // First tick fires at once, then every 100 ms, matching the tenth-of-a-second scroll step
        // in the handler.
        viewTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks are skipped during a seek-bar drag so the thumb isn't moved under the
                // user's finger.
                if (!isSeek) {
                    handler.sendEmptyMessage(iPlaying);
                }
            }
        }, 0, 100);
    }


    private void stopPlaying() {//停止
        player.stopVoice();
        if (viewTimer != null) {
            viewTimer.cancel();
            viewTimer = null;
        }
        // Clears isPlay and the icon's selected state in one step.
        denoiseBinding.ivDenoiseMusicPic.setSelected(isPlay = false);
    }

    private void exitDialog() {
        UtilThreeStyleDialog dialog_white = new UtilThreeStyleDialog(this);
        dialog_white.create(getResources().getString(R.string.dialog_tip),
                "处理后的音频未保存，是否要退出？", "取消",
                "确认退出");
        dialog_white.setCancelable(false);
        dialog_white.setCanceledOnTouchOutside(false);
        // Left button only closes the dialog; right button also closes the screen, which releases
        // the player in finish.
        dialog_white.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {//取消
                dialog_white.finish();
            }

            @Override
            public void rightBtn() {
                dialog_white.finish();
                ActivityDenoise.this.finish();
            }
        });
        dialog_white.show();
    }

    /****************************** 滚动调整 ********************/

    /**
     * seekbar进度调整
     **/
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //seebar数值变化进度
            int schedule = progress / 1000;//毫秒转为秒
            denoiseBinding.tvDenoiseStartTime.setText(TimeUtil.calculateTime(schedule));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {//点击
            // If nothing has been loaded yet, pressing the bar loads the result file at the
            // current progress; otherwise it pauses playback and stops the timer.
            isSeek = true;//位置判断
            if (isStart) {
                isStart = false;
                if (formatBean != null) {
                    player.playMusic(formatBean.getPath(), denoiseBinding.sbNoiseReduce.getProgress());
                }
            } else {
                // Stops ticks during the drag; onStopTrackingTouch restarts them if playback was
                // on.
                if (viewTimer != null) {
                    viewTimer.cancel();
                    viewTimer = null;
                }
                player.stopVoice();//点击暂停播放
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {//滑动

            //seebar滑动调整波形图
            double top = (denoiseBinding.hsNoiseReduce.getChildAt(0).getWidth() - denoiseBinding.hsNoiseReduce.getWidth());
            double percentage = top / seekBar.getMax();//百分比
            // Maps time to scroll offset; for example a range of 2000 px, max 60000 ms and
            // progress 30000 gives 2000/60000·30000 = 1000 px.
            int finalx = (int) (percentage * seekBar.getProgress());//seekbar坐标值 起点从0开始
            denoiseBinding.hsNoiseReduce.scrollTo(finalx, 0);
            player.seekTo(seekBar.getProgress());//调入拖动音乐

            // Keeps the player paused after the seek when playback was off before the drag.
            if (!isPlay) {
                player.stopVoice();
            }
            // Resumes only after the seek completes, then removes itself so later seeks don't
            // trigger it.
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    if (isPlay) {
                        player.playVoice();
                    }
                    player.setOnSeekCompleteListener(null);
                }
            });

            // Timer is restarted only when playback was on.
            if (isPlay) {//继续播放
                updatePlayingView();//timer
            }
            // Zero means the next tick takes the player's real position instead of extrapolating
            // from a stale value.
            tempPosition = 0;
            isSeek = false;
        }
    };


    /**
     * 长按对比效果
     **/
    private void longTouchCompare() {
        denoiseBinding.btnCompare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press can be reported more than once per hold; the flag makes the switch
                // to the original happen once.
                if (!isLongPress) {
                    isPlay = true;//播放
                    // Remembers the result file's position so the original plays from the same
                    // point; a negative reading is treated as 0.
                    currentPosition = player.getCurrentPosition();
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    // Stops the current source before a different file is loaded.
                    player.stopPlayer();
                    // If nothing was loaded yet this loads the original and marks the player as
                    // started; otherwise it only swaps the data source.
                    if (isStart) {
                        isStart = false;
                        player.playMusic(songBean.getActFilePath(), denoiseBinding.sbNoiseReduce.getProgress());
                    } else {
                        player.setData(songBean.getActFilePath());
                    }
                    if (viewTimer != null) {
                        viewTimer.cancel();
                        viewTimer = null;
                    }
                    // Playback starts in the seek-complete callback so the original doesn't play
                    // briefly from the wrong place.
                    player.seekTo(currentPosition);
                    // Self-removing listener, so it runs for this seek only.
                    player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            player.playVoice();
                            player.setOnSeekCompleteListener(null);
                        }
                    });
                    updatePlayingView();
                    denoiseBinding.ivDenoiseMusicPic.setSelected(true);
                    // Swaps the timeline indicators so the user can see the original is playing.
                    denoiseBinding.ivTimeline1.setVisibility(View.GONE);
                    denoiseBinding.ivTimeline2.setVisibility(View.VISIBLE);
                    isLongPress = true;
                }
                return true;
            }
        });

        denoiseBinding.btnCompare.setOnTouchListener(touchListener);
    }
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Release after a long press: switch back to the result file at the original's current
            // position.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isLongPress) {
                    currentPosition = player.getCurrentPosition();
                    player.stopPlayer();//播放预览
                    // formatBean is set at this point because the compare button is wired only
                    // after a successful job.
                    player.setData(formatBean.getPath());
                    player.seekTo(currentPosition);
                    // After the seek, playback follows isPlay, which the long press set to true,
                    // so playback continues on the result.
                    player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (isPlay) {
                                player.playVoice();
                            } else {
                                player.stopVoice();
                            }
                            player.setOnSeekCompleteListener(null);
                        }
                    });
                    denoiseBinding.ivTimeline1.setVisibility(View.VISIBLE);
                    denoiseBinding.ivTimeline2.setVisibility(View.GONE);
                    isLongPress = false;
                    // If the original reached exactly the result's duration on release, the screen
                    // is reset to the start.
                    if (formatBean != null && player.getCurrentPosition() == formatBean.getDuration()) {
                        handler.sendEmptyMessage(iStopPlay);
                    }
                }
            }
            // Returning false passes the event on so the view can still detect the long click.
            return false;
        }
    };

    /**
     * 保存降噪后的文件
     **/
    private void saveFile() {
        denoiseBinding.btnSaveProcessedAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while saving so a second tap can't start another copy.
                denoiseBinding.btnSaveProcessedAudio.setEnabled(false);
                denoiseBinding.loading.getRoot().setVisibility(View.VISIBLE);
                // The shared send map is cleared and filled for this song through UtilBehaviorLog
                // before the save.
                HashMap<String, Integer> hashMap = APPSelectData.getInstance().getSendMap();
                hashMap.clear();
                UtilBehaviorLog.setSendMapData(songBean.getName(), hashMap);

                TextView textView = denoiseBinding.loading.getRoot().findViewById(R.id.tv_pb);
                textView.setText("保存中");
                FileUtils.confirmFolderExist(AppAudioPath.DenoisePath);
                JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        try {
                            // Only VIP users get the copy into the save folder under the unique
                            // name chosen earlier; for others the job still returns true and the
                            // flow goes on to the listen screen.
                            if (BeanUserInfo.isVIP()) {//会员——另存
                                String savePath = AppAudioPath.DenoisePath + "/" + formatBean.getName();
                                FileUtils.copyFile(formatBean.getPath(), savePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean ok) {
                        denoiseBinding.loading.getRoot().setVisibility(View.GONE);
                        denoiseBinding.btnSaveProcessedAudio.setEnabled(true);
                        if (!ok) {
                            new UtilsToast(denoiseAcContext, "保存失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            return;
                        }
                        // The extras give the listen screen the output format and the function
                        // that produced it; this screen then closes.
                        Intent intent = new Intent(ActivityDenoise.this, NewListenActivity.class);
                        intent.putExtra("audio_format", "mp3");
                        intent.putExtra("function_name", "noise-reduction");
                        startActivity(intent);
                        ActivityDenoise.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Stroke width shared by the waveform drawing and the scroll-step formula; changing it changes
     * both.
     */
    public int mStrokeWidth = 5;//画图

    @Override
    public void finish() {
        // Stopping the timer first means no new ticks arrive while the player is being torn down.
        if (viewTimer != null) {
            viewTimer.cancel();
            viewTimer = null;
        }
        // Drops any queued tick or stop message, because those use the player that is released
        // below.
        handler.removeCallbacksAndMessages(null);
        // Releases the shared player and drops this screen's reference to it.
        player.destroyMediaPlayer();
        player = null;
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        super.finish();
    }

    private void waveForm() {
        denoiseBinding.hsNoiseReduce.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrollable range, the inverse of the mapping in onStopTrackingTouch.
                int scollX = denoiseBinding.hsNoiseReduce.getChildAt(0).getWidth() - denoiseBinding.hsNoiseReduce.getWidth();
                long max = denoiseBinding.sbNoiseReduce.getMax();
                // max is a long, so the product is computed in long arithmetic before dividing;
                // for example scrollX 1000 in a 2000 px range with max 60000 gives 30000 ms.
                tempPosition = (int) (max * scrollX / scollX);
                // The listener is removed around setProgress so this programmatic change doesn't
                // run the seek handlers; the time label is set directly instead.
                denoiseBinding.sbNoiseReduce.setOnSeekBarChangeListener(null);
                denoiseBinding.sbNoiseReduce.setProgress(tempPosition);
                denoiseBinding.tvDenoiseStartTime.setText(TimeUtil.calculateTime(tempPosition / 1000));//时间
                denoiseBinding.sbNoiseReduce.setOnSeekBarChangeListener(seekBarChangeListener);
                // Seeks only when the drift exceeds 500 ms, so the small scrolls made during
                // playback don't seek the player on every step.
                if (Math.abs(tempPosition - player.getCurrentPosition()) > 500) {
                    player.seekTo(tempPosition);//音频同步
                }
                // Scrolling to the very end, when the player sits exactly at the file's duration,
                // resets playback to the start.
                if (formatBean != null && player.getCurrentPosition() == formatBean.getDuration()) {
                    handler.sendEmptyMessage(iStopPlay);
                }
            }
        });
    }

    private void cancelOrFailView() {
        // Used on failure: the controls are dimmed to 30% and disabled, so the user can't act on a
        // missing result.
        denoiseBinding.sbNoiseReduce.setEnabled(false);
        denoiseBinding.ivDenoiseMusicPic.setAlpha(0.3f);
        denoiseBinding.ivDenoiseMusicPic.setEnabled(false);
        denoiseBinding.btnCompare.setAlpha(0.3f);
        denoiseBinding.btnCompare.setEnabled(false);
        denoiseBinding.btnSaveProcessedAudio.setAlpha(0.3f);
        denoiseBinding.btnSaveProcessedAudio.setEnabled(false);
    }

    /**
     * Reference to the latest waveform pass; each call to calculate replaces it with a new thread.
     */
    private Thread threadCal;
}
