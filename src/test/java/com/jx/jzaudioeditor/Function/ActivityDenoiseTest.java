/*
 * Runs the denoise screen on generated noisy tones and checks both the audio it produces and what
 * the save button does. Before each test, a Robolectric data-source hook turns each file
 * descriptor the activity opens into a temp copy whose duration, read by NativeLib, is registered
 * with the metadata retriever shadow. The same setup also clears the format-song list, so index 0
 * is this run's output. Each test puts a song into APPSelectData, builds the activity, and waits
 * until the waiting dialog closes or shows its failure group. After each test the user is reset,
 * so the VIP permission set by one test does not reach the others.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.R;
import com.xxw.luckyff.NativeLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityDenoiseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void readDurationsWithFfprobe() {
        // The platform's MediaMetadataRetriever reads the duration of the file behind a descriptor;
        // here ffprobe reads a copy of it.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            // The descriptor's bytes are copied to a new temp file. The duration is stored under
            // that copy's path, which the hook returns as the source's key, so lookups for this
            // descriptor find it.
            try {
                File copy = tmp.newFile();
                Files.write(copy.toPath(), new FileInputStream(fd).readAllBytes());
                ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(NativeLib.getFileInfo(copy.getPath()).getDuration()));
                return copy.getPath();
            } catch (IOException e) {
                // The hook is a lambda that cannot throw checked exceptions, so the IOException is
                // wrapped.
                throw new UncheckedIOException(e);
            }
        });
        APPSelectData.getInstance().clearFormatSongs();
    }

    @After
    public void signOut() {
        // This undoes setPermissions from the VIP test so later tests run as a plain user.
        BeanUserInfo.getInstance().resetUser();
    }

    /**
     * The ffmpeg aevalsrc expression mixes a 440 Hz sine at amplitude 0.3 with uniform noise in
     * −0.06..0.06, at 44100 Hz for the given seconds, encoded at 128k. The controller is returned
     * unstarted so each test picks how far to drive the lifecycle.
     */
    private ActivityController<ActivityDenoise> open(int seconds) throws Exception {
        File song = TestAudio.make(tmp.newFile("noisy.mp3"),
                "aevalsrc=0.3*sin(2*PI*440*t)+0.06*(2*random(0)-1):s=44100:d=" + seconds, "-b:a", "128k");
        APPSelectData.getInstance().setSong(new SongBean("noisy.mp3", song.getPath()));
        return Robolectric.buildActivity(ActivityDenoise.class);
    }

    /**
     * Every wait in this class exits on this check as well as on the dialog closing, so a failed
     * run ends the wait instead of hanging it.
     */
    private static boolean failed(Dialog waiting) {
        return waiting.findViewById(R.id.group_change_fail).getVisibility() == View.VISIBLE;
    }

    @Test
    public void denoisesTheSongThenSavesToListen() throws Exception {
        ActivityDenoise activity = open(3).setup().get();
        Dialog waiting = ShadowDialog.getLatestDialog();
        TestAudio.waitFor(() -> !waiting.isShowing() || failed(waiting));
        assertFalse(failed(waiting));

        FormatBean result = APPSelectData.getInstance().getFormatSongList().get(0);
        assertTrue(result.getName().startsWith("noisy_音频降噪_"));
        // One RATE of samples is skipped, the same span other tests here treat as one second, so
        // the denoiser's start-up is left out of the measurement.
        int skipAdaptation = TestAudio.RATE;
        double[] before = TestAudio.toneAndRest(TestAudio.samples(APPSelectData.getInstance().getSong().getPath()), 440, skipAdaptation);
        double[] after = TestAudio.toneAndRest(TestAudio.samples(result.getPath()), 440, skipAdaptation);
        // toneAndRest gives the 440 Hz level at index 0 and the remaining level at index 1. The
        // noise floor must fall below a third; for example, 300 before requires under 100 after.
        // The tone must stay within 10% of its level before.
        assertTrue("noise floor " + before[1] + " -> " + after[1], after[1] < before[1] / 3);
        assertEquals("tone", before[0], after[0], before[0] * 0.1);

        // Saving as a plain user starts NewListenActivity tagged noise-reduction, copies nothing
        // into the denoise folder, and finishes this screen.
        activity.findViewById(R.id.btn_save_processed_audio).performClick();
        TestAudio.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewListenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("noise-reduction", next.getStringExtra("function_name"));
        // without VIP nothing is copied to the save folder
        assertFalse(new File(AppAudioPath.DenoisePath, result.getName()).exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipSaveCopiesToTheSaveFolder() throws Exception {
        // This test runs as a user with permission "1", the VIP case named in the test.
        BeanUserInfo.getInstance().setPermissions("1");
        ActivityDenoise activity = open(1).setup().get();
        Dialog waiting = ShadowDialog.getLatestDialog();
        TestAudio.waitFor(() -> !waiting.isShowing() || failed(waiting));

        activity.findViewById(R.id.btn_save_processed_audio).performClick();
        TestAudio.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FormatBean result = APPSelectData.getInstance().getFormatSongList().get(0);
        File saved = new File(AppAudioPath.DenoisePath, result.getName());
        // Equal byte lengths show the result file was copied whole into the denoise save folder
        // under its result name.
        assertEquals(new File(result.getPath()).length(), saved.length());
    }

    @Test
    public void playsAgainAfterTheExitPromptIsCancelled() throws Exception {
        // Every media source is given a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare the denoised file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityDenoise activity = open(1).setup().get();
        Dialog waiting = ShadowDialog.getLatestDialog();
        TestAudio.waitFor(() -> !waiting.isShowing() || failed(waiting));
        View play = activity.findViewById(R.id.iv_denoise_music_pic);
        play.performClick();

        // Back shows the exit prompt and its left button cancels it. The play view being selected
        // after the next click shows playback can restart.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_leftBtn_threeStyle).performClick();
        play.performClick();
        assertTrue(play.isSelected());
        activity.finish();
    }

    @Test
    public void cancelStopsTheRunAndShowsTheFailure() throws Exception {
        // only created: the worker starts there, and later stages would run the looper while it posts progress
        ActivityDenoise activity = open(30).create().get();
        // The cancel button in the waiting dialog stops the 30 s run part-way.
        Dialog waiting = ShadowDialog.getLatestDialog();
        waiting.findViewById(R.id.tv_cancel_change).performClick();
        TestAudio.waitFor(() -> failed(waiting));

        // After cancelling, the progress group is hidden, saving is disabled and no result is
        // listed. Dismissing the failure closes the screen.
        assertEquals(View.GONE, waiting.findViewById(R.id.group_changing).getVisibility());
        assertFalse(activity.findViewById(R.id.btn_save_processed_audio).isEnabled());
        assertTrue(APPSelectData.getInstance().getFormatSongList().isEmpty());
        waiting.findViewById(R.id.dialog_dismiss_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
