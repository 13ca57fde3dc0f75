package com.jx.jzaudioeditor.Function;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilPlayPcm;
import com.jx.jzaudioeditor.Utils.UtilRecorder;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsPermission;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.databinding.ActivityRecordBinding;
import com.jx.jzaudioeditor.databinding.RecordTypeLayoutBinding;

import java.util.Collections;

/**
 * 录音：麦克风、系统声音（MediaProjection）或两者混合。录音在 AudioRecordServiceNew 中进行，
 * 本界面通过 NewRecordServiceBinder 开始、暂停、删除和保存；保存后的 Wav 在 NewListenActivity 中列出。
 */
public class ActivityRecordNew extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_MEDIA_PROJECTION = 1;

    private ActivityRecordBinding binding;
    private ServiceConnection serviceConnection = null;
    private AudioRecordServiceNew.NewRecordServiceBinder serviceBinder = null;

    private int recordType = UtilRecorder.RECORD_TYPE_MIC;
    //等待系统录音授权的录音类型（系统或混合）
    private int requestType;
    //系统录音授权返回的数据，交给 Service 创建 MediaProjection
    private Intent projectionData = null;

    private boolean isStart = false; //正在录音
    private boolean isRecorded = false; //已有未保存的录音
    private boolean isListen = false; //正在试听
    private long recordingTime = 0;

    private final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            // 系统录音授权被收回，暂停录音
            runOnUiThread(() -> {
                if (isStart) {
                    recordHandle();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams lp = binding.topRecordHead.getLayoutParams();
        lp.height = UtilsSystem.getStatusHeight(this);
        binding.topRecordHead.setLayoutParams(lp);
        binding.recordSavingLoading.getRoot().setVisibility(View.GONE);

        binding.timer.setOnChronometerTickListener(chronometer -> {
            int h = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / (1000 * 60 * 60));
            chronometer.setFormat((h < 10 ? "0" + h : "" + h) + ":%s");
        });
        binding.RecodeImg.setOnClickListener(this);
        binding.llListenAudio.setOnClickListener(this);
        binding.llRecordDelete.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        binding.vRecordType.setOnClickListener(this);
        binding.recordIvBack.setOnClickListener(v -> onBackPressed());
        setRecordType(recordType);
        showRecordState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RecodeImg:
                if (UtilsPermission.hasPermissions(this, "AUDIO_PERMISSION")) {
                    recordHandle();
                } else {
                    UtilsPermission.applyAcPermission(this, Collections.singletonList(Manifest.permission.RECORD_AUDIO), new UtilsPermission.PermissionCallBack() {
                        @Override
                        public void fail() { }

                        @Override
                        public void success() {
                            recordHandle();
                        }

                        @Override
                        public void sdkINT_over_11(boolean isOpen) { }
                    });
                }
                break;
            case R.id.ll_listen_audio: // 试听录音
                listenAudio();
                break;
            case R.id.ll_record_delete: // 删除录音
                resetState();
                break;
            case R.id.save: // 保存录音
                saveRecord();
                break;
            case R.id.v_record_type:
                // 录音类型只能在开始录音前选择
                if (!isRecorded) {
                    showSelectRecordDialog();
                }
                break;
        }
    }

    // 点击录音按钮：开始、继续或暂停
    private void recordHandle() {
        if (isListen) {
            new UtilsToast(this, "当前正在试听中").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (!isStart) {
            if (serviceBinder == null) {
                // 第一次开始：连接 Service 后设置类型、授权并开始录音
                startRecordService();
            } else {
                serviceBinder.startRecord();
            }
            binding.timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            binding.timer.start();
        } else {
            if (serviceBinder != null) {
                serviceBinder.pauseRecord();
            }
            binding.timer.stop();
            recordingTime = SystemClock.elapsedRealtime() - binding.timer.getBase();
        }
        isStart = !isStart;
        isRecorded = true;
        showRecordState();
    }

    private void startRecordService() {
        AudioRecordServiceNew.apiStartService(this);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceBinder = (AudioRecordServiceNew.NewRecordServiceBinder) service;
                serviceBinder.setCurrentType(recordType);
                if (projectionData != null) {
                    serviceBinder.setMediaProjection(projectionData, projectionCallback);
                }
                serviceBinder.startRecord();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBinder = null;
            }
        };
        bindService(new Intent(this, AudioRecordServiceNew.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private void showRecordState() {
        binding.groupBeforeRecord.setVisibility(isRecorded ? View.GONE : View.VISIBLE);
        binding.groupRecordStop.setVisibility(isRecorded && !isStart ? View.VISIBLE : View.GONE);
        if (isStart) {
            binding.RecodeImg.setBackgroundResource(R.drawable.sound_record_pause);
            binding.tvRecordStateContent.setText("点击暂停录音");
        } else if (isRecorded) {
            binding.RecodeImg.setBackgroundResource(R.drawable.sound_record_continue);
            binding.tvRecordStateContent.setText("点击继续录音");
        } else {
            binding.RecodeImg.setBackgroundResource(R.drawable.sound_record_start);
            binding.tvRecordStateContent.setText("点击开始录音");
        }
    }

    //试听录音（暂停时）
    private void listenAudio() {
        if (serviceBinder == null || isStart) {
            return;
        }
        if (!isListen) {
            UtilRecorder.getInstance().startListenRecordAudio(recordType, () -> runOnUiThread(this::showListenStop));
            binding.tvAudioListen.setText("暂停");
            binding.ivRecordListenType.setBackgroundResource(R.drawable.record_listen_pause);
            binding.RecodeImg.setEnabled(false);
            isListen = true;
        } else {
            serviceBinder.stopListenRecordAudio();
            showListenStop();
        }
    }

    private void showListenStop() {
        isListen = false;
        binding.tvAudioListen.setText("试听");
        binding.ivRecordListenType.setBackgroundResource(R.drawable.record_listen_start);
        binding.RecodeImg.setEnabled(true);
    }

    //保存录音：Pcm 转 Wav（可降噪），然后打开结果列表
    private void saveRecord() {
        if (serviceBinder == null) {
            return;
        }
        if (isListen) {
            listenAudio();
        }
        if (isStart) {
            recordHandle();
        }
        binding.save.setEnabled(false);
        binding.recordSavingLoading.tvPb.setText("保存中");
        binding.recordSavingLoading.getRoot().setVisibility(View.VISIBLE);
        serviceBinder.getSaveFileName(binding.switchDenoise.isChecked(), outPutFile -> {
            binding.recordSavingLoading.getRoot().setVisibility(View.GONE);
            binding.save.setEnabled(true);
            resetState();
            if (outPutFile == null) {
                new UtilsToast(this, "录音保存失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            Intent intent = new Intent(this, NewListenActivity.class);
            intent.putExtra("audio_format", "wav");
            intent.putExtra("function_name", "recording");
            startActivity(intent);
            finish();
        });
    }

    private void showSelectRecordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        RecordTypeLayoutBinding typeBinding = RecordTypeLayoutBinding.inflate(getLayoutInflater());
        dialog.setView(typeBinding.getRoot());
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        typeBinding.llRecordTypeCancel.setOnClickListener(v -> dialog.dismiss());
        typeBinding.llRecordTypeMicrophone.setOnClickListener(v -> {
            dialog.dismiss();
            setRecordType(UtilRecorder.RECORD_TYPE_MIC);
        });
        typeBinding.llRecordTypeSystem.setOnClickListener(v -> {
            dialog.dismiss();
            requestMediaProjection(UtilRecorder.RECORD_TYPE_SYSTEM);
        });
        typeBinding.llRecordTypeMix.setOnClickListener(v -> {
            dialog.dismiss();
            requestMediaProjection(UtilRecorder.RECORD_TYPE_MIX);
        });
    }

    private void setRecordType(int type) {
        recordType = type;
        if (type == UtilRecorder.RECORD_TYPE_MIC) {
            projectionData = null;
            binding.tvRecordTypeName1.setText("麦克风");
        } else {
            binding.tvRecordTypeName1.setText(type == UtilRecorder.RECORD_TYPE_SYSTEM ? "系统声音" : "麦克风+系统声音");
        }
    }

    // 系统声音需要 MediaProjection 授权
    private void requestMediaProjection(int type) {
        requestType = type;
        startActivityForResult(UtilsPermission.getProjectionIntent(this), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_MEDIA_PROJECTION) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            projectionData = data;
            setRecordType(requestType);
        } else {
            UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(this);
            utilTwoStyleDialog.create("录制系统声音权限被关闭\n是否需要申请？", "拒绝", "申请");
            utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
                @Override
                public void leftBtn() {
                    utilTwoStyleDialog.finish();
                }

                @Override
                public void rightBtn() {
                    utilTwoStyleDialog.finish();
                    requestMediaProjection(requestType);
                }
            });
            utilTwoStyleDialog.show();
        }
    }

    // 删除当前录音并停止 Service，下次录音重新创建
    private void resetState() {
        if (isListen) {
            listenAudio();
        }
        if (serviceBinder != null) {
            serviceBinder.stopRecord(projectionCallback);
            stopService(new Intent(this, AudioRecordServiceNew.class));
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        serviceBinder = null;
        // 授权已随 MediaProjection 停止，系统录音需重新申请
        setRecordType(UtilRecorder.RECORD_TYPE_MIC);
        isStart = false;
        isRecorded = false;
        recordingTime = 0;
        binding.timer.stop();
        binding.timer.setBase(SystemClock.elapsedRealtime());
        showRecordState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 通知栏点击：暂停正在进行的录音
        if (intent.getBooleanExtra("notify_pause_record", false)) {
            if (isListen) {
                new UtilsToast(this, "当前正在试听中").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            } else if (isStart) {
                recordHandle();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!isRecorded) {
            super.onBackPressed();
            return;
        }
        UtilTwoStyleDialog backDialog = new UtilTwoStyleDialog(this);
        backDialog.create(getResources().getString(R.string.dialog_record_back), "取消", "确定");
        backDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                backDialog.finish();
            }

            @Override
            public void rightBtn() {
                backDialog.finish();
                resetState();
                finish();
            }
        });
        backDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetState();
    }
}
