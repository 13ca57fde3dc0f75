/*
 * Plays a raw PCM file through a streaming AudioTrack: the constructor builds the track with the
 * given format or 16 kHz mono 16-bit by default, startPlay opens the file and starts a worker
 * thread that copies buffer-sized chunks into the track, and stopPlay closes the stream and stops
 * the track. The field dis is shared by caller and worker; the worker keeps its own reference and
 * stops once dis no longer points to it, which is how a new startPlay or stopPlay ends an earlier
 * loop. When its loop ends the worker closes its stream and, if a listener is set, waits half a
 * second and calls end().
 */
package com.jx.jzaudioeditor.Utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class UtilPlayPcm {
    private DataInputStream dis = null;    // PCM文件输入流
    private AudioTrack audioTrack = null;    // 播放器
    private PlayProgressListen listener;

    private int AUDIO_SAMPLE_RATE = 16000;  // 采样频率
    private int AUDIO_CHANNEL = AudioFormat.CHANNEL_OUT_MONO;     // 播放通道(单声道)
    private int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;    // 编码(16位PCM)

    // 最小音频缓冲区大小
    private int iMinBufSize = 0;
    /**
     * Holds the worker thread of the latest startPlay; startPlay checks it to wait for an earlier
     * loop to exit.
     */
    private Thread recordThread = null;

    public UtilPlayPcm() {
        init();
    }

    /**
     * @param AUDIO_SAMPLE_RATE 采样频率
     * @param AUDIO_CHANNEL 声道配置
     * @param AUDIO_ENCODING 编码格式
     */
    public UtilPlayPcm(int AUDIO_SAMPLE_RATE, int AUDIO_CHANNEL, int AUDIO_ENCODING) {
        this.AUDIO_SAMPLE_RATE = AUDIO_SAMPLE_RATE;
        this.AUDIO_CHANNEL = AUDIO_CHANNEL;
        this.AUDIO_ENCODING = AUDIO_ENCODING;
        init();
    }

    /**
     * 语音播放结束监听
     *
     * @param listener
     */
    public void setPlayProgressListen(PlayProgressListen listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     */
    private void init() {
        try {
            // 创建AudioTrack
            iMinBufSize = AudioTrack.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);

            // The track buffer is ten times the minimum size; if creation throws, the error is
            // logged and audioTrack stays null.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, iMinBufSize * 10, AudioTrack.MODE_STREAM);
        } catch (Exception e3) {
            Log.e("UtilPlayPcm", "pcm播放器初始化失败");
        }
    }

    /**
     * 开启播放
     *
     * @param patch PCM文件路径，
     */
    public void startPlay(String patch) {
        try {
            // The stream is closed and cleared and the previous thread interrupted until it exits,
            // so its loop has stopped before a new stream is opened.
            if (recordThread != null) {
                if (dis != null) {
                    dis.close();
                }
                while (recordThread.isAlive()) {
                    dis = null;
                    recordThread.interrupt();
                }
            }
            // This replaces dis with a stream on the new file, which is what the new worker will
            // copy from.
            setPath(patch);    // 设置路径，这里最好可以检验一下
            startThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放的路径
     *
     * @param path pcm文件路径
     * @throws Exception
     */
    private void setPath(String path) throws Exception {
        File file = new File(path);
        dis = new DataInputStream(new FileInputStream(file));
    }

    /**
     * 利用pcm文件写入实现播放
     */
    private void startThread() {
        recordThread = new Thread(recordRunnable);
        recordThread.start();
        // The worker starts before play(), and in stream mode the track plays data as it is
        // written.
        audioTrack.play();
    }

    /**
     * 线程，用于不停的从pcm中获取流，交给播放器对象播放
     */
    Runnable recordRunnable = new Runnable() {
        public void run() {
            // The local copy lets the loop tell whether dis was closed or replaced by another
            // call.
            DataInputStream in = dis;
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                byte[] tempBuffer = new byte[iMinBufSize];
                int readCount = 0;
                // available() reaching 0 ends the loop at end of file, and dis differing from in
                // ends it after stopPlay or a new startPlay.
                while (in != null && dis == in && in.available() > 0) {
                    readCount = in.read(tempBuffer);
                    // InputStream.read returns -1 at end of stream, which equals AudioTrack.ERROR,
                    // so that case skips the write and the loop condition then ends it.
                    if (readCount == AudioTrack.ERROR_INVALID_OPERATION || readCount == AudioTrack.ERROR_BAD_VALUE || readCount == AudioTrack.ERROR) {
                        continue;
                    }
                    if (dis != in || recordThread.isInterrupted()) {
                        break;
                    }
                    // Only readCount bytes are written, so a short last chunk is not padded with
                    // stale buffer data.
                    audioTrack.write(tempBuffer, 0, readCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
                if (listener != null) {
                    // end() is called whenever the loop ends, including after stopPlay or a
                    // replacing startPlay, not only when the file is fully played.
                    Thread.sleep(500);
                    listener.end();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 停止播放
     */
    public void stopPlay() {
        try {
            if (dis != null) {
                dis.close();
                // Clearing dis makes the worker's dis != in check stop its loop.
                dis = null;
            }
            if (audioTrack != null) {
                // The track is paused and stopped but kept, so a later startPlay can call play()
                // on it again.
                audioTrack.flush();
                audioTrack.pause();
                audioTrack.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 语音播放结束监听
     */
    public interface PlayProgressListen {
        /**
         * 播放结束
         */
        void end();
    }
}
