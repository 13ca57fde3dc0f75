/*
 * Tests the pitch and speed screen. Each test builds the screen on a 440 Hz WAV made with ffmpeg,
 * sets the tone and speed bars and starts the job. The test waits for the progress dialog to
 * close. It then checks either the result handed to the listening screen, by length and frequency,
 * or a cancelled job that leaves no file and no result.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.SeekBar;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TranspositionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept so that a test can pause and resume the screen after the job.
     */
    private ActivityController<TranspositionActivity> controller;
    private TranspositionActivity activity;

    @Before
    public void setUp() {
        // Cleared so that get(0) and isEmpty in each test see only that test's job.
        APPSelectData.getInstance().clearFormatSongs();
    }

    private void open(int seconds) throws Exception {
        // A mono 440 Hz sine at 44100 Hz. Its length in seconds comes from the caller.
        File song = TestAudio.make(tmp.newFile("song.wav"), "sine=frequency=440:sample_rate=44100:duration=" + seconds);
        // the platform player that previews the song
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        // The screen takes the song's name, its length in ms and its path from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranspositionActivity.class)
                .putExtra("name", "song.wav").putExtra("time", seconds * 1000).putExtra("path", song.getPath());
        controller = Robolectric.buildActivity(TranspositionActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Sets the tone and speed bars, runs the job on the 440 Hz song, and checks the result it listed
     * for listening: its length, and the tone now at the expected frequency.
     */
    private void transpose(int toneProgress, int speedProgress, double seconds, double frequency) throws Exception {
        ((SeekBar) activity.findViewById(R.id.sb_tone)).setProgress(toneProgress);
        ((SeekBar) activity.findViewById(R.id.sb_speed)).setProgress(speedProgress);
        // The dialog is captured right after the click, while the job runs. Its closing marks the
        // end of the job.
        activity.findViewById(R.id.btn_create_transposition).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TestAudio.waitFor(() -> !progress.isShowing());
        // a result that arrives while the screen is in the background is shown on its return
        controller.pause().resume();
        // The job hands its result to NewListenActivity under the name "transposition".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewListenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("transposition", next.getStringExtra("function_name"));
        FormatBean result = APPSelectData.getInstance().getFormatSongList().get(0);
        // The result must be saved in TranspositionPath under its listed name.
        assertEquals(new File(AppAudioPath.TranspositionPath, result.getName()).getPath(), result.getPath());
        short[] out = TestAudio.samples(result.getPath());
        // Length from the sample count at 16 kHz, within 0.1 s. For example, 2.0 s is 32000
        // samples.
        assertEquals(seconds, out.length / (double) TestAudio.RATE, 0.1);
        // The new tone must be more than 10 times stronger than what is left of the 440 Hz tone.
        assertTrue(TestAudio.toneAndRest(out, frequency, 0)[0] > 10 * TestAudio.toneAndRest(out, 440, 0)[0]);
    }

    @Test
    public void raisesThePitchAnOctaveKeepingTheLength() throws Exception {
        open(2);
        // The test expects tone 48 with speed 50 to give 880 Hz, an octave up, at the same 2 s
        // length.
        transpose(48, 50, 2.0, 880);
    }

    @Test
    public void lowersThePitchAndDoublesTheSpeed() throws Exception {
        open(2);
        // The test expects tone 0 with speed 150 to give 220 Hz, an octave down, over 2 s halved
        // to 1 s.
        transpose(0, 150, 1.0, 220);
    }

    @Test
    public void cancelStopsTheJobAndKeepsNoFile() throws Exception {
        // A 120 s song keeps the job running while the cancel is tapped.
        open(120);
        // Lists the folder before the job, to compare with the listing after the cancel.
        String[] saved = saved();
        activity.findViewById(R.id.btn_create_transposition).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Cancel in the progress dialog opens a two-button confirmation, and its right button
        // confirms.
        progress.findViewById(R.id.tv_cancel_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_twoStyle).performClick();
        TestAudio.waitFor(() -> !progress.isShowing());

        // A cancelled job shows this toast, opens no listening screen, leaves the folder as it was
        // and lists no result.
        assertEquals("取消任务，变速变调失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertArrayEquals(saved, saved());
        assertTrue(APPSelectData.getInstance().getFormatSongList().isEmpty());
    }

    /**
     * list returns null when the folder does not exist. That case counts as an empty folder.
     */
    private static String[] saved() {
        String[] names = new File(AppAudioPath.TranspositionPath).list();
        return names == null ? new String[0] : names;
    }
}
