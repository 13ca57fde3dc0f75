/*
 * Runs a recording screen that captures either microphone or system playback audio through the
 * shared UtilsAudioRecorder singleton, lets the user pause, listen back, delete or save, and hands
 * the saved file to NewListenActivity. A tap on the record button goes through the microphone
 * permission check, then a one-time notification check, then recordHandle, which starts, resumes
 * or pauses recording. Recording continues in AudioRecordService, which this activity starts and
 * binds, keeping its binder in serviceBinder. The flags isStart, isListen, recordType and
 * isChangeType are shared by every handler and decide which branch each tap takes. resetState
 * undoes a session by stopping the service and recorder and clearing the PCM data.
 */
package com.jx.jzaudioeditor.Function;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.RecordFileUtil;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilPlayPcm;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsAudioRecorder;
import com.jx.jzaudioeditor.Utils.UtilsPermission;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecord extends AppCompatActivity implements View.OnClickListener {

    private ImageView audioImg;
    private LinearLayout back;
    private LinearLayout ll_listen_audio;
    private LinearLayout saveBtn;
    private Chronometer timer;
    /**
     * Milliseconds already recorded before the latest pause; recordHandle uses it to set the
     * chronometer's base and pauseRecord updates it, so the timer carries on from where it stopped
     * instead of restarting at zero.
     */
    private long recordingTime = 0;

    private LinearLayout ll_record_delete;

    private UtilTwoStyleDialog backDialog;
    private TextView tv_recordState_content;

    private UtilsAudioRecorder utilsAudioRecorder;
    private String fileName = null;
    /**
     * True while audio is being captured; recordHandle flips it after each start or pause, and it
     * decides whether leaving the screen asks for confirmation first.
     */
    private boolean isStart = false;
    /**
     * True while the recorded PCM is being played back; during playback recordHandle refuses to
     * record and FileSave and resetState stop the playback first.
     */
    private boolean isListen = false;
    private TextView tv_audio_listen;
    private ImageView iv_record_listen_type;

    //广告
    private RelativeLayout ad_record_banner_container;
    private Group group_record_run ;

    private SharedPreferences sharedPreferences;
    private AlertDialog notifyDialog;
    private float widthBanner = 0;
    private float heightBanner = 0;
    /**
     * Set on the first record tap so the notification check in checkNotifyPermission runs only
     * once for each instance of this activity.
     */
    private boolean isInitLogic = false;

    //录音类型选择
    private View v_record_type;
    private AlertDialog selectRecordDialog,applyDialog;
    // 调用 MediaProjection
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Request code that onActivityResult matches to find the result of the screen-capture consent
     * intent.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    private static final int RECORD_TYPE_MIC = 2;
    private static final int RECORD_TYPE_SYSTEM = 3;
    private TextView tv_record_type_name1;
    /**
     * Source the next new recorder will use; the microphone is the default, and only
     * initSystemRecordParam switches it to system audio.
     */
    private int recordType = RECORD_TYPE_MIC;
    /**
     * Set when the user picks a source; the next start in recordHandle builds a new recorder for
     * that source and then clears the flag.
     */
    private boolean isChangeType = false;

    private static final int NOTIFY_CODE = 4;

    private ServiceConnection serviceConnection = null;
    /**
     * Binder of AudioRecordService, non-null only between onServiceConnected and disconnect or
     * stopRecordService; every pause and resume call checks it for null.
     */
    private AudioRecordService.ServiceBinder serviceBinder = null;

    /**
     * Fills the local audio database when it is empty, wires up the views, and fetches the
     * recorder singleton and the "userdata" preferences that later handlers read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_new);
        setRootView();

        // The emptiness check runs on the calling thread; only the audio scan that fills the
        // database is handed to JobExecutor.
        AudioDatabase audioDatabase = AudioDatabase.getInstance(this);
        if (audioDatabase.getAudioDao().findAll().size() == 0) {// 如果数据库没有数据，就获取所有音频数据
            JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
                @Override
                public Object run() {
                    new GetAudioMusic(ActivityRecord.this).getAudioList();
                    return super.run();
                }
            });
        }

        bindView();
        initClick();

        utilsAudioRecorder = UtilsAudioRecorder.getInstance();
        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /**
     * Makes the status bar translucent and sizes the top spacer view to the status bar height, so
     * the layout starts below the bar instead of under it.
     */
    private void setRootView() {
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_record_view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(lp);
    }

    private void initClick() {
        ll_listen_audio.setOnClickListener(this);
        audioImg.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        ll_record_delete.setOnClickListener(this);
        v_record_type.setOnClickListener(this);
    }

    // 找到布局控件
    private void bindView() {
        audioImg = (ImageView) findViewById(R.id.RecodeImg);
        ll_listen_audio = (LinearLayout) findViewById(R.id.ll_listen_audio);
        saveBtn = (LinearLayout) findViewById(R.id.save);
        timer = (Chronometer) findViewById(R.id.timer);
        v_record_type = findViewById(R.id.v_record_type);
        iv_record_listen_type = (ImageView) findViewById(R.id.iv_record_listen_type);
        tv_record_type_name1 = (TextView) findViewById(R.id.tv_record_type_name1);

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer chronometer) {
                // Turns the elapsed time into whole hours and puts them, zero-padded, in front of
                // the chronometer's own text; for example 3,723,000 ms elapsed gives h = 1 and the
                // format "01:%s".
                int h = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / (1000 * 60 * 60));
                if (h < 10) {
                    chronometer.setFormat("0" + h + ":%s");
                } else {
                    chronometer.setFormat(h + ":%s");
                }
            }
        });

        tv_recordState_content = (TextView) findViewById(R.id.tv_recordState_content);
        ll_record_delete = (LinearLayout) findViewById(R.id.ll_record_delete);

        back = (LinearLayout) findViewById(R.id.btn_about_back);

        ad_record_banner_container = (RelativeLayout) findViewById(R.id.ad_record_banner_container);

        group_record_run = (Group) findViewById(R.id.group_record_run);
        tv_audio_listen = (TextView) findViewById(R.id.tv_audio_listen);


        // While recording, the back button asks for confirmation first; otherwise it discards the
        // session and closes the screen at once.
        back.setOnClickListener(view -> {
            if (isStart){
                initDialog();
            }else {
                resetState();
                finish();
            }
        });
    }

    /**
     * Confirmation shown when leaving during a recording; the right button discards the session
     * through resetState before finishing, and the left button only closes the dialog.
     */
    private void initDialog() {
        backDialog = new UtilTwoStyleDialog(this);
        backDialog.create(getResources().getString(R.string.dialog_record_back),"取消","确定");
        backDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                backDialog.finish();
            }

            @Override
            public void rightBtn() {
                resetState();
                backDialog.finish();
                finish();
            }
        });
        backDialog.setCanceledOnTouchOutside(false);
        backDialog.show();
    }

    /**
     * 计算广告位尺寸
     */
    private void displayAd() {
        float density = this.getResources().getDisplayMetrics().density;
        // 屏幕宽高
        widthBanner = UtilsSystem.getScreenWidth(this) / density;
        heightBanner = widthBanner * 0.15f;// 广告系数的高
    }

    /**
     * Starts the service and also binds to it, so the binder arrives in onServiceConnected and
     * later pause, resume and start calls can reach it.
     */
    private void initRecordService() {
        Intent intent = new Intent(ActivityRecord.this, AudioRecordService.class);
        startService(intent);
        bindService(intent, getServiceConnection(), Service.BIND_AUTO_CREATE);
    }

    /**
     * Creates a new connection on every call and keeps it in serviceConnection, because
     * stopRecordService needs that same object to unbind.
     */
    public ServiceConnection getServiceConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    serviceBinder = (AudioRecordService.ServiceBinder) service;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBinder = null;
            }
        };

        return serviceConnection;
    }

    /**
     * Sends each tap to its handler; the record button goes through the permission steps before
     * recordHandle runs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RecodeImg:
                SharedPreferences sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
                // With the permission granted, the stored refusal flag is cleared so that a later
                // revoke gets a fresh system prompt.
                if (UtilsPermission.hasPermissions(this, "AUDIO_PERMISSION")) {
                    SharedPreferences.Editor e = sp.edit();
                    e.putBoolean("audio_refuse", false);
                    e.apply();
                    checkNotifyPermission();
                } else {
                    // After an earlier refusal, the app does not ask again; it shows a dialog
                    // leading to the app's system settings page.
                    if (sp.getBoolean("audio_refuse", false)) {
                        loadSettingDialog("录音权限被关闭，您可以在\n“系统设置”中开启");
                    } else {

                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.RECORD_AUDIO);

                        // On a full grant the flow continues to the notification check; on denial
                        // the refusal is saved, so the next tap takes the settings-dialog branch.
                        PermissionX.init(this).permissions(permissionList)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        checkNotifyPermission();
                                    }else {
                                        SharedPreferences.Editor ed = sp.edit();
                                        ed.putBoolean("audio_refuse", true);
                                        ed.apply();
                                    }
                                });

                    }
                }
                break;
            case R.id.ll_listen_audio: // 试听录音
                Listen_Audio();
                break;
            case R.id.ll_record_delete: // 删除录音
                resetState();
                break;
            case R.id.save:// 保存录音
                FileSave();
                break;
            case R.id.v_record_type:
                // The source switch only works on Android 10 (Q) and later. Any running recording
                // is paused in both the service and the recorder, and isStart is cleared so that
                // the next record tap starts or resumes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (isStart) {// 切换前先暂停正在进行的录音
                        if (serviceBinder != null) {
                            serviceBinder.pauseRecord();
                        }
                        pauseRecord();
                        isStart = false;
                    }
                    initSelectRecordDialog();
                }
                break;

        }

    }

    /**
     * Only the first record tap checks notifications. If they are off and the user has not asked
     * to skip the hint, the tap shows the hint dialog and does not record. Every later tap, or a
     * tap with notifications on, goes straight to recordHandle.
     */
    private void checkNotifyPermission() {// 检查通知权限
        if (isInitLogic){
            recordHandle();
        }else {
            isInitLogic = true;
            if (sharedPreferences != null){
                if (!UtilsSystem.getNotifyOpen(this)){
                    boolean isNoNeedHintNotify = sharedPreferences.getBoolean("is_no_need_hint", false);
                    if (isNoNeedHintNotify){
                        recordHandle();
                    }else {
                        showNeedPermission();
                    }
                }else {
                    recordHandle();
                }
            }else {
                recordHandle();
            }
        }
    }

    /**
     * Two-button dialog whose right button opens the system details page for this app, where the
     * user can grant the denied permission by hand.
     */
    private void loadSettingDialog(String hintStr) {
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(this);
        utilTwoStyleDialog.create(hintStr,"拒绝","去设置");
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        utilTwoStyleDialog.show();
    }

    /**
     * Builds the notification hint dialog only if none is open, so repeated calls do not stack
     * dialogs; both buttons null the field, so a later call can build it again.
     */
    private void showNeedPermission() {
        if (notifyDialog == null) {
            notifyDialog = new AlertDialog.Builder(this).create();
            View view = getLayoutInflater().inflate(R.layout.dialog_post_request, null);
            notifyDialog.setView(view);
            notifyDialog.show();

            Window window = notifyDialog.getWindow();
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            params.x = 0;
            params.y = 0;
                DisplayMetrics display = this.getResources().getDisplayMetrics();
                // The dialog takes the screen width divided by 1.09; on a 1080-pixel-wide screen
                // that is 990 pixels.
                params.width = (int) (display.widthPixels / 1.09);
            window.setAttributes(params);

            notifyDialog.setCancelable(false);
            notifyDialog.setCanceledOnTouchOutside(false);

            CheckBox checkBox = view.findViewById(R.id.cb_no_more);
            TextView btnSetting = view.findViewById(R.id.tv_btn_know);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ticking the box makes checkNotifyPermission skip this hint from then on,
                    // whichever button is pressed.
                    if (checkBox.isChecked()) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("is_no_need_hint", true);
                        edit.apply();
                    }
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent);
                    notifyDialog.dismiss();
                    notifyDialog = null;
                }
            });

            TextView btnCancel = view.findViewById(R.id.tv_btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("is_no_need_hint", true);
                        edit.apply();
                    }
                    notifyDialog.dismiss();
                    notifyDialog = null;
                }
            });
        }
    }

    // 点击开始按钮，执行录音
    private void recordHandle() {
        // When not listening, makes sure both output folders exist, then either starts or resumes
        // recording and switches the UI to recording, or pauses. While listening it only shows a
        // toast and returns early, so isStart keeps its value.
        try {
            if (!isListen) {
                // Both folders must exist before any recorder is created or resumed, because the
                // recorder writes PCM and PCMToWAV writes WAV into them.
                FileUtils.confirmFolderExist(RecordFileUtil.AUDIO_WAV_BASEPATH);// 保证wav录音路径存在
                FileUtils.confirmFolderExist(RecordFileUtil.AUDIO_PCM_BASEPATH);// 保证pcm录音路径存在
                if (!isStart) {
                    if (recordType == RECORD_TYPE_MIC) {
                        // A null file name on the shared recorder means no session is open yet, so
                        // a new name is made and a microphone recorder is created under it.
                        if (utilsAudioRecorder.getFileName() == null) {// 控制第一次进入录音
                            fileName = TimeUtil.getPresentTime() + "@" + "录音";
                            utilsAudioRecorder.createDefaultAudio(fileName);
                            startRecordService();
                        }else if (isChangeType){
                            utilsAudioRecorder.createDefaultAudio(null);
                            startRecordService();
                            isChangeType = false;
                        } else {
                            if (serviceBinder != null) {
                                serviceBinder.resumeRecord();
                            }
                        }
                    }else if (recordType == RECORD_TYPE_SYSTEM) {
                        // Same three cases as the microphone branch, but a system recorder needs
                        // the MediaProjection stored in MyApplication, and nothing is created
                        // while it is null.
                        if (utilsAudioRecorder.getFileName() == null) {
                            fileName = TimeUtil.getPresentTime() + "@" + "录音";
                            if (MyApplication.mMediaProjection != null) {
                                utilsAudioRecorder.createSystemAudio(MyApplication.mMediaProjection,fileName);
                                startRecordService();
                            }
                        }else if (isChangeType) {
                            if (MyApplication.mMediaProjection != null) {
                                utilsAudioRecorder.createSystemAudio(MyApplication.mMediaProjection,null);
                                startRecordService();
                                isChangeType = false;
                            }
                        } else {
                            if (serviceBinder != null) {
                                serviceBinder.resumeRecord();
                            }
                        }
                    }
                    // Hides the group of controls that pauseRecord shows, so they can only be used
                    // while recording is paused.
                    group_record_run.setVisibility(View.GONE);
                    audioImg.setBackgroundResource(R.drawable.sound_record_pause);
                    tv_recordState_content.setText("点击暂停录音");
                    // Sets the base back by the time already recorded; for example, after a pause
                    // at 65,000 ms the base is now minus 65,000 and the display continues from
                    // 01:05.
                    timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                    timer.start();
                } else {
                    // The service is paused through the binder and the recorder through
                    // pauseRecord, which also freezes the timer and saves recordingTime.
                    if (serviceBinder != null) {
                        serviceBinder.pauseRecord();
                    }
                    pauseRecord();
                }
            } else {
                // Returning here skips the isStart toggle below, so state stays as it was during
                // playback.
                new UtilsToast(this,"当前正在试听中").show(Toast.LENGTH_SHORT,Gravity.CENTER);
                return;
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        // Every path that does not return ends here, so each handled tap moves between recording
        // and not recording.
        isStart = !isStart;
    }

    /**
     * On the first start there is no binder yet, so the service is started and bound; once bound,
     * the existing binder is told to start.
     */
    private void startRecordService() {
        // 后台录音
        if (serviceBinder == null) {
            initRecordService();
        } else {
            serviceBinder.startRecord();
        }
    }

    //试听录音
    private void Listen_Audio() {
        // Toggles playback of the recorded PCM. While it plays, the record button is disabled and
        // shows its no-continue image; stopping or natural end restores the continue state.
        try {
            if (!isListen) {
                tv_audio_listen.setText("暂停");
                iv_record_listen_type.setBackgroundResource(R.drawable.record_listen_pause);
                audioImg.setBackgroundResource(R.drawable.sound_record_no_continue);
                // Disabling the record button during playback keeps recordHandle from starting a
                // recording while the same data is being played.
                audioImg.setEnabled(false);
                utilsAudioRecorder.startListenRecordAudio(new UtilPlayPcm.PlayProgressListen() {
                    @Override
                    public void end() {
                        // The end callback posts its UI updates with runOnUiThread, so it may be
                        // invoked off the main thread; it also clears isListen itself because
                        // playback ended without a tap.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isListen = false;
                                tv_audio_listen.setText("试听");
                                iv_record_listen_type.setBackgroundResource(R.drawable.record_listen_start);
                                audioImg.setBackgroundResource(R.drawable.sound_record_continue);
                                audioImg.setEnabled(true);
                            }
                        });

                    }
                });

            }else {// 点击内部试听播放按钮，停止播放
                // A manual stop restores the same UI state as the end callback; the toggle below
                // then sets isListen to false.
                utilsAudioRecorder.stopListenRecordAudio();
                audioImg.setBackgroundResource(R.drawable.sound_record_continue);

                iv_record_listen_type.setBackgroundResource(R.drawable.record_listen_start);
                tv_audio_listen.setText("试听");
                audioImg.setEnabled(true);
            }
            // The toggle runs after either branch; an exception thrown earlier skips it, leaving
            // isListen unchanged.
            isListen = !isListen;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存音频文件
    private void FileSave() {
        // Stops playback and recording, converts the PCM to WAV, stores the result as the only
        // entry in the shared song list, and opens NewListenActivity with the path.
        if (isListen){
            utilsAudioRecorder.stopListenRecordAudio();
        }
        // 处理录音文件，pcm转wav格式
        utilsAudioRecorder.stopRecord();

        // The conversion returns the WAV path, or null when there is nothing to save; in that case
        // the list stays empty and the intent carries a null path.
        String savedAudioPath = utilsAudioRecorder.PCMToWAV(fileName);
        // NewListenActivity lists the results held in APPSelectData
        APPSelectData.getInstance().getFormatSongList().clear();
        // Only a real path adds an entry, named by the file name and dated by the file time.
        if (savedAudioPath != null) {
            File saved = new File(savedAudioPath);
            APPSelectData.getInstance().getFormatSongList().add(new FormatBean(saved.getName(), savedAudioPath, FileUtils.getFileTime(saved)));
        }

        // The extras mark this as a fresh recording and pass the WAV path to the next screen.
        Intent intent = new Intent(ActivityRecord.this, NewListenActivity.class);
        intent.putExtra("function_name", "recording");// 功能名称
        intent.putExtra("is_record", true);// 是否新录音
        intent.putExtra("audioPath", savedAudioPath);// 新录音文件的音频文件路径
        startActivity(intent);
        // Reset comes last because it clears the PCM file that PCMToWAV reads; calling it earlier
        // would leave nothing to convert.
        resetState();
    }

    //暂停录音
    private void pauseRecord() {
        // Pauses the recorder, freezes the timer, and shows the listen, delete and save group that
        // stays hidden while recording.
        utilsAudioRecorder.pauseRecord();
        group_record_run.setVisibility(View.VISIBLE);
        timer.stop();
        // Saves the total time shown so far, so the next start can rebuild the base from it.
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        audioImg.setBackgroundResource(R.drawable.sound_record_continue);
        tv_recordState_content.setText("点击继续录音");
    }

    /**
     * Bottom sheet for picking the source. Choosing microphone marks a type change at once;
     * choosing system audio first obtains screen-capture consent, and the type changes only once a
     * projection exists.
     */
    private void initSelectRecordDialog(){
        selectRecordDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.record_type_layout, null);
        selectRecordDialog.setView(view);
        selectRecordDialog.show();
        Window window = selectRecordDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.x = 0;
        params.y = 0;
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Width is the screen width divided by 1.09, the same as the notification hint dialog, for
        // example 990 pixels on a 1080-pixel screen.
        params.width = (int) (display.widthPixels / 1.09);
        window.setAttributes(params);
        LinearLayout ll_record_type_cancel = (LinearLayout) view.findViewById(R.id.ll_record_type_cancel);
        LinearLayout ll_record_type_microphone = (LinearLayout) view.findViewById(R.id.ll_record_type_microphone);
        LinearLayout ll_record_type_system = (LinearLayout) view.findViewById(R.id.ll_record_type_system);

        ll_record_type_cancel.setOnClickListener(v->{
            if (selectRecordDialog != null){
                selectRecordDialog.dismiss();
                selectRecordDialog = null;
            }

        });
        ll_record_type_microphone.setOnClickListener(v->{ // 麦克风
            if (selectRecordDialog != null){
                selectRecordDialog.dismiss();
                selectRecordDialog = null;
            }
            // The new source takes effect only on the next start in recordHandle, because
            // isChangeType makes it create a new recorder.
            recordType = RECORD_TYPE_MIC;
            isChangeType = true;
            tv_record_type_name1.setText("麦克风");
        });
        ll_record_type_system.setOnClickListener(v->{ // 系统声音
            if (selectRecordDialog != null){
                selectRecordDialog.dismiss();
                selectRecordDialog = null;
            }
            // The explanation dialog appears only while "isNotify" has never been stored and no
            // projection is held; after the user ticks its checkbox, or once a projection exists,
            // the request goes straight ahead.
            if (sharedPreferences.getInt("isNotify",-1) == -1 && MyApplication.mMediaProjection == null){
                initApplyDialog();
            }else {
                requestMediaProjection();
            }

        });

        selectRecordDialog.setCancelable(false);
        selectRecordDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Dialog explaining the system-audio capture request; its only button closes it, saves the
     * opt-out if ticked, and continues with requestMediaProjection.
     */
    private void initApplyDialog() {
        applyDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_capture_request, null);
        applyDialog.setView(view);
        applyDialog.show();
        Window window = applyDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.x = 0;
        params.y = 0;
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Width is the screen width divided by 1.28; on a 1080-pixel-wide screen that is 843
        // pixels after the int cast.
        params.width = (int) (display.widthPixels / 1.28);
        window.setAttributes(params);

        Button btn_btn_know = (Button) view.findViewById(R.id.btn_btn_know);
        CheckBox cb_no_notify = (CheckBox) view.findViewById(R.id.cb_no_notify);
        btn_btn_know.setOnClickListener(v->{
            applyDialog.dismiss();
            applyDialog = null;
            // Storing 1 under "isNotify" moves it off the -1 default that initSelectRecordDialog
            // checks, so this dialog is not shown again.
            if (cb_no_notify.isChecked()){
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("isNotify",1);
                edit.apply();
            }
            requestMediaProjection();
        });

        applyDialog.setCancelable(false);
        applyDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Overload with no hint text, used when the capture consent was asked for before but no
     * projection was obtained; its right button launches the system screen-capture consent again.
     */
    private void loadSettingDialog() {// 重新申请录制系统声音权限
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(this);
        utilTwoStyleDialog.create("录制系统声音权限被关闭\n是否需要申请？","拒绝","申请");
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
            }
        });
        utilTwoStyleDialog.show();
    }

    /**
     * Switches to system audio right away when a projection is held. Otherwise the first request
     * goes straight to the system consent screen, and each later one goes through a confirmation
     * dialog.
     */
    private void requestMediaProjection() {
        // MediaProjection 请求权限
        SharedPreferences sharedPreferences = this.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // "isFirstApply" defaults to true, is set to false when the consent screen is launched
        // directly, and goes back to true once a projection is held.
        boolean first_apply = sharedPreferences.getBoolean("isFirstApply",true);
        // The projection is kept in a static field of MyApplication, so consent given once serves
        // later visits to this screen in the same process.
        if (MyApplication.mMediaProjection == null){
            if (first_apply){
                mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isFirstApply",false);
                edit.apply();
            }else {
                // A later request with still no projection means the earlier consent was not
                // given, so the user is asked before the system screen is shown again.
                loadSettingDialog();
            }
        }else {
            // With a projection in hand the flag is reset, so if the projection is ever cleared,
            // the next request starts with the direct consent screen.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("isFirstApply",true);
            edit.apply();
            initSystemRecordParam();
        }
    }

    /**
     * Only an accepted capture request is handled; a cancel leaves the source as it was, and the
     * bottom sheet has already closed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK) {
            // mMediaProjectionManager is always set before the consent intent is launched, in both
            // requestMediaProjection and the no-argument loadSettingDialog, so it is ready here.
            MyApplication.mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            initSystemRecordParam();
        }
    }

    /**
     * Marks system audio as the pending source; the next start in recordHandle builds a system
     * recorder because isChangeType is set.
     */
    private void initSystemRecordParam() {
        recordType = RECORD_TYPE_SYSTEM;
        isChangeType = true;
        tv_record_type_name1.setText("系统声音");

    }

    /**
     * Discards the current session by stopping the service, the recorder and any playback,
     * returning the UI to its start state, and clearing the PCM file named by fileName.
     */
    private void resetState(){
        try {
            // The service is stopped and unbound first, so it no longer holds the recorder while
            // it is stopped below.
            stopRecordService();

            utilsAudioRecorder.stopRecord();
            if (isListen){
                utilsAudioRecorder.stopListenRecordAudio();
            }
            // Blocks the calling thread, which is the main thread for every caller here, for 500
            // ms before the UI is reset and the PCM file cleared.
            Thread.sleep(500);
            tv_recordState_content.setText("点击开始录音");
            audioImg.setBackgroundResource(R.drawable.sound_record_start);
            timer.setBase(SystemClock.elapsedRealtime());
            recordingTime = 0;
            group_record_run.setVisibility(View.GONE);

            // Clears the raw PCM under the session's name; FileSave depends on this running only
            // after PCMToWAV.
            utilsAudioRecorder.clearPCMFile(fileName);// 清空pcm录音文件
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }

    /**
     * stopService runs only when a binder was obtained, unbindService only when a connection was
     * registered, and both fields are nulled so the next start binds afresh.
     */
    private void stopRecordService(){
        if (serviceBinder != null) {
            Intent intent = new Intent(ActivityRecord.this, AudioRecordService.class);
            stopService(intent);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        serviceBinder = null;
    }

    /**
     * Same rule as the top-bar back button: confirm while recording, otherwise discard and finish.
     */
    @Override
    public void onBackPressed() {
        if (isStart){
            initDialog();
        }else {
            resetState();
            finish();
        }
    }

    /**
     * Deletes the whole pcm folder under the record path, so unsaved raw recordings do not outlive
     * the screen; a failure is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            FileUtils.deleteFile(new File(AppAudioPath.recordPath+"/pcm"));// 销毁Activity，清空未保存audio录音文件
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An intent carrying "notify_pause_record" set to true, delivered to this running instance,
     * pauses recording unless playback is running, in which case it only shows a toast.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only this extra is acted on; any other new intent changes nothing.
        if (intent.getBooleanExtra("notify_pause_record", false)){
            if (isListen){
                new UtilsToast(this,"当前正在试听中").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }else if (isStart){
                    // The Handler uses the main looper here, so pauseRecord and the isStart update
                    // run on the UI thread 300 ms later, and the next record tap then takes the
                    // start or resume branch.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pauseRecord();
                            isStart = false;
                        }
                    },300);

            }
        }
    }
}
