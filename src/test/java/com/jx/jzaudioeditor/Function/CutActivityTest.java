/*
 * Robolectric tests of the cut screen on a generated three-second 440 Hz WAV in a temporary
 * folder. The setup maps every file descriptor to the key "song", so the platform's retriever and
 * player report 3000 ms, and stores the song in APPSelectData. open starts the screen with a file
 * path and an output type, then idles so the first selection covers the song. narrow moves the
 * selection bounds, and the tests follow the started activity and measure the output with
 * NativeLib. Results are read from the shared result list, and the app's folder is cleared after
 * each test.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.NativeLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CutActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File song;
    private CutActivity activity;

    /** Later tests list the app's folder: leave nothing in it. */
    @After
    public void removeOutputs() {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
    }

    @Before
    public void setUp() throws Exception {
        // Three seconds of 440 Hz tone at 44100 Hz; the duration asserts below are measured
        // against it.
        song = TestAudio.make(tmp.newFile("song.wav"), "sine=frequency=440:sample_rate=44100:duration=3");
        // the platform's duration probe and player, which have no media engine here, see a 3 s song
        DataSource.setFileDescriptorTransform((fd, offset) -> "song");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("song"), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // MediaInfo takes a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        APPSelectData.getInstance().setSong(new SongBean("song.wav", song.getPath()));
    }

    private void open(String type) {
        // select_type_key is the output format; its lowercase form is expected as the file
        // extension.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutActivity.class)
                .putExtra("filePath", song.getPath()).putExtra("select_type_key", type);
        activity = Robolectric.buildActivity(CutActivity.class, intent).setup().get();
        // the waveform view reports the whole song as the first selection once it has its width
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Moves the selection's start and end inwards by 100 ms steps. */
    private void narrow(int startSteps, int endSteps) {
        // Each tap moves a bound by 100 ms, so narrow(10, 10) keeps 3000 − 1000 − 1000 = 1000 ms.
        for (int i = 0; i < startSteps; i++) activity.findViewById(R.id.start_time_add).findViewById(R.id.time_add).performClick();
        for (int i = 0; i < endSteps; i++) activity.findViewById(R.id.end_time_decrease).findViewById(R.id.btn_decrease).performClick();
    }

    private Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found while polling.
        Intent[] next = new Intent[1];
        TestAudio.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static long durationOf(String path) {
        AudioAttr attr = NativeLib.getFileInfo(path);
        // If NativeLib cannot read the file, the failure message names the path.
        assertNotNull(path, attr);
        return attr.getDuration();
    }

    /** Generate: fade in and out 1 s, half volume, speed x1.5, as MP3 into the cut folder. */
    @Test
    public void exportsTheSongWithItsEffectsToTheResultScreen() throws Exception {
        // The children at index 1 of both groups, with the two seek bars, give the effects named
        // above; at speed ×1.5 the 3000 ms song becomes 3000 / 1.5 = 2000 ms.
        open("MP3");
        ((ViewGroup) activity.findViewById(R.id.group)).getChildAt(1).performClick();
        ((ViewGroup) activity.findViewById(R.id.group2)).getChildAt(1).performClick();
        ((SeekBar) activity.findViewById(R.id.seek_bar_voice)).setProgress(50);
        ((SeekBar) activity.findViewById(R.id.seekbar_speech)).setProgress(100);
        activity.findViewById(R.id.btn_create_cut_file).performClick();

        Intent next = nextStarted();
        assertEquals(NewListenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cut", next.getStringExtra("function_name"));
        List<FormatBean> results = APPSelectData.getInstance().getFormatSongList();
        assertEquals(1, results.size());
        String out = results.get(0).getPath();
        assertEquals(AppAudioPath.cutPath, new File(out).getParent());
        assertTrue(out, out.endsWith(".mp3"));
        assertEquals(2000, durationOf(out), 100);
        // The sample rate stays at 44100 through the effects.
        assertEquals(44100, NativeLib.getFileInfo(out).getSampleRate());
    }

    @Test
    public void keepsTheSelectedRangeAndReopensOnIt() throws Exception {
        open("WAV");
        // Keeping the middle 1000 ms and saving reopens the cut screen on a file of that length.
        narrow(10, 10);
        activity.findViewById(R.id.save_cut_audio).performClick();

        Intent next = nextStarted();
        assertEquals(CutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, durationOf(next.getStringExtra("filePath")), 50);
    }

    @Test
    public void deletingTheMiddleJoinsTheTwoEnds() throws Exception {
        open("WAV");
        narrow(10, 10);
        activity.findViewById(R.id.delete_select).performClick();
        // Confirming the delete removes the middle 1000 ms and joins the ends, leaving 3000 − 1000
        // = 2000 ms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cut_yes).performClick();

        Intent next = nextStarted();
        assertEquals(CutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2000, durationOf(next.getStringExtra("filePath")), 50);
    }

    /** Each type the selector offers, m4r written as m4a and renamed (AMR: Debian's ffmpeg has no encoder). */
    @Test
    public void exportsEachOfferedFormat() throws Exception {
        // Each type is exported without effects, so every output should keep the full 3000 ms
        // within 100 ms.
        for (String type : new String[]{"WAV", "AU", "OGG", "FLAC", "MP2", "M4A", "M4R", "AAC", "AC3", "WMA", "AIFF"}) {
            open(type);
            activity.findViewById(R.id.btn_create_cut_file).performClick();
            nextStarted();
            String out = APPSelectData.getInstance().getFormatSongList().get(0).getPath();
            assertTrue(out, out.endsWith("." + type.toLowerCase()));
            assertEquals(type, 3000, durationOf(out), 100);
            // The screen is finished before the next type opens a new one.
            activity.finish();
        }
    }

    /** A locale that writes decimals with a comma. */
    @Test
    public void changesSpeedAndCutsUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            open("WAV");
            ((SeekBar) activity.findViewById(R.id.seekbar_speech)).setProgress(75);
            narrow(10, 10);
            activity.findViewById(R.id.save_cut_audio).performClick();

            assertEquals(1000, durationOf(nextStarted().getStringExtra("filePath")), 50);
        } finally {
            // The previous default locale is restored even if the test fails, so later tests are
            // not affected.
            Locale.setDefault(locale);
        }
    }
}
