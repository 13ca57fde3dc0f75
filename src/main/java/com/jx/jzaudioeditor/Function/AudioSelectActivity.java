package com.jx.jzaudioeditor.Function;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.AudioFragment;
import com.jx.jzaudioeditor.Fragment.MyFragmentAdapter;
import com.jx.jzaudioeditor.Fragment.NewMusicLibraryFragment;
import com.jx.jzaudioeditor.Fragment.SystemFileFragment;
import com.jx.jzaudioeditor.Function.dialog.NewBottomSelectDialog;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilMultipleProgressDialog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.NewFormatDialogAdapter;
import com.jx.jzaudioeditor.adapter.SpaceItemDecoration;
import com.jx.jzaudioeditor.databinding.ActivityListNewBinding;
import com.jx.jzaudioeditor.databinding.OutputSettingViewBinding;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The audio picker every tile and the file tab open. Extras: status (the job, as MyAdapter's rules
 * read it) and isFileInput (the selection was handed in and is kept). Editing jobs (0 cut, 1 merge,
 * 2 mix, 4 fade, 10 denoise, 11 transposition) get WAV copies of the picks as their otherPath;
 * batch jobs (3 convert, 6 and 7 separate, 12 compress, 13 uprun) go to the services after an
 * output settings step and end on the result screen.
 */
public class AudioSelectActivity extends AppCompatActivity implements IAcCallEvent {

    private static final String[] TITLES = {"媒体库", "音乐库", "我的文件", "手机存储"};
    /** The search screens' result code for "convert this song first". */
    private static final int RESULT_GO_FORMAT = 211;
    private final APPSelectData appSelectData = APPSelectData.getInstance();
    private ActivityListNewBinding binding;
    private int status;
    private NewMusicLibraryFragment musicLibraryFragment;
    private NewFormatDialogAdapter formats;
    private UtilsProcessDialog processDialog;
    private UtilMultipleProgressDialog multipleProgressDialog;
    private UtilThreeStyleDialog hintDialog;
    private String outputFormat;

    private final ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_GO_FORMAT) goToFormatChange();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        binding.llListView.setLayoutParams(layoutParams);

        status = getIntent().getIntExtra("status", 0);
        if (!getIntent().getBooleanExtra("isFileInput", false)) {
            appSelectData.setSong(null);
            appSelectData.clearSelectSongs();
        }
        appSelectData.clearCountMap();
        initFragments();

        binding.btnAboutBack.setOnClickListener(v -> onBackPressed());
        binding.searchBtn.setOnClickListener(v -> {
            EasySearchActivity.iAcCallEvent = this;
            FullSearchActivity.iAcCallEvent = this;
            Intent intent = new Intent(this, EasySearchActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("can_select_all", isBatch());
            searchLauncher.launch(intent);
        });
        binding.selectAudio.setOnClickListener(v -> {
            if (selectedCount() == 0) {
                new UtilsToast(this, "暂时未选择任何文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            } else {
                new NewBottomSelectDialog(this, binding.selectAudio, binding.next, status, this::next).createDialog();
            }
        });
        binding.next.setOnClickListener(v -> next());
        updateBtnState();
    }

    /** Statuses that pick any number of songs and hand them to a service. */
    private boolean isBatch() {
        return status == 3 || status == 6 || status == 7 || status == 12 || status == 13;
    }

    private boolean isSingle() {
        return status != 1 && status != 2 && !isBatch();
    }

    private int selectedCount() {
        if (isSingle()) return appSelectData.getSong() == null ? 0 : 1;
        return appSelectData.getSelectSongs().size();
    }

    /**
     * Merge and mix need two songs, every other job one.
     */
    @Override
    public void updateBtnState() {
        int count = selectedCount();
        binding.selectAudio.setText(count == 0 ? "请选择音频文件" : "查看已选音频(" + count + ")");
        binding.next.setEnabled(count >= (status == 1 || status == 2 ? 2 : 1));
    }

    private void initFragments() {
        AudioFragment mediaFragment = new AudioFragment(this);
        mediaFragment.setArguments(fragmentArgs(TITLES[0]));
        mediaFragment.setCallMessage(this::showHintDialog);
        musicLibraryFragment = new NewMusicLibraryFragment(this, this);
        musicLibraryFragment.setArguments(fragmentArgs(TITLES[1]));
        musicLibraryFragment.setCallMessage(this::showHintDialog);
        AudioFragment myFileFragment = new AudioFragment(this);
        myFileFragment.setArguments(fragmentArgs(TITLES[2]));
        myFileFragment.setCallMessage(this::showHintDialog);
        SystemFileFragment systemFileFragment = new SystemFileFragment(this);
        systemFileFragment.setArguments(fragmentArgs(TITLES[3]));
        systemFileFragment.setCallMessage(this::showHintDialog);
        List<Fragment> fragments = new ArrayList<>();
        Collections.addAll(fragments, mediaFragment, musicLibraryFragment, myFileFragment, systemFileFragment);

        for (int i = 0; i < TITLES.length; i++) {
            binding.titleText.addTab(binding.titleText.newTab());
        }
        binding.titleText.setupWithViewPager(binding.listContent);
        binding.listContent.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        binding.listContent.setOffscreenPageLimit(3);
        // Linking the pager rebuilds the tabs, so the titles go on afterwards.
        for (int i = 0; i < TITLES.length; i++) {
            Objects.requireNonNull(binding.titleText.getTabAt(i)).setText(TITLES[i]);
        }
    }

    private Bundle fragmentArgs(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("status", status);
        bundle.putBoolean("can_select_all", isBatch());
        return bundle;
    }

    /**
     * A pick that can't play here: cancel, or send it alone to format conversion.
     */
    private void showHintDialog(SongBean songBean) {
        hintDialog = new UtilThreeStyleDialog(this);
        hintDialog.create(getResources().getString(R.string.dialog_tip),
                "当前格式为特殊格式，暂不支持剪辑操作，请先把音频转换成mp3、wav、ogg、flac、wma等格式再进行操作", "取消", "去转换");
        hintDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                appSelectData.setNeedToClean(true);
                closeHintDialog();
            }

            @Override
            public void rightBtn() {
                closeHintDialog();
                appSelectData.setSong(null);
                appSelectData.clearSelectSongs();
                appSelectData.addSelectSong(songBean);
                goToFormatChange();
            }
        });
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.show();
    }

    private void closeHintDialog() {
        if (hintDialog != null) {
            hintDialog.finish();
            hintDialog = null;
        }
    }

    /**
     * Reopens the picker for format conversion on the selection as it stands.
     */
    private void goToFormatChange() {
        appSelectData.setNeedToClean(false);
        Intent intent = new Intent(this, AudioSelectActivity.class);
        intent.putExtra("status", 3);
        intent.putExtra("isFileInput", true);
        finish();
        startActivity(intent);
    }

    private void next() {
        if (selectedCount() == 0) {
            binding.next.setEnabled(false);
            return;
        }
        if (status == 13) {
            startBatch();
        } else if (isBatch()) {
            if (binding.listContent.getVisibility() == View.VISIBLE) {
                showSettings(true);
            } else {
                startBatch();
            }
        } else {
            prepareAndOpen();
        }
    }

    /**
     * Swaps the lists for the output settings (compress has its own) and back.
     */
    private void showSettings(boolean show) {
        int list = show ? View.GONE : View.VISIBLE;
        binding.titleText.setVisibility(list);
        binding.listContent.setVisibility(list);
        binding.searchBtn.setVisibility(list);
        binding.selectAudio.setVisibility(list);
        View settings = status == 12 ? binding.compressSettingView.getRoot() : binding.audioOutputSettingView.getRoot();
        settings.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.audioSelectTitle.setText(show ? "输出设置" : "选择音频");
        binding.next.setText(show ? "开始处理" : "下一步");
        if (show && status == 12) {
            binding.compressSettingView.sbCompressRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    binding.compressSettingView.tvCompressRatio.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else if (show && formats == null) {
            initOutputSetting();
        }
    }

    private void initOutputSetting() {
        OutputSettingViewBinding output = binding.audioOutputSettingView;
        formats = new NewFormatDialogAdapter(this);
        setFormat(output.tvOutputFormat.getText().toString());
        output.tvOutputFormat.setOnClickListener(v -> showOptionDialog("导出格式", output.tvOutputFormat, null));
        output.tvBitrate.setOnClickListener(v -> showOptionDialog("选择质量", output.tvBitrate, formats.getBitrateValueMap()));
        output.tvSample.setOnClickListener(v -> showOptionDialog("选择采样率", output.tvSample, formats.getSampleValueMap()));
        output.tvChannel.setOnClickListener(v -> showOptionDialog("选择声道数", output.tvChannel, formats.getChannelValueMap()));
        output.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                output.tvVolume.setText(String.valueOf(progress));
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
     * A new format starts from the first bitrate, sample rate and channel choice it offers.
     */
    private void setFormat(String format) {
        OutputSettingViewBinding output = binding.audioOutputSettingView;
        output.tvOutputFormat.setText(format);
        output.tvBitrate.setText(formats.getBitrateValueMap().get(format).get(0));
        output.tvSample.setText(formats.getSampleValueMap().get(format).get(0));
        output.tvChannel.setText(formats.getChannelValueMap().get(format).get(0));
    }

    /**
     * A bottom sheet of choices for one setting; values null means the format list.
     */
    private void showOptionDialog(String title, TextView target, Map<String, List<String>> values) {
        String format = binding.audioOutputSettingView.tvOutputFormat.getText().toString();
        NewFormatDialogAdapter adapter = values == null ? new NewFormatDialogAdapter(this)
                : new NewFormatDialogAdapter(this, values.get(format));
        adapter.notifyPosition(target.getText().toString());
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        RecyclerView list = view.findViewById(R.id.rv_format_type_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new SpaceItemDecoration(this, 10, layoutManager));
        list.setAdapter(adapter);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_certain).setOnClickListener(v -> {
            if (values == null) {
                if (!adapter.getCurrentSelectP().equals(format)) setFormat(adapter.getCurrentSelectP());
            } else {
                target.setText(adapter.getListTarget());
            }
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
    }

    /**
     * Hands the selection to the conversion or separation service; its progress comes back
     * through ChangeStatusReceiver.
     */
    private void startBatch() {
        FormatChangeService.isCancelStop = false;
        ChangeStatusReceiver.setFormatStatusCallback(formatStatusCallback);
        multipleProgressDialog = new UtilMultipleProgressDialog(this, getLayoutInflater());
        multipleProgressDialog.setCancelCallback(tipsView -> {
            if (status == 6 || status == 7) {
                SeparateService.cancelSeparate();
            } else {
                FormatChangeService.isCancelStop = true;
                NativeLib.exit();
            }
        });
        multipleProgressDialog.loadMultipleDialog();
        MyApplication app = MyApplication.getInstance();
        OutputSettingViewBinding output = binding.audioOutputSettingView;
        outputFormat = "." + output.tvOutputFormat.getText().toString().toLowerCase(Locale.ROOT);
        switch (status) {
            case 3:
                app.startFormatChange(status, outputFormat, output.tvBitrate.getText().toString(), output.tvSample.getText().toString(),
                        output.tvChannel.getText().toString(), output.tvVolume.getText().toString());
                break;
            case 6:
            case 7:
                app.startSeparate(status, outputFormat, output.tvBitrate.getText().toString(), output.tvSample.getText().toString(),
                        output.tvChannel.getText().toString(), output.tvVolume.getText().toString());
                break;
            case 12:
                outputFormat = binding.compressSettingView.rbOutputMp3.isChecked() ? ".mp3" : "";
                app.startAudioCompress(outputFormat, binding.compressSettingView.sbCompressRatio.getProgress() / 100.0);
                break;
            default:
                outputFormat = "";
                app.startUprun();
                break;
        }
    }

    private final ChangeStatusReceiver.FormatStatusCallback formatStatusCallback = new ChangeStatusReceiver.FormatStatusCallback() {
        @Override
        public void initTotal(int totalSize) {
            if (multipleProgressDialog != null) multipleProgressDialog.initTotal(totalSize);
        }

        @Override
        public void loopInitPosition(String songName, int position) {
            if (multipleProgressDialog != null) multipleProgressDialog.loopInitPosition(songName, position);
        }

        @Override
        public void showErrorHint() {
            if (multipleProgressDialog != null) multipleProgressDialog.showErrorHint(false, "处理失败，1s后处理其他文件");
        }

        @Override
        public void startSaveHint() {
        }

        @Override
        public void updateProgress(int progress) {
            runOnUiThread(() -> {
                if (multipleProgressDialog != null) multipleProgressDialog.updateProgress(progress);
            });
        }

        @Override
        public void finishChange(boolean isSuccessChange) {
            int totalFile = appSelectData.getSelectSongs().size();
            int successFile = appSelectData.getFormatSongList().size();
            runOnUiThread(() -> {
                if (multipleProgressDialog != null) {
                    multipleProgressDialog.finish();
                    multipleProgressDialog = null;
                }
                Toast.makeText(AudioSelectActivity.this, VideoSelectActivity.getFinishMessage(isSuccessChange,
                        FormatChangeService.isCancelStop, "处理", totalFile, successFile), Toast.LENGTH_LONG).show();
                if (isSuccessChange && !appSelectData.getFormatSongList().isEmpty()) {
                    Intent intent = new Intent(AudioSelectActivity.this, NewListenActivity.class);
                    intent.putExtra("function_name", FUNCTION_NAMES[status]);
                    intent.putExtra("audio_format", outputFormat);
                    startActivity(intent);
                }
            });
        }
    };

    /** The result screen's function name for each batch status (the output folder's name). */
    private static final String[] FUNCTION_NAMES = {null, null, null, "formatChange", null, null,
            "audio_voice", "audio_accompaniment", null, null, null, null, "compress", "uprun"};

    /**
     * Gives each pick a WAV copy in the temp folder, then opens the job's screen.
     */
    private void prepareAndOpen() {
        List<SongBean> songs = isSingle() ? Collections.singletonList(appSelectData.getSong())
                : new ArrayList<>(appSelectData.getSelectSongs());
        processDialog = new UtilsProcessDialog(this, getLayoutInflater());
        processDialog.loadDialog(false);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                FileUtils.confirmFolderExist(AppAudioPath.tempPath);
                for (int i = 0; i < songs.size(); i++) {
                    if (!toWav(songs.get(i), i * 100 / songs.size(), 100 / songs.size())) return false;
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean ok) {
                if (processDialog != null) {
                    processDialog.finish();
                    processDialog = null;
                }
                if (ok) {
                    openEditor(songs.get(0));
                } else {
                    new UtilsToast(AudioSelectActivity.this, "音频解析失败，请选择其他音频").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        });
    }

    private boolean toWav(SongBean song, int startProgress, int share) {
        if (song.getOtherPath() != null && new File(song.getOtherPath()).exists()) return true;
        String out = AppAudioPath.tempPath + "/" + FileUtils.getUniqueAlias(false) + ".wav";
        NativeLib.exec(new FFCmdParams().append("-i").append(song.getPath()).append("-vn").append(out), new NativeLib.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
                FileUtils.deleteFile(new File(out));
            }

            @Override
            public void onProgress(float progress) {
                if (processDialog != null) processDialog.progress((int) (startProgress + share * progress / 100));
            }

            @Override
            public void onCancel() {
            }
        });
        AudioAttr attr = NativeLib.getFileInfo(out);
        if (attr == null) return false;
        song.setOtherPath(out);
        song.setOtherDuration((int) attr.getDuration());
        return true;
    }

    private void openEditor(SongBean song) {
        Class<?> target;
        switch (status) {
            case 1:
                target = ActivityMerge.class;
                break;
            case 2:
                target = ActivityMix.class;
                break;
            case 4:
                target = ActivityFade.class;
                break;
            case 10:
                target = ActivityDenoise.class;
                break;
            case 11:
                target = TranspositionActivity.class;
                break;
            default:
                target = CutActivity.class;
                break;
        }
        // Cut reads filePath and oriFileType, fade and transposition name, time and path; merge, mix
        // and denoise read the selection itself.
        Intent intent = new Intent(this, target);
        intent.putExtra("filePath", song.getActFilePath());
        intent.putExtra("oriFileType", song.getName().substring(song.getName().lastIndexOf(".") + 1));
        intent.putExtra("name", song.getName());
        intent.putExtra("time", song.getActDuration());
        intent.putExtra("path", song.getActFilePath());
        startActivity(intent);
    }

    /**
     * The DATA-folder grant the music library tab asks for (MyApplication.REQUEST_CODE_FOR_DIR).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyApplication.REQUEST_CODE_FOR_DIR && data != null && data.getData() != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri treeUri = data.getData();
            getContentResolver().takePersistableUriPermission(treeUri,
                    data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            // After a rotation the pager shows the page the system re-created, not musicLibraryFragment.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewMusicLibraryFragment) ((NewMusicLibraryFragment) fragment).loadDataAPI30(treeUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isBatch() && binding.listContent.getVisibility() != View.VISIBLE) {
            showSettings(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The selection goes with this screen, unless it was just handed on to another picker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeHintDialog();
        ChangeStatusReceiver.setFormatStatusCallback(null);
        if (EasySearchActivity.iAcCallEvent == this) EasySearchActivity.iAcCallEvent = null;
        if (FullSearchActivity.iAcCallEvent == this) FullSearchActivity.iAcCallEvent = null;
        if (appSelectData.isNeedToClean()) {
            appSelectData.setSong(null);
            appSelectData.clearSelectSongs();
        } else {
            appSelectData.setNeedToClean(true);
        }
    }
}
