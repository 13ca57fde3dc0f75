package com.jx.jzaudioeditor.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps raw 16-bit little-endian PCM in a WAV (RIFF) file: a 44-byte header for the given sample
 * rate and channel count, then the PCM bytes unchanged.
 */
public class PcmToWav {

    /**
     * 16 kHz mono, the format UtilsAudioRecorder records.
     * @param deletePcmFile 转换成功后是否删除Pcm文件
     */
    public static boolean makePCMFileToWAVFile(String pcmPath, String destinationPath, boolean deletePcmFile) {
        boolean isSuccess = makePCMFileToWAVFile(pcmPath, destinationPath, 16000, 1);
        if (isSuccess && deletePcmFile) {
            FileUtils.deleteFileSafely(new File(pcmPath));
        }
        return isSuccess;
    }

    /**
     * @return false when the Pcm file is missing or the Wav cannot be written
     */
    public static boolean makePCMFileToWAVFile(String pcmPath, String destinationPath, int sampleRate, int channel) {
        File pcmFile = new File(pcmPath);
        if (!pcmFile.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(pcmFile); OutputStream out = new FileOutputStream(destinationPath)) {
            out.write(getWavHeader(pcmFile.length(), sampleRate, channel));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static byte[] getWavHeader(long dataLength, int sampleRate, int channel) {
        int blockAlign = channel * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channel)
                .putInt(sampleRate).putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) 16);
        header.put("data".getBytes()).putInt((int) dataLength);
        return header.array();
    }
}
