/*
 * Runs the audio merge screen. It fills a reorderable list with songs chosen earlier, lets the
 * user append picked songs or generated silent clips (at most twenty entries in all), and on merge
 * joins every entry into one WAV. Each entry's settings are applied one at a time through
 * NativeLib, each step writing a temporary file, before a final concat. Songs picked on the
 * selection screen come back through the shared MergeSelectData list, which is cleared after each
 * return. The merge runs on JobExecutor, feeds weighted progress to utilsProcessDialog and passes
 * the output to NewListenActivity.
 */
package com.jx.jzaudioeditor.Function;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.AudioUpdateData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.Function.mergebusiness.MergeSelectActivity;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.pickerview.builder.TimePickerBuilder;
import com.jx.jzaudioeditor.Utils.pickerview.listener.OnTimeSelectChangeListener;
import com.jx.jzaudioeditor.Utils.pickerview.listener.OnTimeSelectListener;
import com.jx.jzaudioeditor.Utils.pickerview.view.TimePickerView;
import com.jx.jzaudioeditor.adapter.GridAdapter;
import com.jx.jzaudioeditor.adapter.ItemTouchCallBack;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so one switch in onClick serves the add, blank-clip and merge
 * buttons; the back button has its own lambda.
 */
public class ActivityMerge extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityMerge";
    /**
     * Holds the activity itself, set in onCreate, so anonymous callbacks can build dialogs,
     * intents and toasts without qualifying this.
     */
    private Context mergeAcContext;

    //加载布局
    private LinearLayout btn_merge_back;
    private RecyclerView MergeData;
    private LinearLayout AddMusic;
    private LinearLayout blackMusic;
    private Button btn_MergeAudio;

    private GridAdapter adapter;
    /**
     * Backs the adapter directly, so the order of this list is the merge order; the adapter only
     * redraws after a notify call.
     */
    private final List<AudioUpdateData> realMergeBeanList = new ArrayList<>();

    //ActivityResultLauncher
    private final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Picked songs come back through the MergeSelectData singleton rather than the
                // result intent, and they are appended after the existing entries only on
                // RESULT_OK.
                if (null != result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (MergeSelectData.getInstance().otherSelectList.size() > 0) {
                            //选择音频数量至少是一条
                            for (SongBean songBean : MergeSelectData.getInstance().otherSelectList) {
                                realMergeBeanList.add(new AudioUpdateData(songBean));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Cleared on every return, cancel included, so a later pick never adds this
                // round's songs a second time.
                MergeSelectData.getInstance().otherSelectList.clear();
            }
        });

    private UtilThreeStyleDialog backEnquireDialog;//返回弹框
    /**
     * Shared by the blank-clip job and the merge job; whichever callback closes it also sets it to
     * null, so later progress calls are ignored.
     */
    private UtilsProcessDialog utilsProcessDialog;//处理弹框

    //底部时间选择器
    private TimePickerView pvTime;
    //动态数量 生产名字
    private int nameCount = 0;
    /**
     * Cache subfolder for the per-clip intermediate files, set in startMerge and deleted once the
     * final concat succeeds, fails or is cancelled.
     */
    private String tempConfigPath;
    private int realDuration;
    /**
     * Percent at which the clip being processed starts; exec progress callbacks add their scaled
     * local progress to it.
     */
    double currentChangeStartP = 0;
    private int totalDuration;
    /**
     * Stored in fields so the background job can read the picked length; the clip length is minute
     * * 60 + second, so 2 and 15 give 135 seconds.
     */
    private int minute;
    private int second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_new);
        UtilsSystem.setBlackTextTitleBar(this);
        mergeAcContext = this;
        // Order matters: views must be bound before listeners are attached, and initRecyclerView
        // creates the adapter that onClick and the result callback rely on.
        bindView();
        initView();
        initRecyclerView();
        initTimePicker();
    }

    private void bindView() {
        btn_merge_back = (LinearLayout) findViewById(R.id.btn_merge_back);
        MergeData = (RecyclerView) findViewById(R.id.merge_data);
        AddMusic = (LinearLayout) findViewById(R.id.addMusic);
        blackMusic = (LinearLayout) findViewById(R.id.blankMusic);
        btn_MergeAudio = (Button) findViewById(R.id.btn_MergeAudio);
    }

    private void initView() {
        // The on-screen back button goes through the same confirmation dialog as the system back
        // key.
        btn_merge_back.setOnClickListener(view -> onBack());
        AddMusic.setOnClickListener(this);
        blackMusic.setOnClickListener(this);
        btn_MergeAudio.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //加载之前音频数据
        List<SongBean> selectSongs = APPSelectData.getInstance().getSelectSongs();
        // Songs selected before this screen opened become the first entries, each wrapped in
        // AudioUpdateData, whose getTotalAudioUpdateData map later supplies the settings applied
        // during merge.
        for (SongBean songBean : selectSongs) {
            realMergeBeanList.add(new AudioUpdateData(songBean));
        }

        adapter = new GridAdapter(this, realMergeBeanList);
        // The callback uses the adapter as its touch listener, and attaching the helper to the
        // RecyclerView turns on its gestures for the list.
        ItemTouchCallBack itemTouchCallBack = new ItemTouchCallBack();
        itemTouchCallBack.setOnItemTouchListener(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        MergeData.setLayoutManager(new LinearLayoutManager(this));
        MergeData.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(MergeData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addMusic://添加音频
                // The check size > 19 caps the list at twenty: with 19 entries another pick is
                // allowed, with 20 the toast shows instead.
                if (realMergeBeanList.size() > 19) {
                    new UtilsToast(this, "最多添加20个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    adapter.onDestroy();
                    Intent intent = new Intent(mergeAcContext, MergeSelectActivity.class);
                    intent.putExtra("currentSelectNum", realMergeBeanList.size());
                    launchActivity.launch(intent);
                }
                break;
            case R.id.blankMusic://添加空白音频
                adapter.onDestroy();
                if (realMergeBeanList.size() > 19) {
                    new UtilsToast(this, "最多添加20个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    // Creating the clip continues in the picker's onTimeSelect once the user
                    // confirms a length.
                    pvTime.show();//弹出时间选择窗口
                }
                break;
            case R.id.btn_MergeAudio://音频合并
                // Any preview still playing in the adapter's current view holder is stopped before
                // merging; the null check covers the case where no holder is set.
                if (adapter.dataViewHolder!=null) adapter.dataViewHolder.play.StopPlay();
                adapter.onDestroy();
                startMerge();
                break;
        }
    }

    /**
     * Builds a picker that shows only the last two of the six wheels in setType, read as minute
     * and second in onTimeSelect; confirming generates a silent WAV and queues it as a blank
     * entry.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The %tM and %tS formats render the picked Date's minute and second as
                        // two-digit text such as "05", which parseInt turns back into 5.
                        minute = Integer.parseInt(String.format("%tM", date));
                        second = Integer.parseInt(String.format("%tS", date));

                        //生成空白音频 添加到合并列表中
                        //1.生成音频
                        FileUtils.confirmFolderExist(AppAudioPath.NullPath);
                        String NullAudio = AppAudioPath.NullPath + "/" + "空白音频_jx"
                                + FileUtils.getNullAudioName() + ".wav";

                        //启动提示
                        utilsProcessDialog = new UtilsProcessDialog(mergeAcContext, getLayoutInflater());
                        utilsProcessDialog.loadDialog(false);
                        // The dialog starts at 20, and exec progress callbacks overwrite this
                        // value.
                        utilsProcessDialog.progress(20);

                        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                            @Override
                            public void onMainThread(Boolean result) {
                                // The exec success callback posts the clip to the list. This
                                // refresh shows it only if exec has finished by the time run()
                                // returns.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public Boolean run() {
                                // A picked 0:00 passes a length of 0 seconds to the empty-audio
                                // command.
                                NativeLib.exec(FFMPEGCommand.getEmptyAudio(minute * 60 + second, NullAudio), new NativeLib.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        //隐藏提示框
                                        if (null != utilsProcessDialog) {
                                            utilsProcessDialog.finish();
                                            utilsProcessDialog = null;
                                        }
                                        // The generated file is read back as a SongBean and
                                        // flagged as a blank clip, so it enters the list like any
                                        // picked song.
                                        GetAudioMusic getAudioMusic = new GetAudioMusic(mergeAcContext);
                                        SongBean songBean = getAudioMusic.fileToMusic(new File(NullAudio));
                                        songBean.setNullAudio(true);
                                        // The list backs the adapter, so it grows on the main thread.
                                        runOnUiThread(() -> realMergeBeanList.add(new AudioUpdateData(songBean)));
                                    }

                                    // On failure only the dialog is closed and no entry is added.
                                    @Override
                                    public void onFailure(String errorInfo) {
                                        if (null != utilsProcessDialog) {
                                            utilsProcessDialog.finish();
                                            utilsProcessDialog = null;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                        if (null != utilsProcessDialog) {
                                            utilsProcessDialog.progress((int) progress);
                                        }
                                    }
                                });
                                return true;
                            }
                        });
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{false, false, false, false, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setOutSideCancelable(false)
                .setSubmitColor(0xffffffff)
                .setCancelColor(0xff222222)
                .setSubCalSize(12)
                .setTitleText("设置时长")
                .setBgColor(0xffffffff)
                .setTitleColor(0xff222222)
                .setTitleSize(16)
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The picker runs as a dialog (isDialog true), so its container is stretched to full width
        // and pinned to the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;

            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back is routed to the same confirmation that the on-screen button uses.
        onBack();
    }

    private void onBack() {
        // The dialog is created lazily, and both of its buttons set it to null after closing, so
        // each back press builds a fresh one.
        if (backEnquireDialog == null) {
            initBackDialog();
        }
        backEnquireDialog.show();
    }

    private void initBackDialog() {
        backEnquireDialog = new UtilThreeStyleDialog(this);
        backEnquireDialog.create(this.getResources().getString(R.string.dialog_tip), "当前页面配置将清除，是否返回上一级页面？", "取消", "确定");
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
                //删除空白音频文件
                FileUtils.deleteFile(new File(AppAudioPath.NullPath));
                adapter.onDestroy();
                finish();
            }
        });
        backEnquireDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared selection and the adapter data keeps a later merge screen from
        // seeing this screen's entries, and an open progress dialog is closed so it does not
        // outlive the activity.
        MergeSelectData.getInstance().otherSelectList.clear();
        adapter.clearData();
        if (null != utilsProcessDialog) {
            utilsProcessDialog.finish();
            utilsProcessDialog = null;
        }
    }

    private void startMerge() {
        //点击开始转换按钮后
        tempConfigPath = getCacheDir().getPath() + AppAudioPath.tempConfigMergePath;
        FileUtils.confirmFolderExist(tempConfigPath);
        //创建合并文件夹
        FileUtils.confirmFolderExist(AppAudioPath.MergePath);
        //启动转换提示框
        utilsProcessDialog = new UtilsProcessDialog(mergeAcContext, getLayoutInflater());
        // The dialog is shown before merge queues its job, so the progress calls from the job have
        // something to update.
        utilsProcessDialog.loadDialog(false);
        merge();
    }

    private void merge() {
        // The format list and the send map are shared singletons; clearing them first leaves only
        // this run's output and song names in them.
        APPSelectData.getInstance().getFormatSongList().clear();
        final String outPutPath = AppAudioPath.MergePath + "/" + FileUtils.formatFileName("xx.wav", "合并");
        final HashMap<String, Integer> sendMap = APPSelectData.getInstance().getSendMap();
        sendMap.clear();
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                try {
                    List<String> saveTempAudio = new ArrayList<>();
                    // Progress is split into size + 1 equal shares, one per clip and one for the
                    // final concat: with 3 clips each share is 25, the clip at i = 1 starts at 25
                    // and the concat starts at 75.
                    double eachPerProgress = 100.0 / (realMergeBeanList.size() + 1);
                    currentChangeStartP = 0;
                    totalDuration = 0;
                    for (int i = 0; i < realMergeBeanList.size(); i++) {
                        currentChangeStartP = i * eachPerProgress;
                        SongBean mSong = realMergeBeanList.get(i).getSong();
                        UtilBehaviorLog.setSendMapData(mSong.getName(), sendMap);
                        String filePath = mSong.getActFilePath();
                        // 每一个音频 ，有几个配置信息，单独再处理一次
                        int updateDataCount = realMergeBeanList.get(i).getTotalAudioUpdateData().size();
                        // Clips with no settings go to concat unchanged; clips with settings are
                        // rendered one setting at a time, each step reading the previous step's
                        // output.
                        if (updateDataCount > 0) {
                            String originAudio = new File(mSong.getActFilePath()).getName();
                            // This path is reserved for the last step of the clip's chain and is
                            // the only file of that chain given to concat.
                            String saveTempPath = tempConfigPath + "/" + FileUtils.getUniqueAliasButSameType(originAudio);
                            List<String> saveTempConfigList = new ArrayList<>();
                            nameCount = 0;

                            // A clip's share is divided among its settings: a share of 25 with 2
                            // settings gives steps of 12.5, the second starting 12.5 into the
                            // clip.
                            double configItemASpeedP = eachPerProgress / updateDataCount;
                            for (Map.Entry<String, Float> entry : realMergeBeanList.get(i).getTotalAudioUpdateData().entrySet()) {
                                // The first step reads the source file; each later step reads the
                                // last path still held in saveTempConfigList.
                                String firstPath = saveTempConfigList.size() == 0 ? mSong.getActFilePath() :
                                        saveTempConfigList.get(saveTempConfigList.size() - 1);
                                double currentConfigStartP = nameCount * configItemASpeedP;
                                nameCount++;
                                // Intermediate steps write numbered files named like 1_MergeCmd_
                                // plus the original name, and the step where nameCount reaches
                                // updateDataCount writes saveTempPath; with 3 settings that is 1_,
                                // 2_, then saveTempPath.
                                String savePath = nameCount == updateDataCount ? saveTempPath : tempConfigPath + "/" + nameCount + "_MergeCmd_" + originAudio;
                                saveTempConfigList.add(savePath);
                                FFCmdParams params = null;
                                switch (entry.getKey()) {
                                    case "FadeIn"://淡入淡出
                                        params = FFMPEGCommand.setFadeInNew(firstPath, entry.getValue(), savePath);
                                        break;
                                    case "FadeOn":
                                        // The FadeOn value is the fade length in seconds and the
                                        // fade starts at duration minus that length: a 10000 ms
                                        // clip with a 3 s fade starts fading at 7 s, and when the
                                        // length reaches the duration the start falls back to half
                                        // the clip, 5 s here.
                                        float tempTime = mSong.getActDuration() / 1000.0f - entry.getValue();
                                        if (tempTime > 0) {
                                            params = FFMPEGCommand.setFadeOutNew(firstPath, entry.getValue(),
                                                    mSong.getActDuration() / 1000.0f - entry.getValue(), savePath);
                                        } else {
                                            params = FFMPEGCommand.setFadeOutNew(firstPath, entry.getValue(),
                                                    mSong.getActDuration() / 1000.0f / 2, savePath);
                                        }
                                        break;
                                    case "volume":
                                        params = FFMPEGCommand.setVolumeNew(firstPath, entry.getValue(), savePath);
                                        break;
                                    case "speed":
                                    // Any key other than the three above is handled as a speed
                                    // factor.
                                    default:
                                        realDuration = (int) (realDuration / entry.getValue().floatValue());
                                        params = FFMPEGCommand.setSpeedNew(firstPath, entry.getValue(), savePath);
                                        break;
                                }
                                NativeLib.exec(params, new NativeLib.Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFailure(String errorInfo) {
                                        // 处理失败 本步骤不生成文件
                                        FileUtils.deleteFile(new File(saveTempConfigList.get(saveTempConfigList.size() - 1)));
                                        saveTempConfigList.remove(saveTempConfigList.size() - 1);
                                    }

                                    @Override
                                    public void onCancel() {
                                        FileUtils.deleteFile(new File(tempConfigPath));
                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                        // Overall percent is step progress scaled into the step's
                                        // share, plus the step start, plus the clip start: 50% of
                                        // a 12.5 step that starts at 12.5, in a clip that starts
                                        // at 25, gives 43.75, truncated to 43.
                                        updateDialogProcess((int) ((progress / 100.0) * configItemASpeedP + currentConfigStartP
                                                + currentChangeStartP));
                                    }
                                });
                            }
                            File mergeFile = new File(saveTempPath);
                            // A clip is passed to concat only if its final file exists at this
                            // point, so a clip whose last step failed and was deleted is left out
                            // of the merge.
                            if (mergeFile.exists()) {
                                saveTempAudio.add(saveTempPath);
                            }
                        } else {
                            saveTempAudio.add(filePath);
                            //无需处理的音频直接推进其对应的进度
                            updateDialogProcess((int) (currentChangeStartP + eachPerProgress));
                        }
                        totalDuration += realDuration;
                    }
                    // Moves the base to the start of the concat share, which is the clip count
                    // times one share.
                    currentChangeStartP += eachPerProgress;
                    FFCmdParams mergeCmd = new FFCmdParams();
                    // Adds one -i per file, then a concat filter over each input's audio stream;
                    // two inputs give [0:a][1:a]concat=n=2:v=0:a=1, audio only, written to
                    // outPutPath.
                    for (int i = 0; i < saveTempAudio.size(); i++) {
                        mergeCmd.append("-i").append(saveTempAudio.get(i));
                    }
                    mergeCmd.append("-filter_complex");
                    StringBuilder chs = new StringBuilder();
                    for (int i = 0; i < saveTempAudio.size(); i++) {
                        chs.append("[" + i + ":a]");
                    }
                    chs.append("concat=n=" + saveTempAudio.size() + ":v=0:a=1");
                    mergeCmd.append(chs.toString()).append(outPutPath);
                    NativeLib.exec(mergeCmd, new NativeLib.Callback() {
                        @Override
                        public void onSuccess() {
                            // The temp folder is removed whatever the outcome of the concat.
                            FileUtils.deleteDirectory(new File(tempConfigPath));
                        }

                        @Override
                        public void onFailure(String errorInfo) {
                            FileUtils.deleteDirectory(new File(tempConfigPath));
                        }

                        @Override
                        public void onProgress(float progress) {
                            updateDialogProcess((int) (progress / 100.0 * eachPerProgress + currentChangeStartP));
                        }

                        @Override
                        public void onCancel() {
                            FileUtils.deleteDirectory(new File(tempConfigPath));
                        }
                    });
                } catch (Exception e) {
                    // Any exception returns false, but onMainThread ignores the Boolean and
                    // decides success only by whether the output file exists.
                    return false;
                }
                return true;
            }

            @Override
            public void onMainThread(Boolean result) {
                if (null != utilsProcessDialog) {
                    utilsProcessDialog.finish();
                    utilsProcessDialog = null;
                }
                File outputFile = new File(outPutPath);
                if (outputFile.exists()) {
                    //生成成功才添加数据
                    String name = outPutPath.substring(outPutPath.lastIndexOf('/') + 1);
                    AudioAttr fileInfo = NativeLib.getFileInfo(outPutPath);
                    APPSelectData.getInstance().getFormatSongList().add(new FormatBean(name, outPutPath, fileInfo != null?
                            (int) fileInfo.getDuration() : -1));
                    // The listen screen is told through function_name that it was opened from
                    // merge, and it reads the entry just added to the format list.
                    Intent intent = new Intent(mergeAcContext, NewListenActivity.class);
                    intent.putExtra("function_name", "merge");
                    startActivity(intent);
                } else {
                    new UtilsToast(mergeAcContext, "音频合并失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        });
    }

    private void updateDialogProcess(int progress) {
        // Calls made after the dialog is closed are dropped; values above 100 show as 99, while
        // 100 and below pass through unchanged.
        if (null != utilsProcessDialog) {
            if (progress > 100) {
                utilsProcessDialog.progress(99);
            } else {
                utilsProcessDialog.progress(progress);
            }
        }
    }

    @Override
    public void finish() {
        // Clearing MergeSelectData here covers every exit that calls finish, the back dialog's
        // confirm button included.
        super.finish();
        MergeSelectData.getInstance().clearData();
    }
}
