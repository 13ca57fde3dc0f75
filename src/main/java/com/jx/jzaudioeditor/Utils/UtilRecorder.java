/*
 * Records microphone audio, captured playback audio, or both into raw PCM files, then turns a
 * finished take into a WAV file in a background job. A caller first passes a MediaProjection
 * through setMediaProjection if playback capture is wanted, then calls initRecorder to build the
 * AudioRecord objects and their timestamped PCM files. After that, continueRecord starts reading,
 * pauseRecord halts it and stopRecord discards the take. The record type picks which recorder,
 * thread and file each call touches. Reader threads append buffers to the files while the shared
 * recordStill flag is true, and PCMToWAV optionally denoises, mixes and converts, reporting the
 * path through EventCallback.
 */
package com.jx.jzaudioeditor.Utils;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.Log;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Function.FormatBean;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Utils.denoise.UtilDenoiseAudio;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilRecorder {

    private static final String TAG = "UtilRecorder";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile UtilRecorder INSTANCE;

    //录音类型
    public static final int RECORD_TYPE_MIX = 1; //混音录音 ： 麦克风 + 系统
    public static final int RECORD_TYPE_MIC = 2; //麦克风录音
    /**
     * Every switch and branch in this class treats any value other than MIX or MIC as system
     * recording.
     */
    public static final int RECORD_TYPE_SYSTEM = 3; //系统录音

    //录音状态(继续、暂停)
    private boolean recordStill = false;

    //音频采集参数
    //麦录音
    private int micSampleRate  = 44100;
    /**
     * Overwritten by createMicAudio: mono for mic-only recording and stereo for the mix.
     * makeMixPCM reads it back to pass a channel count of 1 or 2.
     */
    private int micChannel  = AudioFormat.CHANNEL_IN_MONO;
    private int micEncoding  = AudioFormat.ENCODING_PCM_16BIT;
    //系统录音
    private int systemSampleRate  = 44100;
    /**
     * Always stereo, which is why PCMToWAV and saveMixFile hard-code 2 channels for system and
     * mixed output.
     */
    private int systemChannel  = AudioFormat.CHANNEL_IN_STEREO;
    private int systemEncoding  = AudioFormat.ENCODING_PCM_16BIT;

    //音频录制缓冲区大小
    private int micMinBufferSize;
    /**
     * Set by createSystemAudio, and it must be set before createMicAudio(false) runs, because the
     * mixed-mode mic recorder copies this size.
     */
    private int systemMinBufferSize;

    //1.用 麦克风audioRecord 获取Buffer
    private AudioRecord micRecorder;
    //2.--开启子线程：保存原始数据（mic、systemBuffer）到 pcm
    private Thread micRecordThread;
    /**
     * Replaced on each createMicAudio. The reader thread appends to it, stopRecord deletes it, and
     * PCMToWAV and makeMixPCM read it.
     */
    private File micSaveFile;
    //3.用 系统音频audioRecord 获取Buffer
    private AudioRecord systemRecorder;
    //4.--开启子线程：保存原始数据（mic、systemBuffer）到 pcm
    private Thread systemRecordThread;
    private File systemSaveFile;

    //临时Pcm文件夹以及Wav缓存文件
    //保存Pcm文件
    public static String CACHE_PCM_DIC;
    //Wav文件
    public static String CACHE_WAV_DIC;

    /**
     * The system recorder gets a playback-capture config only when this is non-null and the device
     * runs Android Q or later.
     */
    private MediaProjection mediaProjection; //获取系统的音频 用

    /**
     * Preview players. Each one nulls itself in its own completion listener, and
     * stopListenRecordAudio stops and clears both.
     */
    private UtilPlayPcm micPlayPcm = null;
    private UtilPlayPcm systemPlayPcm = null;

    /**
     * 创建文件
     * @param file 需要创建的文件
     */
    private void createFile(File file){
        // An existing file is left as it is. An IOException is only printed, and the caller
        // carries on with the File object either way.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private UtilRecorder(){ }
    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two racing threads from both constructing one.
     */
    public static UtilRecorder getInstance(){
        if (INSTANCE == null){
            synchronized (UtilRecorder.class){
                if (INSTANCE == null){
                    INSTANCE = new UtilRecorder();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 创建Mic录音
     * @param isSingleMic true:仅麦克风录音，false:混音录音中的麦克风部分（依赖 systemMinBufferSize）
     */
    private void createMicAudio(boolean isSingleMic) {
        //第一步：清除原来的录制器
        clearMicRecorder();
        //2.重新获取一个录制器
        String filePath = CACHE_PCM_DIC + TimeUtil.getPresentTime() + "@MIC_录音.pcm";

        //(1)新建临时文件
        micSaveFile = new File(filePath);
        createFile(micSaveFile);

        //常用的录制资源type
        int audioSource;
        // Mic-only recording uses the MIC source in mono with its own minimum buffer. Mixed
        // recording uses VOICE_COMMUNICATION in stereo and borrows the system buffer size, so both
        // reader threads read equal-sized chunks.
        if (isSingleMic){
            audioSource = MediaRecorder.AudioSource.MIC; //麦克风音源

            //单声道
            micChannel = AudioFormat.CHANNEL_IN_MONO;
            micMinBufferSize = AudioRecord.getMinBufferSize(micSampleRate, micChannel, micEncoding);

        }else {
            audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

            //双声道
            micChannel = AudioFormat.CHANNEL_IN_STEREO;
            //与系统录音使用相同的Buffer大小
            micMinBufferSize = systemMinBufferSize;
        }

        //Buffer大小
        Log.d(TAG, "createMicAudio: micMinBufferSize = " + micMinBufferSize);

        //(2)资源类型、采样率、声道数、采样深度、缓冲区大小
        micRecorder = new AudioRecord(audioSource, micSampleRate, micChannel, micEncoding, micMinBufferSize);

    }

    //清理录音器
    private void clearMicRecorder(){
        // Stops before releasing. The field is nulled so the reader loop's null check ends it and
        // a repeated call does nothing.
        if (micRecorder != null) {
            micRecorder.stop();
            micRecorder.release();
            micRecorder = null;
        }
    }

    private void createMicRecordThread(){
        // A Thread can be started only once, so a new one is made whenever the previous loop has
        // ended. An old one that is still alive is waited for first; its last read returns soon
        // because the recorder has been stopped.
        if (micRecordThread != null && micRecordThread.isAlive()) {
            try {
                micRecordThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Builds a new, unstarted thread that continueRecord starts only after startRecording;
        // started earlier, the loop's state check would fail and it would exit at once.
        if(null == micRecordThread || !micRecordThread.isAlive()) {
            micRecordThread = new Thread(() -> {
                try (FileOutputStream fos = new FileOutputStream(micSaveFile,true)) {
                    // Append mode: every pause/resume cycle adds to the same PCM file. Only
                    // initRecorder starts a new timestamped file.
                    // Loops only while the recorder exists and is recording. A stop(), a null
                    // recorder, recordStill going false or a read error ends it.
                    while (micRecorder != null && micRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        // A new buffer the size of the recorder buffer is made on each pass. read
                        // returns the number of bytes filled or a negative error code.
                        byte[] dataByte = new byte[micMinBufferSize];
                        int len = micRecorder.read(dataByte, 0, dataByte.length);
                        // recordStill is checked after the read, so the buffer read just after a
                        // pause is dropped rather than written.
                        if (AudioRecord.ERROR_INVALID_OPERATION == len || !recordStill) {
                            break;
                        }
                        //能够录制
                        if (len > 0) {
                            fos.write(dataByte, 0, len);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void setMediaProjection(MediaProjection mediaProjection){
        this.mediaProjection = mediaProjection;
    }

    private void createSystemAudio(){
        //1.清理，创建 系统的录制器
        clearSystemRecorder();
        //2.重新获取一个录制器
        String filePath = CACHE_PCM_DIC + TimeUtil.getPresentTime() + "@SYSTEM_录音.pcm";

        //(1)新建临时文件
        systemSaveFile = new File(filePath);
        createFile(systemSaveFile);

        //Buffer大小
        systemMinBufferSize = AudioRecord.getMinBufferSize(systemSampleRate, systemChannel, systemEncoding);
        Log.d(TAG, "createMicAudio: systemMinBufferSize = " + systemMinBufferSize);

        AudioFormat.Builder audioFormatBuilder = new AudioFormat.Builder()
                .setSampleRate(systemSampleRate)
                .setChannelMask(systemChannel)
                .setEncoding(systemEncoding);

        AudioRecord.Builder systemAudioRecordBuilder = new AudioRecord.Builder()
                .setBufferSizeInBytes(systemMinBufferSize)
                .setAudioFormat(audioFormatBuilder.build());

        try {
            //添加系统、赋值MediaProjection
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mediaProjection != null){
                AudioPlaybackCaptureConfiguration.Builder builder = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
                // Only playback tagged with one of these three usages is captured.
                builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
                builder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
                AudioPlaybackCaptureConfiguration configuration = builder.build();
                systemAudioRecordBuilder.setAudioPlaybackCaptureConfig(configuration);
            }
        }catch (UnsupportedOperationException exception){
            exception.printStackTrace();
        }

        systemRecorder = systemAudioRecordBuilder.build();
    }

    private void clearSystemRecorder(){
        if (systemRecorder != null) {
            systemRecorder.stop();
            systemRecorder.release();
            systemRecorder = null;
        }
    }

    private void createSystemRecordThread(){
        if (systemRecordThread != null && systemRecordThread.isAlive()) {
            try {
                systemRecordThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (null == systemRecordThread || !systemRecordThread.isAlive()) {
            systemRecordThread = new Thread(() -> {
                try (FileOutputStream fos = new FileOutputStream(systemSaveFile,true)) {
                    // Same loop as the mic thread: it drops the buffer read after a pause and ends
                    // on stop, a null recorder or ERROR_INVALID_OPERATION.
                    while (null != systemRecorder && systemRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        byte[] dataByte = new byte[systemMinBufferSize];
                        int len = systemRecorder.read(dataByte,0,dataByte.length);
                        if (AudioRecord.ERROR_INVALID_OPERATION == len || !recordStill){
                            break;
                        }
                        if (len > 0) {
                            fos.write(dataByte, 0, len);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 初始化录音
     * @param recordType 录音类型
     */
    public void initRecorder(int recordType){
        // Both cache folders are made sure to exist before any file goes into them. PCM paths are
        // built as CACHE_PCM_DIC + name with no separator added, so CACHE_PCM_DIC must end with
        // one for files to land inside it.
        FileUtils.confirmFolderExist(CACHE_PCM_DIC);
        FileUtils.confirmFolderExist(CACHE_WAV_DIC);
        switch (recordType){
            case RECORD_TYPE_MIX:
                //必须注意要先创建系统录音 在创建麦克风，因为依赖 systemMinBufferSize
                createSystemAudio();//创建系统录音
                createMicAudio(false);//创建麦克风录音
                break;
            case RECORD_TYPE_MIC:
                createMicAudio(true);//创建麦克风录音
                break;
            default:
                createSystemAudio();//创建系统录音
                break;
        }
    }
    /**
     * 暂停录音
     * @param recordType 录音类型
     */
    public void pauseRecord(int recordType) {
        // Clearing recordStill first makes each reader thread drop its next buffer and exit, and
        // stop() also fails the loop's state check. Recorders and files are kept, so
        // continueRecord appends to the same PCM files.
        recordStill = false;
        switch (recordType){
            case RECORD_TYPE_MIX:
                micRecorder.stop();
                systemRecorder.stop();
                break;
            case RECORD_TYPE_MIC:
                micRecorder.stop();
                break;
            default:
                systemRecorder.stop();
                break;
        }
    }
    /**
     * 继续录音
     * @param recordType 录音类型
     */
    public void continueRecord(int recordType){
        // recordStill is set first and the order below is required: threads are rebuilt (joining
        // any old one), then recorders start, then threads start. A thread started before
        // startRecording would see a non-recording state and quit immediately.
        recordStill = true;
        switch (recordType){
            case RECORD_TYPE_MIX:
                createMicRecordThread();
                createSystemRecordThread();
                micRecorder.startRecording();
                systemRecorder.startRecording();
                micRecordThread.start();
                systemRecordThread.start();
                break;
            case RECORD_TYPE_MIC:
                createMicRecordThread();
                micRecorder.startRecording();
                micRecordThread.start();
                break;
            default:
                createSystemRecordThread();
                systemRecorder.startRecording();
                systemRecordThread.start();
                break;
        }
    }
    /**
     * 删除录音
     * @param recordType 录音类型
     */
    public void stopRecord(int recordType){
        // Discards the take: recorders are stopped and released and the PCM files deleted. A later
        // PCMToWAV then finds no files and reports null.
        recordStill = false;
        switch (recordType){
            case RECORD_TYPE_MIX:
                clearMicRecorder();
                clearSystemRecorder();
                clearPCMFile(micSaveFile);
                clearPCMFile(systemSaveFile);
                break;
            case RECORD_TYPE_MIC:
                clearMicRecorder();
                clearPCMFile(micSaveFile);
                break;
            default:
                clearSystemRecorder();
                clearPCMFile(systemSaveFile);
                break;
        }
    }

    /**
     * 清除录音Pcm文件
     * @param toBeDeleteFile 需要删除的Pcm文件
     */
    private void clearPCMFile(File toBeDeleteFile){
        // A null or already missing file is ignored, so calling this twice is harmless.
        if (toBeDeleteFile != null && FileUtils.checkFileExist(toBeDeleteFile.getPath())){
            FileUtils.deleteFileSafely(toBeDeleteFile);
        }
    }

    /**
     * 停止试听 原始录音数据
     */
    public void stopListenRecordAudio(){
        if (micPlayPcm != null){
            micPlayPcm.stopPlay();
            micPlayPcm = null;
        }
        if (systemPlayPcm != null){
            systemPlayPcm.stopPlay();
            systemPlayPcm = null;
        }
    }

    /**
     * 开启试听 原始录音数据
     * @param recordType 录音类型
     * @param listen 播放完成Listen
     */
    public void startListenRecordAudio(int recordType, UtilPlayPcm.PlayProgressListen listen){
        // In mixed mode both files play together, but only the mic player has the completion
        // listener. So listen.end fires when the mic file ends, and systemPlayPcm stays set until
        // stopListenRecordAudio.
        switch (recordType){
            case RECORD_TYPE_MIX:
                if (micPlayPcm == null){
                    micPlayPcm = new UtilPlayPcm();
                }
                micPlayPcm.setPlayProgressListen(() -> {
                    micPlayPcm = null;
                    listen.end();
                });

                if (systemPlayPcm == null){
                    systemPlayPcm = new UtilPlayPcm();
                }
                systemPlayPcm.startPlay(systemSaveFile.getPath());
                micPlayPcm.startPlay(micSaveFile.getPath());

                break;
            case RECORD_TYPE_MIC:
                if (micPlayPcm == null){
                    micPlayPcm = new UtilPlayPcm();
                }
                micPlayPcm.setPlayProgressListen(() -> {
                    micPlayPcm = null;
                    listen.end();
                });
                micPlayPcm.startPlay(micSaveFile.getPath());

                break;
            default:
                if (systemPlayPcm == null){
                    systemPlayPcm = new UtilPlayPcm();
                }
                systemPlayPcm.setPlayProgressListen(() -> {
                    systemPlayPcm = null;
                    listen.end();
                });
                systemPlayPcm.startPlay(systemSaveFile.getPath());
                break;
        }
    }


    /**
     * 保存录音
     * @param needDenoise 是否需要降噪
     * @param recordType 录音类型
     * @param eventCallback 保存回复回调
     * @return 始终为 null，保存结果通过 eventCallback 返回
     */
    public String PCMToWAV(boolean needDenoise, int recordType, EventCallback eventCallback){
        // The name and path are fixed before the job starts, so run and onMainThread use the same
        // file. For example, CACHE_WAV_DIC + "/" + time + "@录音.wav". The method itself returns
        // right away.
        String keepRecordFileName = TimeUtil.getPresentTime() + "@录音.wav";
        String keepRecordWavPath = CACHE_WAV_DIC + "/" + keepRecordFileName ;

        JobExecutor.getInstance().execute(new JobExecutor.Task<String>() {
            @Override
            public String run() {
                FileUtils.confirmFolderExist(CACHE_WAV_DIC);
                // Mixed saving needs both PCM files. If either one is missing, run falls through
                // to the final return null.
                if(RECORD_TYPE_MIX == recordType){
                    if(micSaveFile.exists() && systemSaveFile.exists()){
                        //合成录音Wav    1.合成原始Pcm数据  2.转为Wav文件
                        return saveMixFile(needDenoise,keepRecordWavPath);
                    }
                }else {
                    //只有 麦克风或者系统 需要保存
                    int channel;
                    int sampleRate;
                    File saveFile;
                    if (RECORD_TYPE_MIC == recordType){
                        // Channel counts match how the recorders were built: mono for mic-only and
                        // stereo for system.
                        sampleRate = micSampleRate;
                        channel = 1;
                        saveFile = micSaveFile;
                    }else {
                        sampleRate = systemSampleRate;
                        channel = 2;
                        saveFile = systemSaveFile;
                    }
                    if (FileUtils.checkFileExist(saveFile.getPath())){
                        //pcm源文件 转换 Wav文件
                        try {
                            String pcmPath = saveFile.getPath();
                            if (needDenoise){
                                //需要降噪
                                //降噪之后的输出
                                String denoisePath = CACHE_PCM_DIC + TimeUtil.getPresentTime() + "@DENOISE_录音.pcm";
                                //降噪
                                UtilDenoiseAudio denoiseAudio = new UtilDenoiseAudio();
                                // Callbacks are ignored. The denoised file replaces the input only
                                // if it exists once reductionNoise returns; otherwise the raw PCM
                                // is converted.
                                denoiseAudio.reductionNoise(true, pcmPath, denoisePath, new UtilDenoiseAudio.DenoiseCallback() {
                                    @Override
                                    public void stopDenoise() { }

                                    @Override
                                    public void reductionNoiseProgress(int progress) { }

                                    @Override
                                    public void successDenoise() { }

                                    @Override
                                    public void deFail(String failReason) {  }
                                });
                                //判断Pcm文件是否存在
                                if(new File(denoisePath).exists()){
                                    //降噪完成之后，才将降噪之后的Pcm文件作为输入文件
                                    pcmPath = denoisePath;
                                }
                            }
                            // The path is returned without checking the boolean result here;
                            // onMainThread checks that the WAV file exists before adding it to the
                            // list.
                            PcmToWav.makePCMFileToWAVFile(pcmPath,keepRecordWavPath, sampleRate,channel);
                            return keepRecordWavPath;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onMainThread(String savePath) {
                // Runs after every attempt, success or not, passing the PCM cache folder to
                // FileUtils.deleteFile; initRecorder makes sure the folder exists again.
                FileUtils.deleteFile(new File(CACHE_PCM_DIC));

                //判断Wav文件是否存在，如果存在则添加到缓存界面
                if (new File(keepRecordWavPath).exists() && savePath != null){
                    String formatSongPath = keepRecordWavPath;
                    // For VIP users the list entry points at a copy in the record folder; for
                    // others it points at the cache WAV.
                    if (BeanUserInfo.isVIP()){
                        //VIP用户将录音复制到录音目录
                        FileUtils.confirmFolderExist(AppAudioPath.recordPath);
                        formatSongPath = AppAudioPath.recordPath + "/" + keepRecordFileName;
                        FileUtils.copyFile(keepRecordWavPath, formatSongPath); //保存列表
                    }
                    //只保留 最新录音的一条数据
                    APPSelectData.getInstance().getFormatSongList().clear();
                    // The list was cleared just before, so it holds only this recording, with its
                    // duration read from the file it points to.
                    FormatBean formatBean = new FormatBean(keepRecordFileName, formatSongPath);
                    formatBean.setDuration(FileUtils.getFileTime(new File(formatSongPath)));
                    APPSelectData.getInstance().getFormatSongList().add(formatBean);
                }

                // Gets null when no WAV was produced, including when the PCM files were already
                // discarded.
                eventCallback.finishSave(savePath);
            }
        });

        return null;
    }

    /**
     * 合成录音文件保存
     * @return 成功保存的Wav文件路径，失败返回 null
     */
    private String saveMixFile(boolean needDenoise,String keepRecordWavPath) {
        //保存Wav
        try {
            //Mix后的Pcm形式文件路径
            String mixPcmPath = makeMixPCM();
            Log.d("UtilRecorder", "saveMixFile: mixPcmPath = " + mixPcmPath);

            // Same rule as single-source saving: the denoised file is used only if it exists when
            // reductionNoise returns.
            if (needDenoise){
                //需要降噪
                //降噪之后的输出
                String denoisePath = CACHE_PCM_DIC + TimeUtil.getPresentTime() + "@MIX_DENOISE_录音.pcm";
                //降噪
                UtilDenoiseAudio denoiseAudio = new UtilDenoiseAudio();
                denoiseAudio.reductionNoise(true, mixPcmPath, denoisePath, new UtilDenoiseAudio.DenoiseCallback() {
                    @Override
                    public void stopDenoise() {  }

                    @Override
                    public void reductionNoiseProgress(int progress) {
                        Log.d("UtilRecorder", "reductionNoiseProgress: progress = " + progress);
                    }

                    @Override
                    public void successDenoise() {
                        Log.d("UtilRecorder", "successDenoise: ");
                    }

                    @Override
                    public void deFail(String failReason) {
                        Log.d("UtilRecorder", "deFail: failReason = " + failReason);
                    }
                });
                //判断Pcm文件是否存在
                if(new File(denoisePath).exists()){
                    //降噪完成之后，才将降噪之后的Pcm文件作为输入文件
                    mixPcmPath = denoisePath;
                }
            }
            // Mixed output is written as stereo at the system sample rate, the same 2 channels
            // passed for the system input to the mix command.
            boolean isPcmToWavSuccess = PcmToWav.makePCMFileToWAVFile(mixPcmPath, keepRecordWavPath, systemSampleRate, 2);
            if (isPcmToWavSuccess){
                return keepRecordWavPath;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return null;
    }


    /**
     * 将两个音频Pcm合成 混音效果，需要用到 设置的 麦克风、系统的 采样率、声道数
     * @return 混音Pcm合并后的文件路径，失败返回 null
     */
    private String makeMixPCM(){
        //MIC + SYSTEM 混成一条轨道  --- 由于Pcm文件是没有音轨区分的，所以在这里先要将 录制的 mic.pcm 和 system.pcm 混在一起
        //生成的混合音频输出路径
        String saveMixPCMPath = CACHE_PCM_DIC + TimeUtil.getPresentTime() + "@MIX_录音.pcm";

        //(1)新建 合成文件 存储混合数据
        File mixPcmFile = new File(saveMixPCMPath);
        createFile(mixPcmFile);

        
        // The mic channel count is derived from micChannel (stereo in mixed mode, so 2), and
        // system input is always 2. On success the callback deletes both raw files; on failure or
        // cancel it deletes the mix file. Because the mix file was created empty above, it still
        // exists unless one of those callbacks removed it, and the check below sets the return
        // value.
        FFCmdParams ffCmdParams = FFMPEGCommand.getMixCmd(micSaveFile, micSampleRate, micChannel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1, systemSaveFile, systemSampleRate, 2, saveMixPCMPath);
        Log.d("makeMixPCM", "makeMixPCM: mixCmd = " + ffCmdParams);
        NativeLib.exec(ffCmdParams, new NativeLib.Callback() {
            @Override
            public void onSuccess() {
                FileUtils.deleteFile(micSaveFile);
                FileUtils.deleteFile(systemSaveFile);
            }
            @Override
            public void onFailure(String errorText) {
                Log.d("makeMixPCM", "onFailure: errorText = " + errorText);
                //混合失败，删除mix文件
                FileUtils.deleteFile(mixPcmFile);
            }
            @Override
            public void onCancel() {
                FileUtils.deleteFile(mixPcmFile);
            }
            @Override
            public void onProgress(float v) { }
        });


        if(mixPcmFile.exists()){
            return saveMixPCMPath;
        }
        return null;
    }


    /**
     * finishSave runs on the main thread with the saved WAV path, or null when saving produced
     * nothing.
     */
    public interface EventCallback{
        void finishSave(String outPutFile);
    }
}
