/*
 * Each test makes real songs with ffmpeg, picks them and runs one batch job through
 * ServiceJobTest.run. It then checks what ChangeStatusReceiver reported, where the outputs went
 * and how they are named, and measures the outputs with NativeLib and TestAudio. Every job here is
 * started through MyApplication, as the picker starts it.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.adapter.NewFormatDialogAdapter;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.NativeLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Conversion (status 3), compression (12) and reverse (13) of the picked songs, started as the
 * picker starts them, reported through ChangeStatusReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatChangeServiceTest extends ServiceJobTest {

    @Test
    public void convertsTwoSongsToEachFormatTheSettingsOffer() throws Exception {
        // The songs last 2 s and 3 s, so result i is expected to last (i + 2) * 1000 ms.
        String a = song("a.wav", "sine=frequency=440:duration=2");
        String b = song("b.mp3", "sine=frequency=660:duration=3");
        // Holds the 440 Hz amplitude of the MP3 made at volume "50". It stays 0 if the settings
        // offer no MP3.
        double halfVolume = 0;
        // The formats and their bitrate lists come from the settings dialog's own adapter, so the
        // loop covers whatever that dialog offers. Each format uses the first bitrate in its list.
        Map<String, List<String>> bitrates = new NewFormatDialogAdapter(RuntimeEnvironment.getApplication()).getBitrateValueMap();
        for (String format : bitrates.keySet()) {
            // the machine's ffmpeg has no AMR-NB encoder
            if (format.equals("AMR")) continue;
            String bitrate = bitrates.get(format).get(0);
            // The extension is the format key in lower case, for example "MP3" becomes ".mp3". The
            // sample rate is 44100 Hz and the volume is "50". The channel choice is checked below
            // to give 1 channel.
            List<FormatBean> results = run(() -> MyApplication.getInstance().startFormatChange(3,
                    "." + format.toLowerCase(), bitrate, "44100Hz", "单声道", "50"), a, b);

            // finished is written by finishChange. The format name is the failure message, so a
            // failing assertion names the format that broke.
            assertEquals(format, Boolean.TRUE, finished);
            assertEquals(format, 2, results.size());
            // containsAll ignores order and extra events. The list must still hold the total, both
            // songs at positions 0 and 1, a progress of 100 and the save hint.
            assertTrue(format + events, events.containsAll(List.of("total 2", "0 a.wav", "1 b.mp3", "100%", "save")));
            for (int i = 0; i < 2; i++) {
                FormatBean bean = results.get(i);
                assertEquals(AppAudioPath.formatChange, new File(bean.getPath()).getParent());
                // The expected name is the source's base name, then "@格式转换_", 17 digits and the
                // lower-case extension, for example "a@格式转换_" followed by 17 digits and ".mp3".
                assertTrue(bean.getName(), bean.getName().matches((i == 0 ? "a" : "b") + "@格式转换_\\d{17}\\." + format.toLowerCase()));
                AudioAttr attr = NativeLib.getFileInfo(bean.getPath());
                assertEquals(format, 44100, attr.getSampleRate());
                assertEquals(format, 1, attr.getChannels());
                // Encoded durations may differ from the source by up to 150 ms.
                assertEquals(format, (i + 2) * 1000, bean.getDuration(), 150);
                // Only for MP3 is the bitrate checked: the first listed choice must give about
                // 256000 bps, within 10000.
                if (format.equals("MP3")) assertEquals(256000, attr.getBitrate(), 10000);
            }
            // Measured on the 2 s result only, to compare with the run at volume 100 below.
            if (format.equals("MP3")) halfVolume = tone(results.get(0).getPath(), 440);
        }
        // the same at volume 100: twice the level
        List<FormatBean> results = run(() -> MyApplication.getInstance().startFormatChange(3, ".mp3", "256kbps", "44100Hz", "单声道", "100"), a);
        // Volume 100 must give twice the amplitude of volume 50, within 10 %. For example, a
        // halfVolume of 5000 needs 10000 ± 500.
        assertEquals(2 * halfVolume, tone(results.get(0).getPath(), 440), halfVolume * 0.1);
        // The job must have posted its notification under NEW_NOTIFICATION_ID on the change
        // channel.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(MyApplication.CHANGE_CHANNEL_ID, shadowOf(notifications).getNotification(FormatChangeService.NEW_NOTIFICATION_ID).getChannelId());
    }

    @Test
    public void compressesTwoSongsByARatio() throws Exception {
        String wav = song("c.wav", "sine=frequency=440:duration=2:sample_rate=44100");
        String mp3 = song("d.mp3", "sine=frequency=440:duration=2");

        // The ratio 0.5 applies to both picked songs in one job.
        List<FormatBean> results = run(() -> MyApplication.getInstance().startAudioCompress("", 0.5), wav, mp3);

        assertEquals(Boolean.TRUE, finished);
        assertEquals(AppAudioPath.CompressPath, new File(results.get(0).getPath()).getParent());
        // lossless: half the data rate through fewer channels or a lower sample rate
        assertTrue(results.get(0).getPath().endsWith(".wav"));
        AudioAttr source = NativeLib.getFileInfo(wav);
        AudioAttr compressed = NativeLib.getFileInfo(results.get(0).getPath());
        // The WAV output's bitrate must be half the source's, within 0.01 of the ratio.
        assertEquals(0.5, (double) compressed.getBitrate() / source.getBitrate(), 0.01);
        assertTrue(results.get(1).getPath().endsWith(".mp3"));
        // The MP3 output's bitrate must be half the source's, within 8000 bps.
        assertEquals(NativeLib.getFileInfo(mp3).getBitrate() / 2.0, NativeLib.getFileInfo(results.get(1).getPath()).getBitrate(), 8000);
    }

    @Test
    public void reversesTwoSongs() throws Exception {
        // The tone is silent for the first second, then a 440 Hz sine at amplitude 0.5 until 2 s.
        // The commas are escaped with backslashes so the lavfi option parser does not split the
        // expression on them.
        String source = "aevalsrc=if(gt(t\\,1)\\,0.5*sin(2*PI*440*t)\\,0):s=22050:d=2";
        String wav = song("e.wav", source);
        String mp3 = song("f.mp3", source);

        List<FormatBean> results = run(() -> MyApplication.getInstance().startUprun(), wav, mp3);

        assertEquals(Boolean.TRUE, finished);
        for (FormatBean bean : results) {
            assertEquals(AppAudioPath.UprunPath, new File(bean.getPath()).getParent());
            // the tone that ended the song now starts it
            short[] x = TestAudio.samples(bean.getPath());
            // The sums of absolute sample values over each half of the decoded output.
            double first = 0, second = 0;
            for (int i = 0; i < x.length; i++) {
                if (i < x.length / 2) first += Math.abs(x[i]);
                else second += Math.abs(x[i]);
            }
            // The half that was silent in the source must now be far quieter than the half that
            // holds the tone.
            assertTrue(first > 20 * second);
        }
        assertTrue(results.get(0).getPath().endsWith(".wav"));
        assertTrue(results.get(1).getPath().endsWith(".mp3"));
    }

    @Test
    public void aFileThatFailsIsReportedAndTheOthersAreKept() throws Exception {
        // A file named .mp3 that holds only text, so decoding it fails.
        File broken = temp.newFile("g.mp3");
        Files.writeString(broken.toPath(), "not audio");
        String good = song("h.wav", "sine=frequency=440:duration=1");

        // The broken file is picked first, so the good file must still be converted after that
        // failure.
        List<FormatBean> results = run(() -> MyApplication.getInstance().startFormatChange(3, ".mp3", "128kbps", "与源音频一致", "与源音频一致", "100"),
                broken.getPath(), good);

        assertEquals(Boolean.TRUE, finished);
        // Exactly one error is reported. The only result is the good file's, named after "h".
        assertEquals(1, Collections.frequency(events, "error"));
        assertEquals(1, results.size());
        assertTrue(results.get(0).getName().startsWith("h@格式转换_"));
        // The temporary work folder under the cache directory must be left with no files after the
        // job.
        assertEquals(0, new File(RuntimeEnvironment.getApplication().getCacheDir() + AppAudioPath.tbFormatPath).list().length);

        // With the broken file alone, finishChange reports false.
        run(() -> MyApplication.getInstance().startFormatChange(3, ".mp3", "128kbps", "与源音频一致", "与源音频一致", "100"), broken.getPath());
        assertEquals(Boolean.FALSE, finished);
        // results is the list object from the first run. This check relies on the second run
        // emptying that same shared list.
        assertTrue(results.isEmpty());
    }
}
