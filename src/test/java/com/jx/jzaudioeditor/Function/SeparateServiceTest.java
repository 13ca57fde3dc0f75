/*
 * Runs voice and accompaniment extraction on two picked songs, a WAV and an MP3, through
 * ServiceJobTest.run. Each output is checked for its folder, its name tag and the source's sample
 * rate and channels. The amplitude of each tone is measured to see which part was kept.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.MyApplication;
import com.xxw.luckyff.NativeLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Voice (status 6) and accompaniment (7) taken out of the picked songs.
 */
@RunWith(RobolectricTestRunner.class)
public class SeparateServiceTest extends ServiceJobTest {

    @Test
    public void separatesTheVoiceAndTheAccompanimentOfTwoSongs() throws Exception {
        // a 440 Hz voice in the centre, a 1000 Hz accompaniment in opposite phase on the sides
        String source = "aevalsrc=0.3*sin(2*PI*440*t)+0.3*sin(2*PI*1000*t)|0.3*sin(2*PI*440*t)-0.3*sin(2*PI*1000*t):s=22050:d=2";
        String a = song("a.wav", source);
        String b = song("b.mp3", source);

        // Both jobs run on the same two files, one status after the other.
        for (int status : new int[]{6, 7}) {
            List<FormatBean> results = run(() -> MyApplication.getInstance().startSeparate(status, ".wav", "无损", "与源音频一致", "与源音频一致", "100"), a, b);

            assertEquals(Boolean.TRUE, finished);
            assertEquals(2, results.size());
            for (FormatBean bean : results) {
                assertEquals(status == 6 ? AppAudioPath.AudioExtraVoice : AppAudioPath.AudioExtraAcc, new File(bean.getPath()).getParent());
                assertTrue(bean.getName(), bean.getName().contains(status == 6 ? "@提取人声_" : "@提取伴奏_"));
                // the source's settings: stereo parts at 22050 Hz
                assertEquals(22050, NativeLib.getFileInfo(bean.getPath()).getSampleRate());
                assertEquals(2, NativeLib.getFileInfo(bean.getPath()).getChannels());
                // Least-squares amplitudes of each tone, taken from sample 1600 on, which is 0.1 s
                // at 16 kHz.
                double voice = tone(bean.getPath(), 440);
                double accompaniment = tone(bean.getPath(), 1000);
                if (status == 6) {
                    // The thresholds are in 16-bit sample units. The kept tone must be strong and
                    // the removed one near silent.
                    assertTrue(voice > 8000 && accompaniment < 300);
                } else {
                    assertTrue(accompaniment > 8000 && voice < 300);
                }
            }
        }
    }
}
