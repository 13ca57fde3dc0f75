/*
 * Android screen for trimming one audio file. It reads the file path from the launching Intent,
 * measures the file's length with MediaMetadataRetriever, previews it with a MediaPlayer, and lets
 * the user pick a time range on AudioEditView. While playback runs, a Timer posts to a main-thread
 * Handler every 100 ms; the handler moves the seek bar and cursor and applies the fade ramps as
 * player volume. Keeping or deleting the range runs ffmpeg-style commands through NativeLib on
 * JobExecutor, then reopens this screen on the result. Export chains copy, volume, fade-in,
 * fade-out, speed and format steps, each reading the previous output, and hands the last file to
 * NewListenActivity.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Function.dialog.CustomTopDialog;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsCutProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsLoading;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.CutSongSelectTypeAdapter;
import com.jx.jzaudioeditor.view.AddTimeView;
import com.jx.jzaudioeditor.view.AudioEditView;
import com.jx.jzaudioeditor.view.GoodsViewGroup;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements NotifyTypeChange so the format chooser opened from tv_typeSelector can report the
 * picked output type through changeSelectType.
 */
public class CutActivity extends AppCompatActivity implements CutSongSelectTypeAdapter.NotifyTypeChange {

    private static final String TAG = "CutActivity";

    private LinearLayout save_cut_audio, deleteBtn;          //保存剪辑结果,删除按钮
    private TextView audioTime, audio_time_start;          //音频总时长,起始时间
    private TextView audioName;

    private SeekBar audio_process, seekBarVoice, seekbarSpeech;    //播放条、音量条,速度条
    private AudioEditView audioEditView;                     //波形显示View

    private ImageView imgPlayStatus, img_play_stop;
    /**
     * Output type label shown in tv_typeSelector. Any value other than wav (compared
     * case-insensitively) makes cutAudio add a conversion step, and the value is passed on when
     * the screen reopens itself.
     */
    private String selectSongType = "WAV";
    private Button beginTime, EndTime;  //开始时间，结束时间
    private Button btn_create_cut_file;     //得到作品
    private GoodsViewGroup group, group2;  //淡入淡出
    private GoodsViewGroup speechUpdate;
    private AddTimeView startTimeView, endTimeView;
    private TextView selectTime;       //选中的时间

    /**
     * Length in milliseconds, parsed from the metadata string. It bounds the seek bar, the time
     * views and every trimming range.
     */
    private int voiceDuration;      //音频总时长
    private String filePath;     //路径
    private String filePathCouldCut;
    private String fileName;
    private String oriFileType;
    private final String select_type_key = "select_type_key";
    /**
     * Resume position in milliseconds. stopPlay stores the player position here before releasing
     * the player, and startPlayVoice seeks a new player to it.
     */
    private float currentTime;                      //当前播放进度
    /**
     * Mirror of the AudioEditView selection in milliseconds, updated by onScrollThumb and the
     * fine-tune buttons. The save, delete and export paths read it.
     */
    private long endTime, startTime;           //选中区间的起止时间(毫秒)

    /**
     * True while the preview is meant to play; the timer task posts progress messages only while
     * it is set.
     */
    private boolean isRun = false;                  //音频播放状态
    private MediaPlayer voicePlayer;
    private Timer timer;
    private String privateSongPath;

    private CustomTopDialog topDialog;

    /**
     * Fade-in and fade-out lengths in whole seconds (0, 1, 3 or 5) picked in group and group2. 0
     * turns the effect off in both preview and export.
     */
    private int FadeIn = 0;
    private int FadeOn = 0;
    private float speechNum = 1;
    /**
     * volume is the export gain and also the gain a rebuilt or adjusted player gets. playVolume is
     * half of it and is used only for the first playback in initVoice. The voice bar starts at
     * 100, which gives 1 and 0.5.
     */
    private float volume = 1, playVolume = 0.5f;
    private TextView progressText;
    private TextView progressPlaySpeechText;
    /**
     * Set while the user drags audio_process, so the timer-driven handler does not overwrite the
     * dragged value.
     */
    private boolean seekBarSlide = false;
    private AlertDialog dialog;
    private boolean isFileInput = false;
    private boolean isNeedTranscoding = true;
    private String finalSavePath;

    private View v_fakeDialogBg;
    private TextView tv_typeSelector;


    /**
     * Runs on the main thread for each message the Timer posts. It applies the fade volume first,
     * then moves the seek bar (unless the user is dragging it) and the waveform cursor to the
     * player position.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        FadeInFadeOn();   //淡入淡出
        if (voicePlayer != null) {
            final int indexTime = voicePlayer.getCurrentPosition();
            if (!seekBarSlide) {
                audio_process.setProgress(indexTime);
            }
            audioEditView.updateCursor(indexTime);
        }
        return false;
    });

    /**
     * Computes a live volume ramp from the player position and the view's range. Example: start
     * 2000, end 12000 and FadeIn 3 give a 3000 ms ramp, so at 3500 ms the volume is
     * (3500-2000)/3000 = 0.5. It returns early while either edge is -1. Fades apply only to ranges
     * longer than one second; with no fade-in, the whole range goes to setFadeOn.
     */
    private void FadeInFadeOn() {
        if (voicePlayer == null) return;
        int indexTime = voicePlayer.getCurrentPosition();
        int endTime = audioEditView.getEndTime();
        int startTime = audioEditView.getStartTime();
        if (endTime == -1 || startTime == -1) {
            return;
        }

        float audioDuration = endTime - startTime;   //音频播放的有效时长
        float volume = 1f;
        if (FadeIn != 0 && audioDuration > 1000) {
            float fadeInRatioTime = FadeIn * 1000;
            float fadeOnRatioTime = FadeOn * 1000;
            // A fade-in at least as long as the range is stretched over the whole range; for
            // example, a 5 s fade over a 4 s range reaches 1 only at the end.
            if (fadeInRatioTime >= audioDuration) {
                volume = (indexTime - startTime) / audioDuration;
            } else if (indexTime < (startTime + fadeInRatioTime)) {
                volume = (indexTime - startTime) / fadeInRatioTime;
            } else {
                volume = 1f;
                // Past the fade-in, the fade-out takes over once the position enters its window.
                // It receives the range minus the fade-in length, so a 10000 ms range with a 3000
                // ms fade-in ramps against 7000 ms. Full volume is set first, so the player stays
                // at 1 if setFadeOn skips a span of one second or less.
                if (indexTime >= (endTime - fadeOnRatioTime)) {
                    //进入淡出区间，由淡出逻辑决定音量
                    voicePlayer.setVolume(volume, volume);
                    setFadeOn(indexTime, endTime, audioDuration - fadeInRatioTime);
                    return;
                }
            }

            if (volume > 1)
                volume = 1;
            voicePlayer.setVolume(volume, volume);
        } else {
            // With no fade-in, or a range of one second or less, only the fade-out rule is
            // checked, against the full range.
            setFadeOn(indexTime, endTime, audioDuration);
        }
    }

    /**
     * Falling ramp toward endTime. Example: FadeOn 5, endTime 12000 and position 10000 give
     * (12000-10000)/5000 = 0.4. A fade longer than audioDuration spans audioDuration instead. When
     * FadeOn is 0 or audioDuration is one second or less, no volume is set and the player keeps
     * its current one.
     */
    private void setFadeOn(int indexTime, int endTime, float audioDuration) {
        if (FadeOn != 0 && audioDuration > 1000) {
            float volume = 1;
            float fadeOnRatioTime = FadeOn * 1000;
            if (fadeOnRatioTime > audioDuration) {
                volume = (endTime - indexTime) / audioDuration;
            } else if (indexTime >= (endTime - fadeOnRatioTime)) {
                volume = (endTime - indexTime) / fadeOnRatioTime;
            } else {
                volume = 1f;
            }
            if (volume > 1)
                volume = 1;
            voicePlayer.setVolume(volume, volume);
        }
    }

    private AlertDialog sureCancelDialog;
    private  UtilsCutProcessDialog utilsProcessDialog;
    /**
     * Set by cancelCutProcess. The export worker checks it after every step, and onMainThread uses
     * it to skip the error toast.
     */
    private boolean isActiveCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_new);
        UtilsSystem.setBlackTextTitleBar(this);
        // Working folder in the app cache for intermediate and temporary files; initFromData makes
        // sure it exists before anything is written.
        privateSongPath = getCacheDir().getPath() + AppAudioPath.tbCutPath + "/";
        setRootView();
        bindView();
        initFromData();
    }

    private void setRootView() {

        TextView tv_title = findViewById(R.id.tv_selector_title);
        tv_title.setText("音频裁剪");
    }

    private void bindView() {
        audioTime = findViewById(R.id.audio_time_end);
        audio_time_start = findViewById(R.id.audio_time_start);
        audio_process = findViewById(R.id.audio_process);
        save_cut_audio = findViewById(R.id.save_cut_audio);
        deleteBtn = findViewById(R.id.delete_select);
        imgPlayStatus = findViewById(R.id.img_play_status);
        img_play_stop = findViewById(R.id.img_play_stop);
        endTimeView = findViewById(R.id.end_time_decrease);
        startTimeView = findViewById(R.id.start_time_add);
        selectTime = findViewById(R.id.selectTime);
        progressText = findViewById(R.id.progress_text);
        progressPlaySpeechText = findViewById(R.id.progress_play_speech_text);
        seekBarVoice = findViewById(R.id.seek_bar_voice);
        seekbarSpeech = findViewById(R.id.seekbar_speech);
        audioName = findViewById(R.id.audio_name);
        audioEditView = findViewById(R.id.audio_edit_view);
        beginTime = findViewById(R.id.beginTime);
        EndTime = findViewById(R.id.endTime);
        btn_create_cut_file = findViewById(R.id.btn_create_cut_file);
        tv_typeSelector=findViewById(R.id.tv_file_type_selector);
        v_fakeDialogBg=findViewById(R.id.v_dialog_fake_bg);

    }

    //读取传入数据并初始化
    private void initFromData() {
        FileUtils.confirmFolderExist(privateSongPath);
        Intent intent = getIntent();
        selectSongType = intent.getStringExtra(select_type_key) == null ? "WAV" : intent.getStringExtra(select_type_key);
        isFileInput = intent.getBooleanExtra("isFileInput", false);
        filePath = intent.getStringExtra("filePath");
        oriFileType = intent.getStringExtra("oriFileType");

        File fd = new File(filePath);
        String oriFileName = fd.getName();
        Log.d(TAG, "initFromData: oriFileName = " + oriFileName);
        Log.d(TAG, "initFromData: filePath = " + filePath);
        Log.d(TAG, "initFromData: substring = " + oriFileName.substring(oriFileName.lastIndexOf(".") + 1));

        // Every later read (duration, playback, ffmpeg input) uses useFilePath.
        useFilePath = filePath;

        if (useFilePath == null) {
            new UtilsToast(this, "不支持的格式，请使用格式转换功能后再进行操作").show(Toast.LENGTH_LONG, Gravity.CENTER);
            finish();
            return;
        } else{
            Log.d(TAG, "onMainThread: useFilePath = " + useFilePath);
        }

        // The title and the base name for export files come from the shared selected song, not
        // from filePath. After save or delete reopens this screen on a temp file, the title is
        // still the song's.
        SongBean song = APPSelectData.getInstance().getSong();
        if (song != null) {
            String name = song.getName();
            String name2 = name.substring(0, name.lastIndexOf("."));
            StringBuilder result = new StringBuilder();
            // Drops the extension and trailing spaces: "song  .mp3" gives "song". A base made only
            // of spaces leaves fileName empty.
            for (int i = name2.length() - 1; i >= 0; i--) {
                if (name2.charAt(i) != ' ') {
                    result.append(name2.subSequence(0, i + 1));
                    break;
                }
            }
            fileName = result.toString();
            audioName.setText(name.substring(0, name.lastIndexOf(".")));
        }

        //根据输入的音频，来获得有效音频时长
        String duration = null;
        // The duration is a millisecond string from the metadata. The retriever is released in
        // finally even when reading fails, and any failure closes the screen through errorHandle.
        try {
            File file = new File(useFilePath);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileInputStream inputStream = new FileInputStream(file.getAbsolutePath())) {
                retriever.setDataSource(inputStream.getFD());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            errorHandle();
            return;
        }

        // A missing or zero length cannot drive the seek bar or range views, so the screen closes.
        // Otherwise the views get the length before listeners are wired, and initVoice starts
        // playback.
        if (duration == null || duration.equals("0")) {
            errorHandle();
            return;
        }

        setAudioName(duration);
        initFunction();
        initBtnData();
        initVoice();
    }

    private void initPlaySeekbar() {
        audio_process.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, the thumb cannot go left of the selection start; it snaps back
                // to getStartTime().
                if (seekBarSlide && progress < audioEditView.getStartTime()) {
                    progress = audioEditView.getStartTime();
                    audio_process.setProgress(progress);
                }
                // The label uses whole seconds, so 61999 ms is formatted from 61.
                String format = TimeUtil.calculateTime(progress / 1000);
                audio_time_start.setText(format);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarSlide = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the dragged position becomes the resume point, and the cursor and
                // any live player jump to it. seekBarSlide is cleared last so the handler takes
                // over again.
                currentTime = seekBar.getProgress();
                audio_process.setProgress((int) currentTime);
                audioEditView.updateCursor(currentTime);
                if (voicePlayer != null) {
                    voicePlayer.seekTo((int) currentTime);
                }
                seekBarSlide = false;
            }
        });
    }

    private void initBtnData() {
       tv_typeSelector.setText(selectSongType);

        List<String> strings = new ArrayList<>();
        strings.add("关闭");
        strings.add("1秒");
        strings.add("3秒");
        strings.add("5秒");
        group = findViewById(R.id.group);
        group.addItemViews(strings);
        group2 = findViewById(R.id.group2);
        group2.addItemViews(strings);
        group.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int itemPos, String text) {
                // Labels map to whole seconds; the first label, or any other text, turns the fade
                // off. group2 below does the same for FadeOn.
                switch (text) {
                    case "1秒":
                        FadeIn = 1;
                        break;
                    case "3秒":
                        FadeIn = 3;
                        break;
                    case "5秒":
                        FadeIn = 5;
                        break;
                    default:
                        FadeIn = 0;
                        break;
                }
            }
        });
        group2.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int itemPos, String text) {
                switch (text) {
                    case "1秒":
                        FadeOn = 1;
                        break;
                    case "3秒":
                        FadeOn = 3;
                        break;
                    case "5秒":
                        FadeOn = 5;
                        break;
                    default:
                        FadeOn = 0;
                        break;
                }
            }
        });
        group.setImplied(0);
        group2.setImplied(0);
    }

    private void initFunction() {
        setCurrentPlaySeekBar();
        initScrollBar();
        initVoiceSeekBar();
        initPlaySeekbar();
        initPlaySpeechSeekbar();
        tv_typeSelector.setOnClickListener(v-> handleTvSelectorEvent());

        //保存处理结果
        save_cut_audio.setOnClickListener(view -> {
            stopPlay();
            saveSelectAudio();
        });
        //删除选中部分
        deleteBtn.setOnClickListener(v -> {
            stopPlay();
            // Asks for confirmation only when the selection is not the whole file. The end counts
            // as reached within 90 ms: in a 60000 ms file, start 0 with end 59950 just closes the
            // screen.
            if (startTime != 0 || !(endTime > voiceDuration - 90)) {
                initSureDeleteCenterDialog();
            } else {
                finish();
            }
        });

        btn_create_cut_file.setOnClickListener(view -> {
            cutAudio();
        });

        imgPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPlayStatus.setEnabled(false);
                if (isRun) {
                    stopPlay();
                } else {
                    startPlayVoice();
                }
                imgPlayStatus.setEnabled(true);
            }
        });

        findViewById(R.id.selector_title_back).setOnClickListener(v -> onBack());

        img_play_stop.setOnClickListener(v -> {
            // Only the bar and cursor move to the selection start here; currentTime keeps the
            // position stopPlay saved.
            stopPlay();
            audio_process.setProgress(audioEditView.getStartTime());
            audioEditView.updateCursor(audioEditView.getStartTime());
        });
    }

    private void initPlaySpeechSeekbar() {
        seekbarSpeech.setProgress(50);
        seekbarSpeech.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Speed is 0.5 + progress/100, so the starting value 50 gives 1.0 and 75 gives
                // 1.25. The format round trip rounds to two decimals, and Locale.ROOT keeps '.' as
                // the separator so Float.valueOf can parse the text.
                speechNum = 0.5f + (progress * 0.01f);
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                speechNum = Float.valueOf(df.format(speechNum));
                setPlaySpeech(speechNum);
                progressPlaySpeechText.setText("x" + speechNum);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initScrollBar() {
        moveTime();
        audioEditView.setOnScrollListener(new AudioEditView.OnScrollListener() {
            @Override
            public void onScrollThumb(AudioEditView.ScrollInfo scrollInfo) {
                // Copies the thumb positions into startTime and endTime, refreshing the button
                // text only when a value changed, then always refreshes the fine-tune views and
                // the selection length.
                if (startTime != scrollInfo.getStartTime()) {
                    startTime = scrollInfo.getStartTime();
                    startTimeView.getBtn().setText(TimeUtil.getCurTime(startTime));
                }
                if (endTime != scrollInfo.getEndTime()) {
                    endTime = scrollInfo.getEndTime();
                    endTimeView.getBtn().setText(TimeUtil.getCurTime(endTime));
                }
                startTimeView.setTime(startTime);
                endTimeView.setTime(endTime);
                selectTime.setText(TimeUtil.getCurTime(endTime - startTime));

                // When neither playing nor dragging, the seek bar follows the left thumb, and
                // currentTime takes the view's cursor time.
                if (!(isRun || seekBarSlide)) {
                    audio_process.setProgress((int) startTime);
                    audio_time_start.setText(TimeUtil.calculateTime((int) startTime / 1000));
                    currentTime = scrollInfo.getIndexTime();
                }
                // Ends playback at the selection end. When the cursor time equals the previous
                // callback's and lies within 500 ms of the right thumb, playback stops and
                // everything rewinds to the start. indexTime must be stored after this check,
                // because the check needs the previous value.
                if (scrollInfo.getIndexTime() == indexTime && indexTime >= scrollInfo.getEndTime() - 500) {
                    stopPlay();
                    audio_process.setProgress(audioEditView.getStartTime());
                    audioEditView.updateCursor(audioEditView.getStartTime());
                    currentTime = scrollInfo.getStartTime();
                    if (voicePlayer != null) {
                        voicePlayer.seekTo(scrollInfo.getStartTime());
                    }
                }
                indexTime = scrollInfo.getIndexTime();
            }

            // Dragging the cursor stops playback and makes the dragged time the resume point. With
            // no player, currentTime is left unchanged.
            @Override
            public void onScrollCursor(AudioEditView.ScrollInfo scrollInfo) {
                if (voicePlayer != null) {
                    stopPlay();
                    currentTime = scrollInfo.getIndexTime();
                }
            }
        });
    }

    /**
     * Cursor time from the previous onScrollThumb call; -1 before the first call.
     */
    private float indexTime = -1;

    private void initVoiceSeekBar() {
        seekBarVoice.setProgress(100);
        seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress p gives export gain p/100 and first-play gain p/200. The player gets
                // the export gain directly, and any gain other than exactly 1 adds a volume step
                // to the export.
                playVolume = 1f * progress / 200;
                volume = 1f * progress / 100;
                if (voicePlayer != null) {
                    voicePlayer.setVolume(volume, volume);
                }
                Log.d(TAG, "播放音量：" + playVolume + "，导出音量：" + volume);
                progressText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 设置音频长度
     */

    private void setAudioName(String keyDuration) {
        // A non-numeric duration is only logged, and the views get no length.
        try {
            voiceDuration = Integer.parseInt(keyDuration);
            audioEditView.setDuration(voiceDuration);
            audio_process.setMax(voiceDuration);
            audioTime.setText(TimeUtil.getTimeParse(voiceDuration, true));
            startTimeView.setDuration(voiceDuration);
            endTimeView.setDuration(voiceDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentPlaySeekBar() {
        beginTime.setOnClickListener(view -> audioEditView.setBeginTime());
        EndTime.setOnClickListener(view -> audioEditView.setEndTime());
    }

    private void initSureDeleteCenterDialog() {
        //清除选项
        dialog = new AlertDialog.Builder(this).create();
        View inflate = getLayoutInflater().inflate(R.layout.cut_dialog_layout, null);
        dialog.setView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        // Transparent background, centred, with a width of screen width / 1.56 (1080 px gives 692
        // px).
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        double width = getResources().getDisplayMetrics().widthPixels / 1.56;
        layoutParams.width = (int) width;
        window.setAttributes(layoutParams);
        Button cancel = (Button) inflate.findViewById(R.id.btn_cut_no);
        Button confirm = (Button) inflate.findViewById(R.id.btn_cut_yes);
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            dialog = null;
        });
        // Confirm deletes the selected range. Both buttons drop the reference, so the next delete
        // builds a new dialog.
        confirm.setOnClickListener(view -> {
            dialog.dismiss();
            dialog = null;
            deleteSelectAudio();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 设置播放速度 API >=23
     */
    private void setPlaySpeech(float speed) {
        // Speed needs PlaybackParams, available from API 23. On older devices, or while no player
        // exists, nothing changes here, and speechNum keeps the value the seek bar gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (voicePlayer != null) {
                    voicePlayer.setPlaybackParams(voicePlayer.getPlaybackParams().setSpeed(speed));
                    speechNum = speed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies seconds st..et of useFilePath into path2 without re-encoding; -vn drops video and -y
     * overwrites. Times use %f under Locale.ROOT, so 2.5 and 10 give -ss 2.500000 -t 7.500000.
     * Returns 1 if path2 exists once exec returns, otherwise -1.
     */
    private int cut(float st, float et, String path2, boolean isReturn) {
        FFCmdParams cmd4cut = new FFCmdParams()
                .append("-y")
                .append("-i")
                .append(useFilePath)
                .append("-vn")
                .append("-acodec")
                .append("copy")
                .append("-ss")
                .append(String.format(Locale.ROOT, "%f", st))
                .append("-t")
                .append(String.format(Locale.ROOT, "%f", (et - st)))
                .append(path2);
        NativeLib.exec(cmd4cut, new NativeLib.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onCancel() {
            }
        });
        if (!new File(path2).exists()) {
            return -1;
        }
        return 1;
    }
    /**
     * Nulling the field makes a repeated call do nothing.
     */
    private void finishProcessDialog(){
        if(utilsProcessDialog!=null){
            utilsProcessDialog.finish();
            utilsProcessDialog=null;
        }
    }
    private void finishLoadingDialog() {
        if (loading != null) {
            loading.finish();
            loading = null;
        }
    }

    /**
     * Exports the whole current file, not the selection; save and delete do the trimming by
     * reopening this screen. Progress bands: copy 0, volume 16, fade-in 32, fade-out 48, speed 64,
     * format 80. A skipped step leaves its band unused, and each later step reads the newest file
     * produced so far.
     */
    private void  cutAudio(){
        stopPlay();
        utilsProcessDialog=new UtilsCutProcessDialog(this,getLayoutInflater());
        // The progress dialog's cancel action asks for confirmation before cancelCutProcess runs.
        utilsProcessDialog.setCancelEvent(this::initSureCancelDialog);
        utilsProcessDialog.loadDialog();
        isActiveCancel=false;
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {

            @Override
            public Boolean run() {
                try{
                    HashMap<String, Integer> sendMap = APPSelectData.getInstance().getSendMap();
                    sendMap.clear();
                    UtilBehaviorLog.setSendMapData(APPSelectData.getInstance().getSong().getName(), sendMap);

                    //依次处理：标准化、音量、淡入、淡出、变速，每一步以上一步的结果为输入
                    String standardWavName= privateSongPath+fileName+"_"+ FileUtils.getUniqueAlias(true)+"0@裁剪.wav";
                    // Base step: a stream copy from 0 into a uniquely named file in the working
                    // folder, which the later steps build on.
                    FFCmdParams firstCmd = new FFCmdParams()
                            .append("-i").append(useFilePath)
                            .append("-vn")
                            .append("-acodec").append("copy")
                            .append("-ss").append(0)
                            .append("-t").append(voiceDuration)
                            .append(standardWavName);
                    // Each makeFinalSong call succeeds only if its output file exists. A cancel is
                    // checked right after each step, and any failure makes run return false.
                    if(makeFinalSong(standardWavName,firstCmd,0)&&!isActiveCancel){
                        String volumeWavPath=null;
                        // Exact comparison: only the start value 100 on the voice bar gives
                        // exactly 1 and skips this step.
                        if(volume!=1){
                            volumeWavPath = privateSongPath + fileName + "_" + FileUtils.getUniqueAlias(true) + "2@裁剪.wav";
                            FFCmdParams cmd = FFMPEGCommand.setVolumeNew(standardWavName, volume, volumeWavPath);
                            if(!makeFinalSong(volumeWavPath, cmd,16)||isActiveCancel) {
                                return false;
                            }
                        }

                        String fadeInPath=null;
                        if (FadeIn != 0) {
                            fadeInPath = privateSongPath + fileName + "_" + FileUtils.getUniqueAlias(true) + "3@裁剪.wav";
                            FFCmdParams cmd = FFMPEGCommand.setFadeInNew(volumeWavPath!=null ? volumeWavPath : standardWavName, FadeIn, fadeInPath);
                            if(!makeFinalSong(fadeInPath, cmd,32)||isActiveCancel) {
                                return false;
                            }
                        }
                        String fadeOnPath = null;
                        if (FadeOn != 0) {
                            fadeOnPath = privateSongPath + fileName + "_" + FileUtils.getUniqueAlias(true) + "4@裁剪.wav";
                            // The fade-out starts FadeOn seconds before the end of the full file;
                            // speed changes only later, so the original length applies. 60000 ms
                            // with FadeOn 5 starts at 55 s; when the fade is not shorter than the
                            // file (4 s, FadeOn 5) it starts at half, 2 s.
                            float duration=voiceDuration/1000f;
                            float startTime=duration - FadeOn > 0 ? duration - FadeOn : duration/2f;
                            FFCmdParams cmd = FFMPEGCommand.setFadeOutNew(fadeInPath!=null ? fadeInPath : (volumeWavPath!=null ? volumeWavPath :standardWavName), FadeOn, startTime, fadeOnPath);
                            if(!makeFinalSong(fadeOnPath, cmd,48)||isActiveCancel) {
                                return false;
                            }
                        }
                        String speedPath = null;
                        // The speed bar at 50 gives exactly 1 and skips this step.
                        if (speechNum != 1) {
                            speedPath = privateSongPath + fileName + "_" + FileUtils.getUniqueAlias(true) + "1@裁剪.wav";
                            FFCmdParams cmd = FFMPEGCommand.setSpeedNew(fadeOnPath!=null ? fadeOnPath : (fadeInPath!=null ? fadeInPath : (volumeWavPath!=null ? volumeWavPath:standardWavName)), speechNum, speedPath);
                            if(!makeFinalSong(speedPath, cmd,64)||isActiveCancel) {
                                return false;
                            }
                        }
                        // The last file produced is final, falling back through the chain to the
                        // base copy.
                        finalSavePath=speedPath!=null ? speedPath : (fadeOnPath!=null ? fadeOnPath : ( fadeInPath!=null ? fadeInPath : (volumeWavPath!=null ? volumeWavPath : standardWavName)));
                        // Non-WAV targets get one more command that passes only input and output
                        // paths. The output keeps the last step's base name with the lowercased
                        // type as its extension.
                        if (!selectSongType.toLowerCase(Locale.ROOT).equals("wav")) {
                            String targetName = new File(finalSavePath).getName();
                            String ext = selectSongType.toLowerCase(Locale.ROOT);
                            // m4r is written as m4a first and renamed afterwards, so name.wav
                            // becomes name.m4a, then name.m4r.
                            if (ext.equals("m4r")) {
                                ext = "m4a";
                            }
                            targetName = targetName.substring(0, targetName.lastIndexOf(".") + 1) + ext;
                            String targetFile = privateSongPath + targetName;

                            FFCmdParams cmd = new FFCmdParams()
                                    .append("-i").append(finalSavePath)
                                    .append(targetFile);
                            if(!makeFinalSong(targetFile, cmd,80)||isActiveCancel) {
                                return false;
                            }
                            if (selectSongType.toLowerCase(Locale.ROOT).equals("m4r")) {
                                String newName = targetFile.substring(0, targetFile.lastIndexOf(".") + 1) + "m4r";
                                File file = new File(targetFile);
                                file.renameTo(new File(newName));
                                finalSavePath = newName;
                            } else {
                                finalSavePath = targetFile;
                            }
                        }

                    }else{
                        return false;
                    }
                }catch (Exception ex) {
                    // Any exception in the chain counts as a failed export.
                    return false;
                }

                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                // On success, the result is copied from the cache into AppAudioPath.cutPath under
                // the same name, and finalSavePath then points to the copy.
                if(result){
                    FileUtils.confirmFolderExist(AppAudioPath.cutPath);
                    String srcName = new File(finalSavePath).getName();
                    String targetFileFinal = AppAudioPath.cutPath + "/" + srcName;
                    FileUtils.copyFile(finalSavePath, targetFileFinal);

                    finalSavePath = targetFileFinal;
                    srcName = finalSavePath.substring(finalSavePath.lastIndexOf('/') + 1);

                    // The duration for the list entry comes from NativeLib.getFileInfo, or is -1
                    // when that returns null.
                    AudioAttr fileInfo = NativeLib.getFileInfo(finalSavePath);
                    int duration = -1;
                    if (fileInfo != null) {
                        duration = (int) fileInfo.getDuration();
                    }


                    // The list is fetched before clearFormatSongs runs, and the single result is
                    // added to it afterwards.
                    List<FormatBean> formatSongList = APPSelectData.getInstance().getFormatSongList();
                    APPSelectData.getInstance().clearFormatSongs();
                    formatSongList.add(new FormatBean(srcName, finalSavePath, duration));

                    utilsProcessDialog.progress(100);
                    utilsProcessDialog.finish();
                    utilsProcessDialog=null;

                    // A cancel confirmation still open is closed, since nothing is left to cancel.
                    if (sureCancelDialog != null && sureCancelDialog.isShowing()) {
                        sureCancelDialog.dismiss();
                        sureCancelDialog = null;
                    }
                    Intent intent = new Intent(CutActivity.this, NewListenActivity.class);
                    intent.putExtra("function_name", "cut");
                    startActivity(intent);
                }else{
                        // On failure the progress dialog closes. After a confirmed cancel the
                        // screen stays open; any other failure shows a toast and closes the
                        // screen.
                        utilsProcessDialog.finish();
                        utilsProcessDialog=null;

                    //主动取消时不提示错误
                    if(!isActiveCancel){
                        new UtilsToast(CutActivity.this, "裁剪出错异常，请重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Runs one command and maps its 0–100 progress into the 16-point band starting at
     * currentStart: band 32 at 50 gives 32 + 50*16/100 = 40. Progress is truncated to int before
     * scaling.
     */
    private boolean makeFinalSong(String targetFilePath, FFCmdParams ffCmdParams,int currentStart) {
       updateProgress(currentStart);
        NativeLib.exec(ffCmdParams, new NativeLib.Callback() {
            @Override
            public void onProgress(float progress) {
                updateProgress(currentStart+((int)progress)*16/100);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onCancel() {
            }
        });
        return new File(targetFilePath).exists();//以输出文件是否存在判断是否成功
    }

    /**
     * Progress can arrive from the worker or native callbacks, so the update is posted to the UI
     * thread. The null check covers a dialog already closed by success, failure or onDestroy.
     */
    private void updateProgress(int progress) {
        runOnUiThread(()->{
            if(utilsProcessDialog!=null)
                utilsProcessDialog.progress(progress);
        });
    }

    /**
     * Builds the first player, starts it right away at playVolume, and starts the progress timer.
     * An existing player is stopped and reset before reuse. An IOException is only logged, leaving
     * isRun false.
     */
    private void initVoice() {
        try {
            imgPlayStatus.setBackgroundResource(R.drawable.icon_29);
            if (voicePlayer == null) {
                voicePlayer = new MediaPlayer();
            } else {
                voicePlayer.stop();
                voicePlayer.reset();
            }
            voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            voicePlayer.setDataSource(useFilePath);
            voicePlayer.prepare();
            // On a playback error, the conversion hint dialog opens and the player is released and
            // nulled, so the next play builds a fresh one.
            voicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    initBackDialog(APPSelectData.getInstance().getSong());
                    voicePlayer.stop();
                    voicePlayer.reset();
                    voicePlayer.release();
                    voicePlayer = null;
                    return false;
                }
            });

            voicePlayer.setVolume(playVolume, playVolume);
            voicePlayer.start();
            isRun = true;
            initTimerTask();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer is created once here and runs until release. Pausing or stopping only clears
     * isRun, which stops the posting, and startPlayVoice starts no new timer.
     */
    private void initTimerTask() {
        //新建定时器
        timer = new Timer();
        //每100毫秒刷新一次播放进度
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // handler is checked because release sets it to null while the timer thread can
                // still fire.
                if (isRun && handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }, 0, 100);
    }

    private String useFilePath = null;

    //删除选中部分，保留其余音频
    private void deleteSelectAudio() {
        loading = new UtilsLoading(this, getLayoutInflater());
        loading.loadDialog();

        FileUtils.checkFileExist(privateSongPath);
        final String path2 = privateSongPath + FileUtils.getUniqueAlias(false) + ".wav";

        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                int result;
                // Keeps everything outside the selection. If the selection starts at 0, the tail
                // is kept; if it reaches the end within 90 ms, the head is kept. Otherwise both
                // sides are cut into fixed-name temp files and joined: in a 60000 ms file with
                // 10000..20000 selected, 0–10 s plus 20–60 s gives 50 s.
                if (startTime == 0) {
                    result = cut(endTime/1000f, voiceDuration/1000f, path2, true);
                } else if (endTime > voiceDuration - 90) {
                    result = cut(0, startTime/1000f, path2, true);
                } else {
                    // These fixed temp names are reused on every delete; the -y flag in cut lets
                    // them be overwritten.
                    final String path = privateSongPath + "临时文件1.wav";
                    final String path1 = privateSongPath + "临时文件2.wav";
                    //裁剪
                    if (cut(0, startTime/1000f, path, false) < 0) {
                        return -1;
                    }
                    if (cut(endTime/1000f, voiceDuration/1000f, path1, false) < 0) {
                        return -1;
                    }
                    //合并两段音频
                    FFCmdParams command = new FFCmdParams()
                            .append("-hide_banner")
                            .append("-i")
                            .append(path)
                            .append("-i")
                            .append(path1)
                            .append("-filter_complex")
                            .append("[0:a][1:a]concat=n=2:v=0:a=1")
                            .append(path2);
                    // The concat filter joins the audio of both inputs into path2. As in cut,
                    // success is read from whether path2 exists after exec returns.
                    NativeLib.exec(command, new NativeLib.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    if (new File(path2).exists()) {
                        return 1;
                    }
                    FileUtils.deleteFile(new File(path));
                    FileUtils.deleteFile(new File(path1));
                    result = -1;
                }
                return result;
            }

            @Override
            public void onMainThread(Integer result) {
                finishHandle(result, path2);
            }
        });
    }

    /**
     * Posting to the UI thread lets worker code call it too.
     */
    private void errorHandle() {
        runOnUiThread(() -> {
            new UtilsToast(this, "裁剪出错，请重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            finish();
        });
    }

    /**
     * Result 1 closes this screen and reopens CutActivity on the produced file with the same
     * output type and oriFileType, so editing continues on the trimmed audio. isFileInput is not
     * passed, so the new screen reads false. Result -1 ends with the error toast.
     */
    private void finishHandle(int result, String path) {
        finishLoadingDialog();
        if (result == 1) {
            //跳转到编辑界面
            finish();
            Intent intent = new Intent(this, CutActivity.class);
            intent.putExtra("filePath", path);
            intent.putExtra(select_type_key, selectSongType);
            intent.putExtra("oriFileType", oriFileType);
            startActivity(intent);
        } else if (result == -1) {
            errorHandle();
        }
    }

    private UtilsLoading loading;

    //保存选中部分音频
    private void saveSelectAudio() {
        // Refuses when the selection is the whole file (start 0 and end within 90 ms of the
        // length).
        if (startTime == 0 && endTime > voiceDuration - 90) {
            new UtilsToast(this, "请先设置裁剪时间滑块").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        loading = new UtilsLoading(this, getLayoutInflater());
        loading.loadDialog();

        FileUtils.checkFileExist(privateSongPath);
        final String path = privateSongPath + FileUtils.getUniqueAlias(false) + ".wav";

        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                // The edges are in milliseconds and cut takes seconds: 1500..4000 becomes
                // 1.5..4.0.
                return cut(startTime/1000f, endTime/1000f, path, true);
            }

            @Override
            public void onMainThread(Integer result) {
                finishHandle(result, path);
            }
        });
    }

    //开始播放
    private void startPlayVoice() {
        // stopPlay releases the player, so a new one is built here, prepared synchronously, given
        // the export gain and moved to currentTime. Speed is applied again on every start because
        // it lives in the player's PlaybackParams.
        try {
            if (voicePlayer == null) {
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(useFilePath);
                voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                voicePlayer.prepare();
                voicePlayer.setVolume(volume, volume);
                voicePlayer.seekTo((int) currentTime);
            }
            setPlaySpeech(speechNum);
            voicePlayer.start();
            isRun = true;
            imgPlayStatus.setBackgroundResource(R.drawable.icon_29);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses without releasing, so the player keeps its position and currentTime is not updated;
     * onStop uses it.
     */
    private void pausePlay() {
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
        isRun = false;
        imgPlayStatus.setBackgroundResource(R.drawable.icon_28);
    }

    //停止播放
    private void stopPlay() {
        // Clearing isRun stops the timer from posting, and pending messages are removed so a late
        // one cannot move the bar after the stop.
        isRun = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        imgPlayStatus.setBackgroundResource(R.drawable.icon_28);
        if (voicePlayer != null) {
            // Saved before release so the next startPlayVoice resumes from here.
            currentTime = voicePlayer.getCurrentPosition();
            voicePlayer.pause();
            voicePlayer.stop();
            voicePlayer.reset();
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlay();
    }

    /**
     * Every field is nulled, so when both finish and onDestroy call it, the second call does
     * nothing. After this, the handler is gone for good.
     */
    private void release() {
        isRun = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.reset();
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    //微调时间
    public void moveTime() {
        // Each fine-tune tap stops playback, moves one edge by 100 ms, and pushes the new edge
        // into AudioEditView.
        startTimeView.setLister(new AddTimeView.TimeViewLister() {
            @Override
            public void itemClick(String text) {
                stopPlay();
                switch (text) {
                    case "增加":
                        // Moving the start right needs the start inside the file and a selection
                        // longer than one second; moving it left clamps at 0, so 50 minus 100
                        // gives 0.
                        if (startTime < voiceDuration && endTime - startTime > 1000)
                            startTime += 100;
                        break;
                    case "减少":
                        if (startTime <= 100) {
                            startTime = 0;
                        } else
                            startTime -= 100;
                        break;
                }
                audio_process.setProgress((int) startTime);
                audio_time_start.setText(TimeUtil.calculateTime((int) startTime / 1000));
                audioEditView.updateLeft(startTime);
                selectTime.setText(TimeUtil.getCurTime(endTime - startTime));
                startTimeView.getBtn().setText(TimeUtil.getCurTime(startTime));
                startTimeView.setTime(startTime);
            }
        });
        endTimeView.setLister(new AddTimeView.TimeViewLister() {
            @Override
            public void itemClick(String text) {
                stopPlay();
                switch (text) {
                    case "增加":
                        // The end moves right only while it is below the length, and left only
                        // while the selection stays over one second.
                        if (endTime < voiceDuration)
                            endTime += 100;
                        break;
                    case "减少":
                        if (endTime - startTime > 1000)
                            endTime -= 100;
                        break;
                }
                audioEditView.updateRight(endTime);
                selectTime.setText(TimeUtil.getCurTime(endTime - startTime));
                endTimeView.getBtn().setText(TimeUtil.getCurTime(endTime));
                endTimeView.setTime(endTime);
            }
        });
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * The dialog is created on demand; both of its buttons null the field, so the next back press
     * builds a new one.
     */
    private void onBack() {
        if (backEnquireDialog == null) {
            initBackDialog();
        }
        backEnquireDialog.show();
    }

    private UtilThreeStyleDialog backEnquireDialog;

    private void initBackDialog() {
        backEnquireDialog = new UtilThreeStyleDialog(this);
        backEnquireDialog.create(getResources().getString(R.string.dialog_tip), "当前页面配置将清除，是否返回上一级页面？", "取消", "确定");
        backEnquireDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                backEnquireDialog.finish();
                backEnquireDialog = null;
            }

            @Override
            public void rightBtn() {
                // When the file was passed in directly, the shared selected song is cleared on
                // leaving.
                if (isFileInput) {
                    APPSelectData.getInstance().setSong(null);
                }
                backEnquireDialog.finish();
                backEnquireDialog = null;
                finish();
            }
        });
        backEnquireDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void finish() {
        // Every way of closing the screen also closes the format chooser and the conversion hint,
        // and releases playback.
        super.finish();
        if (topDialog != null) {
            topDialog.finishDialog();
        }
        finishNeedHintDialog();
        release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress or loading dialog still open. release does nothing here if finish
        // already ran it.
        finishProcessDialog();
        finishLoadingDialog();
        release();
    }

    //播放出错时提示先转换格式
    private UtilThreeStyleDialog needChangeDialog;

    /**
     * Shown from the player's error listener. The left button marks the shared selection for
     * cleaning and leaves; the right button makes this song the only selected one and opens
     * AudioSelectActivity with status 3 and isFileInput true.
     */
    private void initBackDialog(SongBean songBean) {
        needChangeDialog = new UtilThreeStyleDialog(this);
        needChangeDialog.create(getResources().getString(R.string.dialog_tip), "当前格式为特殊格式，暂不支持剪辑操作，请先把音频转换成mp3、wav、ogg、flac、wma等格式再进行操作", "重新选择", "去转换");
        needChangeDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                APPSelectData.getInstance().setNeedToClean(true);
                finishNeedHintDialog();
                finish();
            }

            @Override
            public void rightBtn() {
                finishNeedHintDialog();
                APPSelectData.getInstance().setSong(null);
                APPSelectData.getInstance().clearSelectSongs();
                APPSelectData.getInstance().addSelectSong(songBean);

                APPSelectData.getInstance().setNeedToClean(false);
                Intent intent = new Intent(CutActivity.this, AudioSelectActivity.class);
                intent.putExtra("status", 3);
                intent.putExtra("isFileInput", true);
                finish();
                startActivity(intent);
            }
        });
        needChangeDialog.setCanceledOnTouchOutside(false);
        needChangeDialog.show();
    }

    private void finishNeedHintDialog() {
        if (needChangeDialog != null) {
            needChangeDialog.finish();
            needChangeDialog = null;
        }
    }

    @Override
    public void changeSelectType(String listTarget) {
        selectSongType = listTarget;
        tv_typeSelector.setText(selectSongType);
    }

    private void handleTvSelectorEvent() {
        // Toggles the chooser using the label's selected state. The chooser's dismiss callback
        // calls this method again, so closing it from outside clears the state and hides the fake
        // background.
        if (tv_typeSelector.isSelected()) {
            tv_typeSelector.setSelected(false);
            if (topDialog != null) {
                topDialog.hideDialog();
            }
            v_fakeDialogBg.setVisibility(View.GONE);
            return;
        }
        tv_typeSelector.setSelected(true);
        if (topDialog == null) {
            topDialog = new CustomTopDialog(this, this);
            topDialog.setMissCallback(this::handleTvSelectorEvent);
        }
        v_fakeDialogBg.setVisibility(View.VISIBLE);
        topDialog.showDialog(selectSongType);
    }

    /**
     * Same layout as the delete dialog with the hint text replaced; confirming cancels the running
     * export.
     */
    private void initSureCancelDialog() {
        //取消任务确认
        sureCancelDialog = new AlertDialog.Builder(this).create();
        View inflate = getLayoutInflater().inflate(R.layout.cut_dialog_layout, null);
        sureCancelDialog.setView(inflate);
        sureCancelDialog.show();
        Window window = sureCancelDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        double width = getResources().getDisplayMetrics().widthPixels / 1.56;
        layoutParams.width = (int) width;
        window.setAttributes(layoutParams);
        TextView hint=inflate.findViewById(R.id.tv_hint);
        hint.setText("是否取消剩余所有任务？");
        Button cancel = (Button) inflate.findViewById(R.id.btn_cut_no);
        Button confirm = (Button) inflate.findViewById(R.id.btn_cut_yes);
        cancel.setOnClickListener(view -> {
            sureCancelDialog.dismiss();
            sureCancelDialog = null;
        });
        confirm.setOnClickListener(view -> {
            sureCancelDialog.dismiss();
            sureCancelDialog = null;
            cancelCutProcess();
        });
        sureCancelDialog.setCancelable(false);
        sureCancelDialog.setCanceledOnTouchOutside(false);
        sureCancelDialog.show();
    }

    private void cancelCutProcess() {
        // The flag is set before NativeLib.exit(), so the worker stops at its next check and
        // onMainThread skips the error toast.
        isActiveCancel=true;
        NativeLib.exit();
    }

}
