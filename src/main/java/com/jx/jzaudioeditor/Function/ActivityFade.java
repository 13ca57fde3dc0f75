/*
 * Screen that applies a fade-out and/or fade-in of 0 to 10 units each to one audio file passed in
 * by Intent (name, path, duration in ms). The user steps the two lengths with plus/minus buttons,
 * and Change then runs a chain of native FFmpeg jobs on a background JobExecutor task, each stage
 * writing a WAV into the cache folder that the next stage reads. The result is copied to the Fade
 * folder, registered as the only format song, and opened in NewListenActivity. A lazily built
 * confirm dialog guards leaving, and onDestroy removes the whole cache folder.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FFMPEGCommand;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ActivityFade extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityFade";
    private LinearLayout layout;
    private TextView LengthTime,AudioName;
    private Button BeginChange,InAdd,InReduce,FadeIn,OnAdd,OnReduce,FadeOn;

    /**
     * Fade lengths picked on screen, clamped to 0..10 by onClick; 0 means that stage is skipped.
     * FadeOnTime is subtracted from the duration in seconds, so it is read as seconds.
     */
    private int FadeInTime=0,FadeOnTime=0;
    private String fileName;
    private String filePath;
    /**
     * Track length in milliseconds from the "time" extra; 0 if absent.
     */
    private int duration;
    private UtilThreeStyleDialog backEnquireDialog;
    private UtilsProcessDialog utilsProcessDialog;



    String cachePath;
    /**
     * Final file written by the background task; onMainThread reads it to decide success.
     */
    String outPath=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fade_new);
        // Sizes the top spacer to the status bar height once the translucent status bar is set, so
        // content is not drawn under it.
        setRootView();

        // Must be set before any click can reach Change, which builds every stage path from it.
        cachePath=getCacheDir().getPath()+AppAudioPath.tbFormatPath;

        bindView();
        initFromData();
    }

    private void initFromData() {
        Intent intent=getIntent();
        duration=intent.getIntExtra("time",0);
        String time= TimeUtil.getTimeParse(duration,true);
        fileName= intent.getStringExtra("name");
        filePath= intent.getStringExtra("path");

        AudioName=findViewById(R.id.audioName);
        LengthTime=findViewById(R.id.timeName);
        AudioName.setText(fileName);
        LengthTime.setText("时长："+time);
    }

    private void setRootView() {
        UtilsSystem.setTranslucentStatus(this);
        View rv = findViewById(R.id.ll_fade_view);
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        rv.setLayoutParams(layoutParams);
    }

    public void bindView() {
        layout=(LinearLayout)findViewById(R.id.btn_about_back);
        // The header back button and onBackPressed share one dialog, built on first use.
        layout.setOnClickListener(v -> {
            //让弹窗显示
            if (backEnquireDialog == null) {
                initBackDialog();
            }
            backEnquireDialog.show();
        });

        BeginChange=findViewById(R.id.BeginChange);
        BeginChange.setOnClickListener(this);

        InAdd=findViewById(R.id.in_add);
        InAdd.setOnClickListener(this);

        InReduce=findViewById(R.id.in_reduce);
        InReduce.setOnClickListener(this);

        FadeIn=findViewById(R.id.fade_in);
        FadeIn.setOnClickListener(this);

        OnAdd=findViewById(R.id.on_add);
        OnAdd.setOnClickListener(this);

        OnReduce=findViewById(R.id.on_reduce);
        OnReduce.setOnClickListener(this);

        FadeOn=findViewById(R.id.fade_on);
        FadeOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.BeginChange:
                Change();
                break;
            case R.id.in_add:
                // Each press moves the value by one and clamps it, e.g. 10 plus one stays 10 and 0
                // minus one stays 0, then the label shows the clamped value.
                FadeInTime++;
                if(FadeInTime>10){
                    FadeInTime=10;
                }
                FadeIn.setText(String.valueOf(FadeInTime));
                break;
            case R.id.in_reduce:
                FadeInTime--;
                if(FadeInTime<0){
                    FadeInTime=0;
                }
                FadeIn.setText(String.valueOf(FadeInTime));
                break;
            case R.id.on_add:
                FadeOnTime++;
                if(FadeOnTime>10){
                    FadeOnTime=10;
                }
                FadeOn.setText(String.valueOf(FadeOnTime));
                break;
            case R.id.on_reduce:
                FadeOnTime--;
                if(FadeOnTime<0){
                    FadeOnTime=0;
                }
                FadeOn.setText(String.valueOf(FadeOnTime));
                break;
        }
    }

    /**
     * 初始化退出对话框
     */
    private void initBackDialog() {
        // Both buttons null the field after closing, so the next back press builds a fresh dialog.
        backEnquireDialog = new UtilThreeStyleDialog(this);
        backEnquireDialog.create(
                getResources().getString(R.string.dialog_tip),
                "当前页面配置将清除，是否返回上一级页面？",
                "取消",
                "确定");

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

                // Only the right button leaves the screen; finishing drops the current fade
                // settings.
                finish();
            }
        });

        backEnquireDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Called from the worker thread; posts to the UI thread and skips the update once the dialog
     * has been closed and nulled.
     */
    public void updateProgress(int progress) {
        runOnUiThread(() -> {
            if(utilsProcessDialog!=null)
                utilsProcessDialog.progress(progress);
        });
    }

    public void Change()
    {
        // Cleared first so a path left from an earlier run cannot make a failed run look
        // successful in onMainThread.
        outPath=null;
        // Only this screen's stage files go, as format conversion shares the folder.
        for (String stage : new String[]{"/volumePath.wav", "/fadeOnPath.wav", "/fadeInPath.wav"})
            FileUtils.deleteFile(new File(cachePath + stage));
        FileUtils.confirmFolderExist(cachePath);

        utilsProcessDialog = new UtilsProcessDialog(this, getLayoutInflater());
        utilsProcessDialog.loadDialog(false);

        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // Empties the shared send map and fills it for this file before logging, so
                // earlier entries are not reported again.
                HashMap<String, Integer> sendMap= APPSelectData.getInstance().getSendMap();
                sendMap.clear();
                UtilBehaviorLog.setSendMapData(fileName,sendMap);

                // First stage runs the source through setVolumeNew with factor 1f into volumePath;
                // every later stage reads this WAV or its successor.
                String volumePath = cachePath+"/volumePath.wav";
                updateProgress(0);
                NativeLib.exec(FFMPEGCommand.setVolumeNew(filePath, 1f, volumePath), new NativeLib.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Each stage owns a third of the bar: 0-33, 33-66, 66-99. The cast applies
                        // before multiplying, so 50.7 becomes 50, then 50*33/100 = 16.
                        updateProgress((int)progress*33/100);
                    }

                    @Override
                    public void onCancel() {
                    }
                });


                // A stage counts as done only if its output file exists; the callbacks do nothing,
                // so a missing file is the sole failure signal.
                if(!new File(volumePath).exists())
                    return false;
                String fadeOnPath = null;
                if(FadeOnTime > 0) {
                    FFCmdParams ffCmdParams = null;
                    // The fade-out value passed is end time minus fade length: 30000 ms with a 3 s
                    // fade gives 30.0 - 3 = 27.0. If the fade is as long as or longer than the
                    // track, e.g. 2000 ms with 5 s, it falls back to half the track, 1.0.
                    float fadeOnEndTime = duration / 1000f;
                    if (fadeOnEndTime - FadeOnTime > 0)
                        ffCmdParams = FFMPEGCommand.setFadeOutNew(volumePath, FadeOnTime, fadeOnEndTime - FadeOnTime, fadeOnPath = cachePath + "/fadeOnPath.wav");
                    else
                        ffCmdParams = FFMPEGCommand.setFadeOutNew(volumePath, FadeOnTime, fadeOnEndTime / 2f, fadeOnPath = cachePath + "/fadeOnPath.wav");
                    updateProgress(33);
                    NativeLib.exec(ffCmdParams, new NativeLib.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String message) {
                        }

                        @Override
                        public void onProgress(float progress) {
                            updateProgress((int)progress*33/100+33);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                    if (!new File(fadeOnPath).exists())
                        return false;
                }

                // The fade-in works on the fade-out result when one was made, so both fades end up
                // in one file.
                String fadeInPath = cachePath + "/fadeInPath.wav";
                if (FadeInTime > 0)
                {
                    FFCmdParams ffCmdParams = FFMPEGCommand.setFadeInNew(fadeOnPath == null ? volumePath : fadeOnPath, FadeInTime, fadeInPath);
                    updateProgress(66);
                    NativeLib.exec(ffCmdParams, new NativeLib.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String message) {
                        }

                        @Override
                        public void onProgress(float progress) {
                            updateProgress((int)progress*33/100+66);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                    if (!new File(fadeInPath).exists())
                        return false;
                }
                else
                    fadeInPath = null;


                FileUtils.confirmFolderExist(AppAudioPath.Fade);
                // Expects fileName to contain a dot: "song.mp3" becomes "song_" plus the unique
                // alias plus "@淡入淡出.wav" under the Fade folder.
                outPath= AppAudioPath.Fade+"/"+fileName.substring(0,fileName.lastIndexOf("."))+"_"+FileUtils.getUniqueAlias(false)+"@淡入淡出.wav";
                // Copies the last stage actually produced: fade-in, else fade-out, else the plain
                // volume copy when both lengths are 0.
                if (fadeInPath != null)
                    FileUtils.copyFile(fadeInPath, outPath);
                else if (fadeOnPath != null)
                    FileUtils.copyFile(fadeOnPath, outPath);
                else
                    FileUtils.copyFile(volumePath, outPath);



                return true;
            }

            @Override
            public void onMainThread(Boolean data) {
                // A false result or a missing outPath means a stage failed; the progress dialog is
                // closed and a toast is shown.
                if(data && outPath!=null) {
                    if (utilsProcessDialog != null) {
                        utilsProcessDialog.finish();
                        utilsProcessDialog = null;
                    }

                    // Name shown in the listen screen is the part after the last slash.
                    String outISongName=outPath.substring(outPath.lastIndexOf('/')+1);

                    // Duration is read from the source file, not the output; -1 is stored if the
                    // native lookup returns null.
                    AudioAttr audioAttr=NativeLib.getFileInfo(filePath);
                    int time=-1;
                    if(audioAttr!=null){
                        time=(int)audioAttr.getDuration();
                    }

                    List<FormatBean> formatList= APPSelectData.getInstance().getFormatSongList();
                    // The clear is called before the new entry is added, so the listen screen,
                    // told by "function_name" that it came from fade, gets this result.
                    APPSelectData.getInstance().clearFormatSongs();
                    formatList.add(new FormatBean(outISongName,outPath,time));
                    Intent intent=new Intent(ActivityFade.this,NewListenActivity.class);
                    intent.putExtra("function_name","fade");
                    startActivity(intent);


                } else {
                    if (utilsProcessDialog != null) {
                        utilsProcessDialog.finish();
                        utilsProcessDialog = null;
                    }
                    new UtilsToast(ActivityFade.this, "配置失败，请重试").show(Toast.LENGTH_LONG, Gravity.CENTER);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unlike Change, which deletes only its three stage files, leaving the screen removes the
        // whole cache folder.
        FileUtils.deleteDirectory(new File(cachePath));
        super.onDestroy();
    }

    /**
     * Back goes through the same confirm dialog instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        //让弹窗显示
        if (backEnquireDialog == null) {
            initBackDialog();
        }
        backEnquireDialog.show();
    }
}
