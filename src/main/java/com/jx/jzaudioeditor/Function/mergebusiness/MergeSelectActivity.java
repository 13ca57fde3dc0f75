/*
 * Lets the user pick audio from four tabbed sources into a shared selection list, then converts
 * each picked file to WAV in the temp folder and returns RESULT_OK. onCreate empties the shared
 * MergeSelectData list, builds the tab fragments and wires the buttons; next() runs
 * MultiSpecialAudio on a JobExecutor background task and handles the result on the main thread.
 * Each song goes through AudioAnalysis first when it reports a convertible format, then through
 * FFmpeg via NativeLib.exec. The output path is written back with setOtherPath, which also marks
 * the song as done so later attempts skip it. Cancelling clears the shared list before finishing.
 */
package com.jx.jzaudioeditor.Function.mergebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.MyFragmentAdapter;
import com.jx.jzaudioeditor.Fragment.SystemFileFragment;
import com.jx.jzaudioeditor.Fragment.mergebusiness.AudioSeparateSelectFragment;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MusicLibSeparSelectFragment;
import com.jx.jzaudioeditor.Function.EasySearchActivity;
import com.jx.jzaudioeditor.Function.FullSearchActivity;
import com.jx.jzaudioeditor.Function.dialog.NewBottomSelectDialog;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.databinding.ActivityMergeSelectBinding;
import com.jx.specialaudioanalysis.AudioAnalysis;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MergeSelectActivity extends AppCompatActivity {

    private static final String TAG = "MergeSelectActivity";
    /**
     * Same list object as MergeSelectData's otherSelectList, so clearing or reading it here acts
     * on the shared selection that the search callback also reads through the singleton.
     */
    private List<SongBean> otherSelectList =
            MergeSelectData.getInstance().otherSelectList;
    /**
     * Titles are paired by index with the fragments added to list in initFragment, so both orders
     * must change together.
     */
    private final String[] title = {"媒体库", "音乐库", "我的文件", "手机存储"};
    private ActivityMergeSelectBinding mergeSelectBinding;
    private Context mergeSelectContext;
    private UtilsProcessDialog utilsProcessDialog;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mergeSelectBinding = ActivityMergeSelectBinding.inflate(getLayoutInflater());
        setContentView(mergeSelectBinding.getRoot());
        UtilsSystem.setBlackTextTitleBar(this);
        mergeSelectContext = this;

        mergeSelectBinding.mergeSelectAudio.setText("请选择音频文件");
        // Starts every visit with an empty selection so files picked on an earlier visit are not
        // converted again.
        otherSelectList.clear();
        int currentSelectNum = 0;
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing; the value is forwarded to every fragment
            // and to the search screen.
            currentSelectNum = getIntent().getIntExtra("currentSelectNum", 0);
        }
        initFragment(currentSelectNum);
        initEvent(currentSelectNum);
    }

    //初始化碎片
    private void initFragment(int currentSelectNum) {
        list = new ArrayList<>();
        // The two AudioSeparateSelectFragment instances differ only in their "name" argument, 0
        // here and 1 below.
        AudioSeparateSelectFragment separateSelectFragment1 = new AudioSeparateSelectFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("name", 0);
        bundle1.putInt("currentSelectNum", currentSelectNum);
        separateSelectFragment1.setArguments(bundle1);
        AudioSeparateSelectFragment separateSelectFragment2 = new AudioSeparateSelectFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("name", 1);
        bundle2.putInt("currentSelectNum", currentSelectNum);
        separateSelectFragment2.setArguments(bundle2);
        MusicLibSeparSelectFragment musicLibSeparSelectFragment = new MusicLibSeparSelectFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("currentSelectNum", currentSelectNum);
        musicLibSeparSelectFragment.setArguments(bundle3);
        // isNormal false matches the flag passed to the search screen in initEvent.
        SystemFileFragment systemFileFragment = new SystemFileFragment(mergeSelectContext);
        Bundle bundle4 = new Bundle();
        bundle4.putBoolean("isNormal", false);
        bundle4.putInt("currentSelectNum", currentSelectNum);
        systemFileFragment.setArguments(bundle4);
        // Insertion order fixes the tab positions: separateSelectFragment1, music library,
        // separateSelectFragment2, system files.
        list.add(separateSelectFragment1);
        list.add(musicLibSeparSelectFragment);
        list.add(separateSelectFragment2);
        list.add(systemFileFragment);

        //配置页卡
        for (int i = 0; i < title.length; i++) {
            mergeSelectBinding.mergeSelectListTitleText
                    .addTab(mergeSelectBinding.mergeSelectListTitleText.newTab());
        }
        //页卡链接ViewPager
        mergeSelectBinding.mergeSelectListTitleText
                .setupWithViewPager(mergeSelectBinding.mergeSelectListContent);
        mergeSelectBinding.mergeSelectListContent.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
        // With four pages, a limit of 3 keeps every page alive while any one is shown.
        mergeSelectBinding.mergeSelectListContent.setOffscreenPageLimit(3);
        for (int i = 0; i < title.length; i++) {
            // Titles are set after the adapter is attached; requireNonNull throws if there are
            // fewer tabs than titles.
            Objects.requireNonNull(mergeSelectBinding.mergeSelectListTitleText.getTabAt(i)).setText(title[i]);
        }
    }


    //初始化事件
    private void initEvent(int currentSelectNum) {
        mergeSelectBinding.btnPageBack.setOnClickListener(v -> cancelOut());
        mergeSelectBinding.mergeSelectAudio.setOnClickListener(onSelectedCallBack -> {
            // An empty selection shows a toast instead of opening the dialog; otherwise the dialog
            // receives next as its confirm action.
            if (otherSelectList.size() == 0) {
                UtilsToast toast = new UtilsToast(mergeSelectContext, "暂时未选择任何文件");
                toast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            NewBottomSelectDialog dialog = new NewBottomSelectDialog(
                    this,
                    mergeSelectBinding.mergeSelectAudio,
                    mergeSelectBinding.mergeSelectNext,
                    88, this::next);
            dialog.createDialog();
        });
        mergeSelectBinding.mergeSelectNext.setOnClickListener(v -> next());
        mergeSelectBinding.mergeSelectSearchBtn.setOnClickListener(v -> {
            // Static hook stored on EasySearchActivity and, below, on FullSearchActivity, so
            // either search screen can refresh this screen's count label and next button from the
            // shared list size.
            EasySearchActivity.notNormalCall = () -> {
                int size = MergeSelectData.getInstance().otherSelectList.size();
                mergeSelectBinding.mergeSelectAudio.setText("查看已选音频(" + size + ")");
                mergeSelectBinding.mergeSelectNext.setEnabled(size > 0);
            };
            Intent i = new Intent(mergeSelectContext, EasySearchActivity.class);
            i.putExtra("isNormal", false);
            i.putExtra("currentSelectNum", currentSelectNum);
            startActivity(i);
            FullSearchActivity.iAcNotNormalCall = EasySearchActivity.notNormalCall;
        });
    }


    @Override
    public void onBackPressed() {
        cancelOut();
    }

    //取消操作
    private void cancelOut() {
        //清空数组
        MergeSelectData.getInstance().otherSelectList.clear();
        finish();
    }

    //下一步
    private void next() {
        // Besides disabling the button, this guard keeps MultiSpecialAudio from dividing 100 by a
        // size of zero.
        if (otherSelectList.size() == 0) {
            mergeSelectBinding.mergeSelectNext.setEnabled(false);
            return;
        }
        //加载和初始化进度条
        utilsProcessDialog = new UtilsProcessDialog(this, getLayoutInflater());
        utilsProcessDialog.loadDialog(false);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                //确保文件夹存在
                FileUtils.confirmFolderExist(AppAudioPath.tempPath);
                //处理需要统一格式的音频
                return MultiSpecialAudio(otherSelectList, "wav");

            }

            @Override
            public void onMainThread(Integer result) {
                // Forces the bar to 100 before closing it, then nulls the field so later
                // onProgress calls stop touching the dialog.
                if (utilsProcessDialog != null) {
                    //设置进度条
                    utilsProcessDialog.progress(100);
                }
                if (utilsProcessDialog != null) {
                    //关闭进度条
                    utilsProcessDialog.finish();
                    utilsProcessDialog = null;
                }
                // On failure the screen stays open; songs already converted keep their otherPath,
                // so a retry skips them.
                if (result == -1) {
                    UtilsToast toast = new UtilsToast(mergeSelectContext, "音频解析失败，请选择其他音频");
                    toast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    //使用FFMPEG统一所有音频格式
    private int MultiSpecialAudio(List<SongBean> otherSelectList, String needSongType) {
        int ress = 0;
        // Each song gets an equal integer share of the bar: with 3 songs nowProcess is 33 and the
        // slots start at 0, 33 and 66; the leftover 1 is filled by progress(100) at the end.
        int nowProcess = 100 / otherSelectList.size();
        for (int i = 0; i < otherSelectList.size(); i++) {
            ress = tryToChangeAudio(otherSelectList.get(i), nowProcess,
                    i * nowProcess, needSongType);
            // Stops at the first failure, leaving the remaining songs unconverted.
            if (ress == -1) {
                break;
            }
        }
        // After a full pass this is the last song's result, which can only be 1.
        return ress;
    }

    //统一音频格式
    private int tryToChangeAudio(SongBean songBean, int nowProcess, int infoProcess, String needSongType) {
        Log.d(TAG, "tryToChangeAudio: getPath = " + songBean.getPath());
        //若已完成转换，则返回1
        if (songBean.getOtherPath() != null && !TextUtils.isEmpty(songBean.getOtherPath())) {
            return 1;
        }

        // 得到歌曲标题
        String otherName = songBean.getName().substring(0, songBean.getName().lastIndexOf("."));
        Log.d(TAG, "tryToChangeAudio: otherName = " + otherName);
        // 得到音频格式
        String oriSongType = songBean.getName().substring(songBean.getName().lastIndexOf(".") + 1);
        //先判断文件是否合法
        AudioAnalysis analysis = new AudioAnalysis();
        String outPutStr;
        // A non-null format means AudioAnalysis can rewrite the file into that format; the
        // rewritten temp file becomes the FFmpeg input and its format replaces the
        // extension-derived type. Null means the original path is used as the input unchanged.
        String afterAnalysisFormat = analysis.getAfterAnalysisFormat(
                mergeSelectContext,
                songBean.getPath(),
                getAssets(),
                true);
        if (afterAnalysisFormat != null) {
            //确定能转换的格式
            outPutStr = AppAudioPath.tempPath + "/"
                    + FileUtils.getUniqueAlias(false)
                    + "." + afterAnalysisFormat;
            //转换
            int ress = analysis.startChange(mergeSelectContext,
                    songBean.getPath(),
                    outPutStr, getAssets(), true);
            oriSongType = afterAnalysisFormat;
            Log.d(TAG, "tryToChangeAudio: ress = " + ress);
        } else {
            outPutStr = songBean.getPath();
        }

        Log.d(TAG, "tryToChangeAudio: oriSongType = " + oriSongType);
        Log.d(TAG, "tryToChangeAudio: outPutStr = " + outPutStr);
        //判断文件是否存在
        if (new File(outPutStr).exists()) {
            //最终输出地址
            String lastHandlePath = AppAudioPath.tempPath + "/"
                    + FileUtils.getUniqueAlias(false)
                    + "." + needSongType;
            //开始使用ffmpeg
            FFCmdParams cmdParams = new FFCmdParams()
                    .append("-i").append(outPutStr);
            //重新设置编码
            if (needSongType.equals("mp3")) {
                cmdParams.append("-c:a").append("libmp3lame");
                cmdParams = oriSongType.equals("mp3") ? FFMPEGCommand.makeCmd(cmdParams, outPutStr) : cmdParams;
            }
            //设定最终输出路径
            cmdParams.append(lastHandlePath);
            //确定文件夹存在
            FileUtils.confirmFolderExist(AppAudioPath.tempPath);
            //回调
            NativeLib.exec(cmdParams, new NativeLib.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errorText) {
                    // Removes any partial output so the existence check below reports failure.
                    FileUtils.deleteFile(new File(lastHandlePath));
                }

                @Override
                public void onProgress(float percentage) {
                    if (utilsProcessDialog != null) {
                        //设置进度条：起始进度加上本段进度
                        utilsProcessDialog.progress((int) (infoProcess + nowProcess / 100.0F * percentage));
                    }
                }

                @Override
                public void onCancel() {
                    //不响应
                }
            });
            //判断输出是否完成
            if (new File(lastHandlePath).exists()) {
                // Stores the converted path, its duration and a display name such as "a.live.wav"
                // on the shared SongBean.
                songBean.setOtherPath(lastHandlePath);
                songBean.setOtherDuration(FileUtils.getFileTime(new File(lastHandlePath)));
                songBean.setOtherName(otherName + "." + needSongType);
                return 1;
            } else {
                Log.d(TAG, "tryToChangeAudio: File(lastHandlePath) == null");
            }
        } else {
            Log.d(TAG, "tryToChangeAudio: File(outPutStr) == null");
        }
        // Reached when either the input file or the FFmpeg output file does not exist.
        return -1;
    }
}
