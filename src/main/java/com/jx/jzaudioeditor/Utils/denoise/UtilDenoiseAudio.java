/*
 * Runs raw 16-bit little-endian PCM through the WebRTC fixed-point noise suppressor and writes the
 * processed samples to a new file. Input is read in 320-byte chunks, each turned into 160 samples,
 * processed with a handle initialised for 16000 Hz, and written back as bytes by shortsToBytes.
 * Results go through DenoiseCallback: progress for non-record callers, success for the record
 * flow, failure messages, and a stop notice when the shared stopDenoise flag is raised elsewhere.
 */
package com.jx.jzaudioeditor.Utils.denoise;

import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.noisereduction.NoiseReductionLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class UtilDenoiseAudio {

    private static final String TAG = "UtilDenoiseAudio";
    private int readProgress;
    private double readSize = 0;
    /**
     * Static and volatile so a write from another thread reaches the running loop; every instance
     * shares it.
     */
    public static volatile boolean stopDenoise = false;

    public void reductionNoise(boolean isRecordBusiness, String inFilename, String outFileName, DenoiseCallback denoiseCallback) {
        File inFile = new File(inFilename);
        byte[] writeData = new byte[320];
        FileInputStream fin= null;
        FileOutputStream fout= null;
        // 初始化降噪相关内容
        short[] shortInData;
        short[] shortOutBuffer;
        long NsHandle = NoiseReductionLib.WebRtcNsx_Create();
        int ret = NoiseReductionLib.WebRtcNsx_Init(NsHandle, 16000);// 初始化
        int policyMode = 3;
        int policyRet = NoiseReductionLib.nsxSetPolicy(NsHandle, policyMode);// 降噪方针设置
        if (ret != 0) {
            denoiseCallback.deFail("降噪初始化失败");
        }
        if (policyRet != 0) {
            denoiseCallback.deFail("降噪方针设置失败");
        }
        // Either failure frees the native handle and returns before any file is opened, and both
        // deFail calls can fire for one run.
        if (ret != 0 || policyRet != 0) {
            NoiseReductionLib.WebRtcNsx_Free(NsHandle);
            return;
        }
        // Cleared before the loop so a stop left over from an earlier run does not end this one.
        stopDenoise = false;
        boolean failed = false;
        try {
            fin = new FileInputStream(inFile);
            File file = new File(outFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fout = new FileOutputStream(file);
            // Every frame written is 160 samples; a short last read is zero-padded, not filled
            // with the previous frame's bytes.
            int readLen;
            while ((readLen = fin.read(writeData)) != -1) {
                // Checked after a read, so the chunk just read is dropped and not written.
                if(stopDenoise){
                    denoiseCallback.stopDenoise();
                    break;
                }
                if (readLen < writeData.length) {
                    Arrays.fill(writeData, readLen, writeData.length, (byte) 0);
                }
                shortInData = new short[160];
                shortOutBuffer = new short[160];
                ByteBuffer.wrap(writeData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                        .get(shortInData);
                NoiseReductionLib.WebRtcNsx_Process(NsHandle, shortInData, 1, shortOutBuffer);
                fout.write(shortsToBytes(shortOutBuffer));
                if(!isRecordBusiness){
                    readSize += 320;
                    // Progress maps bytes processed onto 10 to 90 and is sent only when the whole
                    // number rises: for a 32000-byte file, 50 chunks give readSize 16000, so 40
                    // plus 10 is reported as 50.
                    if(readProgress<(int)((readSize / inFile.length())*80)){
                        readProgress = (int)((readSize / inFile.length())*80);
                        denoiseCallback.reductionNoiseProgress(readProgress + 10);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            denoiseCallback.deFail("降噪失败");
        } finally {
            // Once the try block is entered the handle is freed on every path, and the output
            // stream is closed before the input.
            NoiseReductionLib.WebRtcNsx_Free(NsHandle);
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(!stopDenoise){
                UtilLog.debug(TAG, "降噪完成");
            }
            // This sits in finally, so the record flow reports success after a stop too.
            if(isRecordBusiness && !failed){
                denoiseCallback.successDenoise();
            }
        }
    }

    /**
     * Writes each sample low byte first, matching the little-endian read: 0x1234 becomes 0x34 then
     * 0x12.
     */
    private byte[] shortsToBytes(short[] buffer){
        byte[] bytes = new byte[buffer.length*2];
        int i,j=0;
        for(i=0;i!= buffer.length;++i){
            bytes[j] = (byte)(buffer[i]&0xff);
            bytes[j+1] = (byte)((buffer[i]&0xff00) >> 8);
            j = j + 2;
        }
        return bytes;
    }

    public  interface DenoiseCallback{
        void stopDenoise();
        void successDenoise();
        void deFail(String tip);
        void reductionNoiseProgress(int value);
    }


}
