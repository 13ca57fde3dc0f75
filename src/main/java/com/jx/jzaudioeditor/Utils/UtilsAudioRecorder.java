/*
 * Records 16 kHz mono 16-bit PCM, from the microphone or from other apps' playback, into a named
 * file, and can play that file back, convert it to WAV and delete the PCM or WAV copy. One shared
 * instance holds one AudioRecord, a status and the current file name. The caller prepares it with
 * createDefaultAudio or createSystemAudio, then startRecord launches a worker thread that reads
 * chunks and writes them to the file. pauseRecord ends that read loop, resumeRecord starts a new
 * appending thread, and stopRecord releases the recorder and forgets the file name. The worker and
 * caller threads share status, audioRecord and thread, and the loop checks them on every pass.
 */
package com.jx.jzaudioeditor.Utils;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UtilsAudioRecorder {
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    private static final int AUDIO_SAMPLE_RATE = 16000; //采样率
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;     //单声道
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT; //16位
    /**
     * Set to AudioRecord's minimum for this format; it is both the record buffer and the size of
     * each read. At 16000 samples/s of 2 bytes, a 1280-byte buffer would hold 40 ms.
     */
    private int bufferSizeInBytes = 0; //缓冲区字节大小
    private AudioRecord audioRecord;
    /**
     * 录制状态
     */
    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START,
        //暂停
        STATUS_PAUSE,
        //停止
        STATUS_STOP
    }

    //录音对象
    private static volatile UtilsAudioRecorder INSTANCE;
    //录制状态
    private Status status;
    private volatile Thread thread; //录音的线程
    private String fileName; //录音文件
    private RecordStreamListener listener;//录音流的监听
    //文件名的集合
    private final List<String> filesName;
    //播放
    private UtilPlayPcm utilPlayPcm;

    /**
     * 录音流的回调
     */
    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    public void setRecordStreamListener(RecordStreamListener listener) {
        this.listener = listener;
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static UtilsAudioRecorder getInstance() {
        // Double-checked lazy creation; INSTANCE is volatile so another thread never sees a partly
        // built object.
        if (INSTANCE == null) {
            synchronized (UtilsAudioRecorder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UtilsAudioRecorder();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 构造方法
     */
    private UtilsAudioRecorder() {
        this.bufferSizeInBytes = 0;
        this.status = Status.STATUS_NO_READY;
        this.fileName = null;
        filesName = new ArrayList<>();
        utilPlayPcm = null;
    }

    /**
     * 创建默认的麦克风录音机
     *
     * @param fileName
     */
    public void createDefaultAudio(String fileName) {
        //产生音频输入
        clearAudioRecord();
        // Any earlier recorder was stopped and released just above, so only one AudioRecord holds
        // the input at a time.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        this.audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
        // A null name keeps the previous file name.
        if (fileName != null) this.fileName = fileName;
        this.status = Status.STATUS_READY;
    }

    /**
     * 创建录制系统播放声音的录音机
     */
    public void createSystemAudio(MediaProjection mediaProjection, String fileName) {
        //产生音频输入
        clearAudioRecord();
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        AudioRecord.Builder builder = new AudioRecord.Builder();
        builder.setBufferSizeInBytes(bufferSizeInBytes);
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(AUDIO_SAMPLE_RATE).setChannelMask(AUDIO_CHANNEL)
                .setEncoding(AUDIO_ENCODING).build();
        builder.setAudioFormat(audioFormat);
        //录制系统播放的声音，需要Android10以上
        try {
            // Playback capture needs Android 10 and a MediaProjection; otherwise no capture config
            // is set and the builder records from its default source.
            // UnsupportedOperationException is caught so the recorder is still built without
            // capture.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mediaProjection != null) {
                AudioPlaybackCaptureConfiguration.Builder audioPlaybackCapture = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
                audioPlaybackCapture.addMatchingUsage(AudioAttributes.USAGE_MEDIA);//媒体
                audioPlaybackCapture.addMatchingUsage(AudioAttributes.USAGE_GAME);//游戏
                audioPlaybackCapture.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);//默认
                builder.setAudioPlaybackCaptureConfig(audioPlaybackCapture.build());//必须在获取AudioRecord之前绑定播放音频
            }
        } catch (UnsupportedOperationException e) {

        }
        audioRecord = builder.build();
        if (fileName != null) this.fileName = fileName;
        this.status = Status.STATUS_READY;
    }

    /**
     * Stopping before releasing lets a waiting read in the old worker return, and the nulled field
     * then ends its loop.
     */
    private void clearAudioRecord() {
        if (audioRecord != null) {
            this.audioRecord.stop();
            this.audioRecord.release();
            this.audioRecord = null;
        }
    }

    /**
     * 获取录制的文件
     *
     * @return
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * 开始录音
     *
     * @param isAdd 是否追加写入文件
     */
    public void startRecord(boolean isAdd) {
        // Requires a prior create call and a non-empty name; status turns START only inside the
        // worker, not here.
        if (this.status == Status.STATUS_NO_READY || TextUtils.isEmpty(fileName)) {
            UtilLog.debug("TAG", "录音尚未初始化,请检查是否禁止了录音权限~");
            return;
        }
        if (status == Status.STATUS_START) {
            UtilLog.debug("TAG", "正在录音");
            return;
        }
        // isAdd true appends to an existing PCM file; false truncates it.
        audioRecord.startRecording();
        //在子线程中将录音数据写入PCM文件
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeDataTOFile(isAdd);
            }
        });
        thread.start();
    }

    /**
     * 从暂停到启动
     */
    public void resumeRecord() {
        if (status == Status.STATUS_START) {
            UtilLog.debug("TAG", "正在录音");
        }
        // Always appends, so the paused file grows rather than restarting. The new thread replaces
        // the field, and any older worker still looping stops because it is no longer the current
        // thread.
        audioRecord.startRecording();
        //在子线程中将录音数据追加写入PCM文件
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeDataTOFile(true);
            }
        });
        thread.start();
    }

    /**
     * 暂停
     */
    public void pauseRecord() {
        Log.d("AudioRecorder", "===pauseRecord===");
        if (this.status != Status.STATUS_START) UtilLog.debug("TAG", "没有在录音");
        else {
            // Stopping the record makes the worker's read return; the loop then sees PAUSE and
            // exits, closing the file.
            this.audioRecord.stop();
            this.status = Status.STATUS_PAUSE;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        UtilLog.debug("AudioRecorder", "===stopRecord===");
        if (this.status == Status.STATUS_NO_READY || this.status == Status.STATUS_READY) {
            UtilLog.debug("TAG", "录音尚未开始");
        } else {
            // Also runs from PAUSE. release then nulls the file name, so getFileName and
            // startListenRecordAudio see nothing; keep the name beforehand for PCMToWAV.
            this.audioRecord.stop();
            this.status = Status.STATUS_STOP;
            release();
        }
    }

    /**
     * 录音线程是否存活
     *
     * @return
     */
    public boolean isThreadAlive() {
        // Callers can poll this to learn when the worker has left its loop and closed the file.
        if (thread != null) {
            return thread.isAlive();
        }
        return false;
    }

    /**
     * 释放资源
     */
    private void release() {
        UtilLog.debug("AudioRecorder", "===release===");
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        fileName = null;
        status = Status.STATUS_NO_READY;
    }

    /**
     * 将录制的声音进行存储
     */
    private void writeDataTOFile(boolean isAdd) {
        //new一个byte数组用来存一些字节数据，大小为缓冲区大小
        byte[] audiodata = new byte[bufferSizeInBytes];
        int readsize;
        FileOutputStream fos = null;
        try {

            // Each worker start records the name, so a resume adds the same name again.
            filesName.add(fileName);
            File file = new File(RecordFileUtil.getPcmFileAbsolutePath(fileName));
            if (isAdd) {
                fos = new FileOutputStream(file, true);//建立一个可存取字节的文件
            } else {
                fos = new FileOutputStream(file);
            }
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            // Rethrown on the worker thread; a missing file is only logged, leaving fos null.
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
        try {
            status = Status.STATUS_START;
            // Runs until release nulls audioRecord or status leaves START. Reads that return no
            // data or an error code are skipped. If the file could not be opened, fos stays null
            // and the chunks are read but dropped.
            AudioRecord record;
            while ((record = audioRecord) != null) {
                readsize = record.read(audiodata, 0, bufferSizeInBytes);
                // Checked right after the blocking read, so a pause, stop or newer thread takes
                // effect as soon as the read returns.
                if (status != Status.STATUS_START || thread != Thread.currentThread()) break;
                if (readsize > 0) {
                    if (fos != null) {
                        fos.write(audiodata, 0, readsize);
                        // Each chunk written and reported spans the bytes read, from 0 to
                        // readsize.
                        if (listener != null) listener.recordOfByte(audiodata, 0, readsize);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("AudioRecorder", e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();// 关闭写入流
                } catch (IOException e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }
    }

    /**
     * 播放当前录音的PCM文件
     *
     * @param listen
     */
    public void startListenRecordAudio(UtilPlayPcm.PlayProgressListen listen) {
        if (fileName != null) {
            // The player is made once and reused; with no current file name nothing plays.
            if (utilPlayPcm == null) {
                utilPlayPcm = new UtilPlayPcm();
            }
            utilPlayPcm.setPlayProgressListen(listen);
            utilPlayPcm.startPlay(RecordFileUtil.getPcmFileAbsolutePath(fileName));
        }
    }

    /**
     * 停止播放录音
     */
    public void stopListenRecordAudio() {
        if (utilPlayPcm != null) utilPlayPcm.stopPlay();
    }

    /**
     * 将指定的录音PCM转换成WAV
     *
     * @param fileName
     * @return
     */
    public String PCMToWAV(String fileName) {
        // Returns the WAV path on success, or null when the PCM file is absent or conversion
        // throws IllegalStateException.
        if (FileUtils.checkFileExist(RecordFileUtil.getPcmFileAbsolutePath(fileName))) {
            try {
                String resultPath = RecordFileUtil.getWavFileAbsolutePath(fileName);
                PcmToWav.makePCMFileToWAVFile(RecordFileUtil.getPcmFileAbsolutePath(fileName), resultPath, true);
                return resultPath;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 清除录音PCM文件
     *
     * @param fileName
     */
    public void clearPCMFile(String fileName) {
        // A null name is ignored, and the file is deleted only when it exists.
        if (fileName != null) {
            String path = RecordFileUtil.getPcmFileAbsolutePath(fileName);
            if (FileUtils.checkFileExist(path)) FileUtils.deleteFileSafely(new File(path));
        }
    }

    /**
     * 清除录音WAV文件
     *
     * @param fileName
     */
    public void clearWavFile(String fileName) {
        String path = RecordFileUtil.getWavFileAbsolutePath(fileName);
        if (FileUtils.checkFileExist(path)) FileUtils.deleteFileSafely(new File(path));
    }
}
