/*
 * Lists the device's videos, lets the user pick several, choose output settings, then start a
 * batch job that converts the videos to audio (status 5) or separates vocals or accompaniment
 * (status 8 or 9). The screen has two phases on one layout: the video list, then an output
 * settings panel, switched by intoNextStep and backCheck. Selection lives in the shared
 * APPSelectData singleton, which this activity clears on create and destroy. The batch runs
 * outside the activity and reports back through a static FormatStatusCallback registered with
 * ChangeStatusReceiver, which drives the progress dialog and the final toast or navigation,
 * deferring navigation to onResume when the app is in the background.
 */
package com.jx.jzaudioeditor.Function;

import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.Foreground;
import com.jx.jzaudioeditor.Function.dialog.NewVideoBottomSelectDialog;
import com.jx.jzaudioeditor.Function.dialog.UtilHintTryDialog;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilCancelingDialog;
import com.jx.jzaudioeditor.Utils.UtilMultipleProgressDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoThreeDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.NewFormatDialogAdapter;
import com.jx.jzaudioeditor.adapter.SpaceItemDecoration;
import com.jx.jzaudioeditor.adapter.VoiceAdapter;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoSelectActivity extends AppCompatActivity {

    private static final String TAG = "ActivityCollect";
    /**
     * Filled on a JobExecutor worker by getAllVoice and handed to VoiceAdapter only after the
     * query finishes, on the main thread.
     */
    private List<Voice> data = new ArrayList<>();
    private List<Voice> selectData = new ArrayList<>();
    private Button btn_next;
    private LinearLayout back;
    private RelativeLayout rl_select_all;
    private Group group_have_data;
    private Button select_collect_audio;
    private VoiceAdapter adapter;
    private RecyclerView recyclerView;
    private View v_loading, v_no_file;
    private UtilTwoThreeDialog utilSaveDialog = null;
    // 5: video to audio, 8: extract vocals, 9: extract accompaniment
    private int status;

    /**
     * Shared selection state: selected videos, counters, and the list of produced files read by
     * finishChange.
     */
    APPSelectData appSelectData = APPSelectData.getInstance();
    /**
     * Refreshed in each onResume from the user's permissions string, where "1" sets it true.
     */
    boolean isVip = false;
    private String formatActPath;
    /**
     * Taken from the singleton once, when the activity is constructed; finishChange reads the
     * singleton's list again instead of this field.
     */
    private List<FormatBean> formatSongList = appSelectData.getFormatSongList();
    private String ori_withoutFormatName;
    private String dst_FileName;
    private String formatActFileName;
    /**
     * These four labels are both the dialog titles and the switch keys in showFormatDialog, so
     * editing one string changes both at once.
     */
    private final String OUTPUT_FORMAT = "导出格式";
    private final String BITRATE = "选择质量";
    private final String SAMPLE = "选择采样率";
    private final String CHANNEL = "选择声道数";
    private RecyclerView rv_format_type_list;
    TextView btn_cancel;
    TextView btn_certain;
    TextView tv_title;
    private TextView out_ptx;
    private TextView out_bitrate;
    private TextView out_channels;
    private TextView out_sample;
    AlertDialog newFormatDialog;
    private NewFormatDialogAdapter formatTypeAdapter, bitrateTypeAdapter, channelTypeAdapter, sampleTypeAdapter;
    /**
     * Format last confirmed in the format dialog; the OK handler compares the new pick against it
     * to decide whether to reset bitrate, sample rate and channels.
     */
    private String last_position_ptx;
    /**
     * Format that the bitrate, channel and sample adapters were last built for; when it differs
     * from the label, those adapters are rebuilt.
     */
    private String last_ptx;
    /**
     * Set when the user confirms cancelling; the progress callbacks check it to stop updating, and
     * the final toast text depends on it.
     */
    boolean isCancelStop = false;
    private GridLayoutManager layoutManager;
    private UtilsProcessDialog utilsProcessDialog;
    boolean isError = false;
    private String outputFormat;
    private UtilMultipleProgressDialog multipleProgressDialog;
    /**
     * Set by finishChange when a successful batch ends while the app is in the background, so
     * onResume can open the result screen later.
     */
    private boolean isNeedToJumpAct = false;
    /**
     * Background counterpart for a failed batch; onResume shows the failure toast and clears it.
     */
    private boolean isFailChange = false;
    private UtilCancelingDialog cancelingDialog;
    private UtilTwoStyleDialog confirmCancelDialog;
    private String tempOutputPath = "";
    private View outputSettingView;
    private TextView tvOutputFormat, tvSample, tvChannel, tvBitrate,tvVolume;
    private SeekBar sbVolume;
    private TextView videoSelectTitle;
    UtilHintTryDialog tryDialog;
    private String ifPathHaveSpacePath;
    /**
     * Static so the receiver side can reach the current screen's callback; updateCallback replaces
     * it on each create.
     */
    public static ChangeStatusReceiver.FormatStatusCallback formatStatusCallback;
    private String outputTempPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The clears must run before bindView and getAllVoice so a new screen never starts with
        // counts or maps left from an earlier visit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        setRootView();
        appSelectData.clearCountMap();
        appSelectData.clearHashMap();
        // The adapter is created only after the asynchronous load, so this callback checks for
        // null before refreshing it.
        appSelectData.setNormalCall(() -> {
            if (adapter != null) {
                adapter.judgeData();
                adapter.notifyDataSetChanged();
            }
        });
        bindView();
        getAllVoice();
        // Defaults to 5, video to audio, when the caller passes no status; the value picks texts,
        // the service used and the function name.
        status = getIntent().getIntExtra("status", 5);
        btn_next.setOnClickListener(view -> {
            intoNextStep();
        });
        back.setOnClickListener(view -> backCheck());
        select_collect_audio.setOnClickListener(view -> showSelectDialog());
        // Registers the progress callback now, so it is in place before any batch can start from
        // this screen.
        updateCallback();
    }

    /**
     * Looks up every view; the settings controls are searched inside the included settings panel,
     * not the whole layout. The next button starts disabled until a selection exists.
     */
    private void bindView() {
        recyclerView = findViewById(R.id.rv_video_list);
        btn_next = findViewById(R.id.btn_video_next);
        btn_next.setEnabled(false);
        back = findViewById(R.id.btn_about_back);
        select_collect_audio = findViewById(R.id.count_right);
        v_loading = findViewById(R.id.ac_Extra_loading);
        v_no_file = findViewById(R.id.ac_Extra_no_file);
        rl_select_all = findViewById(R.id.rl_select_all);
        group_have_data = findViewById(R.id.video_have_data);
        videoSelectTitle = findViewById(R.id.tv_video_select_title);

        outputSettingView = findViewById(R.id.video_output_setting_view);
        tvOutputFormat = outputSettingView.findViewById(R.id.tv_output_format);
        tvBitrate = outputSettingView.findViewById(R.id.tv_bitrate);
        tvSample = outputSettingView.findViewById(R.id.tv_sample);
        tvChannel = outputSettingView.findViewById(R.id.tv_channel);
        tvVolume = outputSettingView.findViewById(R.id.tv_volume);
        sbVolume = outputSettingView.findViewById(R.id.sb_volume);
    }

    /**
     * Makes the status bar translucent and sizes a spacer view to the status bar height, so
     * content starts below it.
     */
    private void setRootView() {
        UtilsSystem.setTranslucentStatus(this);
        View ll_collect_view = findViewById(R.id.ll_collect_view);
        ViewGroup.LayoutParams layoutParams = ll_collect_view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        ll_collect_view.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        // The adapter receives the next button and the selection count view as well as the list
        // data.
        adapter = new VoiceAdapter(data, this, btn_next, select_collect_audio);
        adapter.setTvSelectAll(rl_select_all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * With nothing selected only a toast appears; otherwise a bottom sheet lists the selection and
     * its callback goes through intoNextStep, like the next button.
     */
    private void showSelectDialog() {
        if(appSelectData.getSelectVideos().size()==0){
            new UtilsToast(this,"暂时未选择任何文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }else {
            NewVideoBottomSelectDialog newVideoBottomSelectDialog = new NewVideoBottomSelectDialog(this, select_collect_audio, btn_next,()->{
                intoNextStep();
            });
            newVideoBottomSelectDialog.createDialog();
        }
    }

    /**
     * Two-step action on one button: the first press swaps the list for the settings panel, the
     * second checks the selection and starts the batch.
     */
    private void intoNextStep() {
        if (appSelectData.getSelectVideos().size() == 0) {
            Log.d(TAG, "intoNextStep: 未选择视频");
            return;
        }
        // GONE means the list phase is showing; backCheck hides the panel again, so this branch
        // runs once per visit to the panel.
        if (outputSettingView.getVisibility() == View.GONE) {
            outputSettingView.setVisibility(View.VISIBLE);
            group_have_data.setVisibility(View.GONE);
            findViewById(R.id.v_line).setVisibility(View.GONE);
            // Only statuses 5, 8 and 9 change the title and button text; any other status leaves
            // the button showing its earlier text.
            switch (status) {
                case 5:
                    videoSelectTitle.setText("视频转音频");
                    btn_next.setText("导出音频");
                    break;
                case 8:
                    videoSelectTitle.setText("视频提取人声");
                    btn_next.setText("提取人声");
                    break;
                case 9:
                    videoSelectTitle.setText("视频提取伴奏");
                    btn_next.setText("提取伴奏");
                    break;
            }
            initAdapter();
        } else {
            // Every selected name must pass isVideoYes; the first one that fails shows the
            // supported-formats dialog and aborts without starting anything.
            for (Voice voice : appSelectData.getSelectVideos()) {
                if (!isVideoYes(voice.getName())) {
                    if (utilSaveDialog == null) {
                        initNotifyDialog();
                    }
                    utilSaveDialog.show();
                    return;
                }
            }
            continueChange();
        }
    }

    /**
     * The format adapter is built once; its value maps, keyed by the format label, seed bitrate,
     * sample rate and channels with the first entry for the current format.
     */
    private void initAdapter() {
        if (formatTypeAdapter == null) {
            // Both trackers start at the layout's initial format, so the first format change is
            // detected against it.
            last_ptx = last_position_ptx = tvOutputFormat.getText().toString();
            formatTypeAdapter = new NewFormatDialogAdapter(this);
            tvSample.setText(formatTypeAdapter.getSampleValueMap().get(last_position_ptx).get(0));
            tvBitrate.setText(formatTypeAdapter.getBitrateValueMap().get(last_position_ptx).get(0));
            tvChannel.setText(formatTypeAdapter.getChannelValueMap().get(last_position_ptx).get(0));
        }
        // Listeners are set again on every entry to the panel; each call replaces the previous
        // listener, so clicks are never handled twice.
        initSeekBar();

        tvOutputFormat.setOnClickListener(view -> {
            showFormatDialog(OUTPUT_FORMAT);
        });

        tvBitrate.setOnClickListener(view -> {
            showFormatDialog(BITRATE);
        });

        tvChannel.setOnClickListener(view -> {
            showFormatDialog(CHANNEL);
        });

        tvSample.setOnClickListener(view -> {
            showFormatDialog(SAMPLE);
        });
    }

    /**
     * Only user drags update the volume label; this label text is what continueChange sends as the
     * volume, so changing progress in code leaves the sent value unchanged.
     */
    public void initSeekBar() {
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (fromUser) {
                    tvVolume.setText(String.valueOf(i));
                }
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
     * Builds a fresh bottom dialog on each call, showing a 3-column grid of choices for the
     * setting named by titleName, with the current value marked.
     */
    public void showFormatDialog(String titleName) {
        newFormatDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        rv_format_type_list = view.findViewById(R.id.rv_format_type_list);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_certain = view.findViewById(R.id.btn_certain);
        tv_title = view.findViewById(R.id.tv_title);
        // The shown values are read from the settings labels, and the current format label selects
        // which value lists apply.
        out_ptx = findViewById(R.id.tv_output_format);
        out_bitrate = findViewById(R.id.tv_bitrate);
        out_channels = findViewById(R.id.tv_channel);
        out_sample = findViewById(R.id.tv_sample);
        switch (titleName) {
            case OUTPUT_FORMAT:
                // The format list always wraps its content; the other lists wrap only when they
                // hold more than 9 entries and otherwise keep the layout's height.
                changeListHeight();
                rv_format_type_list.setAdapter(formatTypeAdapter);
                formatTypeAdapter.notifyPosition(out_ptx.getText().toString());
                break;
            case BITRATE:
                if (formatTypeAdapter.getBitrateValueMap().get(out_ptx.getText().toString()).size() > 9) {
                    changeListHeight();
                }
                // Created on first use from the current format's list; after a format change the
                // OK handler rebuilds it, so it never keeps another format's values.
                if (bitrateTypeAdapter == null) {
                    bitrateTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getBitrateValueMap().get(out_ptx.getText().toString()));
                }
                bitrateTypeAdapter.notifyPosition(out_bitrate.getText().toString());
                rv_format_type_list.setAdapter(bitrateTypeAdapter);
                break;
            case CHANNEL:
                if (formatTypeAdapter.getChannelValueMap().get(out_ptx.getText().toString()).size() > 9) {
                    changeListHeight();
                }
                if (channelTypeAdapter == null) {
                    channelTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getChannelValueMap().get(out_ptx.getText().toString()));
                }
                channelTypeAdapter.notifyPosition(out_channels.getText().toString());
                rv_format_type_list.setAdapter(channelTypeAdapter);
                break;
            case SAMPLE:
                if (formatTypeAdapter.getSampleValueMap().get(out_ptx.getText().toString()).size() > 9) {
                    changeListHeight();
                }
                if (sampleTypeAdapter == null) {
                    sampleTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getSampleValueMap().get(out_ptx.getText().toString()));
                }
                sampleTypeAdapter.notifyPosition(out_sample.getText().toString());
                rv_format_type_list.setAdapter(sampleTypeAdapter);
                break;
        }
        // The RecyclerView was just inflated, so adding a decoration here never stacks spacing
        // from earlier dialogs.
        layoutManager = new GridLayoutManager(this, 3);
        rv_format_type_list.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(this, 10, layoutManager);
        rv_format_type_list.addItemDecoration(spaceItemDecoration);
        tv_title.setText(titleName);
        newFormatDialog.setView(view);
        newFormatDialog.show();
        Window window = newFormatDialog.getWindow();
        // A transparent background, bottom gravity and full width turn the plain dialog into a
        // bottom sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        newFormatDialog.setCancelable(true);

        // Cancel drops the dialog reference so a later show builds a new one.
        btn_cancel.setOnClickListener(view1 -> {
            if (newFormatDialog != null) {
                newFormatDialog.dismiss();
                newFormatDialog = null;
            }
        });
        btn_certain.setOnClickListener(view1 -> {
            switch (titleName) {
                case OUTPUT_FORMAT:
                    // Confirming the same format changes nothing; a new one resets the three
                    // dependent values to the first entries of that format's lists.
                    if (!last_position_ptx.equals(formatTypeAdapter.getCurrentSelectP())) {
                        last_position_ptx = formatTypeAdapter.getCurrentSelectP();
                        out_ptx.setText(formatTypeAdapter.getCurrentSelectP());

                        tvSample.setText(formatTypeAdapter.getSampleValueMap().get(last_position_ptx).get(0));
                        tvBitrate.setText(formatTypeAdapter.getBitrateValueMap().get(last_position_ptx).get(0));
                        tvChannel.setText(formatTypeAdapter.getChannelValueMap().get(last_position_ptx).get(0));

                        // Rebuilding here keeps the three value dialogs in step with the format;
                        // last_ptx is then set so the rebuild runs once per change.
                        if (!last_ptx.equals(out_ptx.getText().toString())) {
                            bitrateTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getBitrateValueMap().get(out_ptx.getText().toString()));
                            channelTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getChannelValueMap().get(out_ptx.getText().toString()));
                            sampleTypeAdapter = new NewFormatDialogAdapter(this, formatTypeAdapter.getSampleValueMap().get(out_ptx.getText().toString()));
                            last_ptx = out_ptx.getText().toString();
                        }
                    }
                    break;
                case BITRATE:
                    tvBitrate.setText(bitrateTypeAdapter.getListTarget());
                    break;
                case CHANNEL:
                    tvChannel.setText(channelTypeAdapter.getListTarget());
                    break;
                case SAMPLE:
                    tvSample.setText(sampleTypeAdapter.getListTarget());
                    break;
            }
            if (newFormatDialog != null) {
                newFormatDialog.dismiss();
                newFormatDialog = null;
            }

        });
    }

    @Override
    public void onBackPressed() {
        backCheck();
    }

    /**
     * The button reads "下一步" only in the list phase, so any other text means the settings panel is
     * open: back then returns to the list instead of leaving.
     */
    private void backCheck() {
        if (!btn_next.getText().equals("下一步")) {
            btn_next.setText("下一步");
            group_have_data.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            outputSettingView.setVisibility(View.GONE);
            videoSelectTitle.setText("本机视频");
        } else {
            // Leaving the screen also shuts down the shared job executor before finishing.
            JobExecutor.getInstance().destroy();
            finish();
        }
    }

    /**
     * Only runs when the list view exists; switches the height to WRAP_CONTENT so long lists are
     * not clipped to the layout's fixed height.
     */
    private void changeListHeight() {
        if (rv_format_type_list != null) {
            ViewGroup.LayoutParams layoutParams = rv_format_type_list.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rv_format_type_list.setLayoutParams(layoutParams);
        }
    }


    /**
     * Starts the batch: resets the cancel flag, opens the multi-file progress dialog with a
     * confirm-to-cancel path, and hands the chosen settings to MyApplication.
     */
    private void continueChange() {
        isCancelStop = false;
        multipleProgressDialog = new UtilMultipleProgressDialog(this, getLayoutInflater());
        multipleProgressDialog.setCancelCallback(tv_cancel -> {
            confirmCancelDialog = new UtilTwoStyleDialog(this);
            confirmCancelDialog.create("是否取消剩余所有任务？", "取消", "确定");
            confirmCancelDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                @Override
                public void leftBtn() {
                    // Declining the cancel makes the progress dialog's cancel text clickable
                    // again.
                    closeConfirmCancelDialog();
                    tv_cancel.setClickable(true);
                }

                @Override
                public void rightBtn() {
                    closeConfirmCancelDialog();
                    cancelingDialog = new UtilCancelingDialog(VideoSelectActivity.this);
                    cancelingDialog.createHorizontalDialog();
                    isCancelStop = true;
                    // Conversion is stopped by setting FormatChangeService's flag and exiting the
                    // native library; separation goes through SeparateService instead.
                    if (status == 5) {
                        FormatChangeService.isCancelStop = isCancelStop;
                        NativeLib.exit();
                    } else {
                        SeparateService.cancelSeparate();
                    }
                }
            });
            confirmCancelDialog.show();
            confirmCancelDialog.setCanceledOnTouchOutside(false);
            confirmCancelDialog.setCancelable(false);
        });
        multipleProgressDialog.loadMultipleDialog();
        if (status == 5) {
            multipleProgressDialog.setTitle("视频处理中，请耐心等待...");
        } else {
            multipleProgressDialog.setTitle("视频提取中，请耐心等待...");
        }

        // The label becomes a lowercase extension, for example "MP3" gives ".mp3"; it is stored
        // because the result screen also receives it.
        outputFormat = "." + tvOutputFormat.getText().toString().toLowerCase(Locale.ROOT);
        String tb = tvBitrate.getText().toString();
        String ts = tvSample.getText().toString();
        String tc = tvChannel.getText().toString();
        // Bitrate, sample rate, channels and volume are passed as the labels' raw text, not parsed
        // numbers.
        String tvv = tvVolume.getText().toString() ;
        if (status == 5) {
            MyApplication.getInstance().startFormatChange(status, outputFormat, tb, ts, tc, tvv);
        } else {
            MyApplication.getInstance().startSeparate(status, outputFormat, tb, ts, tc, tvv);
        }
    }

    /**
     * Dismisses the confirm dialog if present and clears the field, so later calls do nothing.
     */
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

    /**
     * Ensures the target folder exists, then moves each produced file into it by copying and
     * deleting the source, and updates each bean's path.
     */
    private void vipAutoSave() {
        com.jx.jzaudioeditor.Utils.FileUtils.confirmFolderExist(AppAudioPath.getAudio);
        for (FormatBean format : formatSongList) {
            String newPath = AppAudioPath.getAudio + "/" + format.getName();
            com.jx.jzaudioeditor.Utils.FileUtils.copyFile(format.getPath(), newPath);
            com.jx.jzaudioeditor.Utils.FileUtils.deleteFile(new File(format.getPath()));
            format.setPath(newPath);
        }
    }

    /**
     * Returns the duration in milliseconds, or -1 when the metadata is missing, not all digits, or
     * reading fails. Opening by file descriptor is tried first, then by path.
     */
    private int getTime(File file) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());
            try {
                mmr.setDataSource(inputStream.getFD());
            } catch (Exception imp) {
                mmr.setDataSource(file.getAbsolutePath());
            }
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null && duration.matches("\\d+") ? Integer.parseInt(duration) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A one-button notice listing the six accepted extensions; its button dismisses it and clears
     * the field, so intoNextStep builds it again next time.
     */
    private void initNotifyDialog() {
        utilSaveDialog = new UtilTwoThreeDialog(this);
        utilSaveDialog.create("目前只支持mp4,wmv,avi,mov,flv,mpeg这6种视频格式的提取，其他格式我们在努力适配中噢亲。", "确定", null, null);
        utilSaveDialog.setCancelable(false);
        utilSaveDialog.setBtnOnclickListen(new UtilTwoThreeDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilSaveDialog.finish();
                utilSaveDialog = null;
            }

            @Override
            public void middleBtn() {
            }

            @Override
            public void rightBtn() {
            }
        });
    }

    /**
     * Case-insensitive extension check: "Clip.MP4" and "dir/v.mov" match, "a.mkv" does not, and
     * ".mp4" alone fails because at least one character must come before the dot.
     */
    public static boolean isVideoYes(String name) {
        return name.toLowerCase(Locale.ROOT).matches("(.*/)*.+\\.(mp4|wmv|avi|mov|flv|mpeg)$");
    }

    /**
     * Queries MediaStore for external videos, newest added first, on a worker thread, keeping only
     * rows whose file name passes isVideoYes.
     */
    private void getAllVoice() {
        v_loading.setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                Cursor audios = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                if (audios != null) {
                    while (audios.moveToNext()) {
                        String voice_path = audios.getString(audios.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        if (isVideoYes(voice_path.substring(voice_path.lastIndexOf("/") + 1))) {
                            File file = new File(voice_path);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // Each kept row opens the file to read its duration and formats its
                            // last-modified time as yyyy-MM-dd, so loading cost grows with the
                            // number of videos.
                            Voice voice = new Voice(voice_path, getLocalVideoDuration(voice_path), file.getName(), sdf.format(new Date(file.lastModified())));
                            data.add(voice);
                        }

                    }
                    audios.close();
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                v_loading.setVisibility(View.GONE);
                if (data.size() == 0) {
                    v_no_file.setVisibility(View.VISIBLE);
                } else {
                    initRecyclerView();
                    group_have_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the duration in milliseconds, or 0 when the path is null or reading fails; a missing
     * duration also ends as 0, because parseInt throws on null and the catch keeps the default.
     * The retriever is released in every case.
     */
    public int getLocalVideoDuration(String path) {
        int duration = 0;
        if (path != null) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(path);
                String temp = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Integer.parseInt(temp);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return duration;
    }

    /**
     * Takes the text after the last slash, for example "a/b/c.mp4" gives "c.mp4"; a null path
     * gives "default".
     */
    public String getLocalVideoName(String path) {
        String name = "default";
        if (path != null) {
            name = path.substring(path.lastIndexOf("/") + 1);

        }
        return name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVip = BeanUserInfo.getInstance().getPermissions().equals("1");
        if (isNeedToJumpAct) {
            isNeedToJumpAct = false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);
            Intent listenIntent = new Intent(this, NewListenActivity.class);
            // Extras match those sent by finishChange, so the result screen gets the same input in
            // either case.
            listenIntent.putExtra("function_name", getFunctionName());
            listenIntent.putExtra("audio_format", outputFormat);
            startActivity(listenIntent);
        } else if (isFailChange) {
            isFailChange = false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);
            Toast.makeText(this, isCancelStop ? "取消转换，转换失败" : "全部转换失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the selected videos from the shared singleton so a later screen starts with an
        // empty selection.
        super.onDestroy();
        appSelectData.clearVideoSelectSongs();
    }

    /**
     * Only statuses 5, 8 and 9 register a callback; any other status leaves the receiver's
     * callback unchanged.
     */
    private void updateCallback() {
        if (status == 5 || status == 8 || status == 9) {
            formatStatusCallback = new ChangeStatusReceiver.FormatStatusCallback() {
                @Override
                public void initTotal(int total) {
                    if (multipleProgressDialog != null) {
                        multipleProgressDialog.initTotal(total);
                    }
                }

                @Override
                public void loopInitPosition(String songName, int totalt) {
                    // Once cancel is confirmed, per-file position and progress updates are ignored
                    // so the dialog stops changing.
                    if (multipleProgressDialog != null && !isCancelStop) {
                        multipleProgressDialog.loopInitPosition(songName, totalt);
                    }
                }

                @Override
                public void updateProgress(int progress) {
                    if (multipleProgressDialog != null && !isCancelStop) {
                        // Progress is posted to the UI thread before touching the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                multipleProgressDialog.updateProgress(progress);
                            }
                        });
                    }

                }

                @Override
                public void startSaveHint() {
                    // Replaces any open canceling dialog with a "文件保存中" notice while files are
                    // written.
                    runOnUiThread(() -> {
                        closeCancelingDialog();
                        cancelingDialog = new UtilCancelingDialog(VideoSelectActivity.this);
                        cancelingDialog.createSetTextDialog("文件保存中");
                        Log.d(TAG, "startSaveHint: ");
                    });
                }

                @Override
                public void showErrorHint() {
                    if (multipleProgressDialog != null) {
                        // The first argument is always false here; the text names conversion for
                        // status 5 and extraction otherwise.
                        multipleProgressDialog.showErrorHint(false,status==5?"转换失败，1s后转换其他文件":"提取失败，1s后转换其他文件");
                    }
                }

                @Override
                public void finishChange(boolean isSuccess) {
                    // The counts are read before posting to the UI thread: total is the number of
                    // selected videos, success is the number of produced files.
                    int totalFile = appSelectData.getSelectVideos().size();
                    int successFile = appSelectData.getFormatSongList().size();
                    runOnUiThread(()->{
                        closeConfirmCancelDialog();
                        closeCancelingDialog();
                        Toast.makeText(VideoSelectActivity.this, getFinishMessage(isSuccess, isCancelStop, status == 5 ? "转换" : "提取", totalFile, successFile), Toast.LENGTH_LONG).show();
                        if (isSuccess) {
                            // Navigation happens at once only in the foreground; otherwise
                            // isNeedToJumpAct delays it to onResume. A failure in the foreground
                            // shows only the toast.
                            if (Foreground.get().isForeground()) {
                                Intent intent = new Intent(VideoSelectActivity.this, NewListenActivity.class);
                                intent.putExtra("function_name", getFunctionName());
                                intent.putExtra("audio_format", outputFormat);
                                startActivity(intent);
                            } else {
                                isNeedToJumpAct = true;
                            }
                        } else {
                            if (!Foreground.get().isForeground()) {
                                isFailChange = true;
                            }
                        }

                        // The progress dialog is closed and cleared after each batch, so the null
                        // checks above skip updates between batches.
                        if (multipleProgressDialog != null) {
                            multipleProgressDialog.finish();
                            multipleProgressDialog = null;
                        }
                    });
                }

            };
            ChangeStatusReceiver.setFormatStatusCallback(formatStatusCallback);
        }
    }

    /**
     * The toast that ends a batch of totalFile files, successFile of them done; verb names the
     * work ("转换").
     */
    static String getFinishMessage(boolean isSuccess, boolean isCancelStop, String verb, int totalFile, int successFile) {
        // Example: total 3, success 2 gives "共转换3个文件，\n成功2个，失败1个"; equal counts give "全部" + verb +
        // "成功". The partial text always uses "转换", whatever verb is passed.
        if (isSuccess) {
            return totalFile == successFile ? "全部" + verb + "成功" : "共转换" + totalFile + "个文件，\n成功" + successFile + "个，失败" + (totalFile - successFile) + "个";
        }
        // On failure, a cancelled batch reports cancel success, and any other failure reports that
        // all files failed.
        return isCancelStop ? "取消成功" : "全部" + verb + "失败";
    }

    /**
     * Status 8 and 9 map to their own keys; 5 and any other value fall through to "extract".
     */
    private String getFunctionName() {
        switch (status){
            case 8:
                return "video_voice";
            case 9:
                return "video_accompaniment";
            default:
                return "extract";
        }
    }

}
