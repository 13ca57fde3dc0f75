/*
 * Tests the video list and the extraction jobs it starts. A content provider serves the device's
 * video library from a static array of paths, and ffmpeg makes real videos. Each test selects all
 * the videos, picks a format in the settings panel, starts the job and runs the service it asked
 * for. It then reads the intent of the results screen, the toast, the results in APPSelectData and
 * the audio of the outputs, or in the last test it cancels the job midway.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Toasts;
import com.xxw.luckyff.AudioAttr;
import com.xxw.luckyff.NativeLib;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Video to audio (status 5) and voice or accompaniment from videos (8, 9), from the video list
 * through the service to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideoSelectActivityTest {
    /**
     * Holds the videos made for one test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The device's video library: one row per file, newest first. */
    public static class Videos extends ContentProvider {
        /**
         * Static, so that start() can set the rows before the provider is created.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the URI, projection, selection and sort. It returns one DATA column with one
            // row for each entry of paths, in array order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The write operations change nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A video with a 440 Hz tone in the centre and a 1000 Hz one in opposite phase on the sides. */
    private String video(String name, int seconds) throws Exception {
        File out = new File(temp.getRoot(), name);
        // A small 64x48 test pattern at 5 fps, encoded with mpeg4, with AAC audio from the same
        // channel expression that SeparateServiceTest uses.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=" + seconds,
                "-f", "lavfi", "-i", "aevalsrc=0.3*sin(2*PI*440*t)+0.3*sin(2*PI*1000*t)|0.3*sin(2*PI*440*t)-0.3*sin(2*PI*1000*t):s=22050:d=" + seconds,
                "-c:v", "mpeg4", "-c:a", "aac", out.getPath()).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("ffmpeg failed");
        return out.getPath();
    }

    /**
     * Opens the list on the given videos, selects them all and starts the job from the settings
     * panel, in the format at this position of its sheet (0, MP3, is the panel's own).
     */
    private VideoSelectActivity start(int status, int format, String... paths) throws Exception {
        // Set before the provider is created, so the screen's first query sees these videos.
        Videos.paths = paths;
        APPSelectData.getInstance().clearVideoSelectSongs();
        // Registers Videos under MediaStore.AUTHORITY, so the screen's MediaStore queries reach
        // it.
        Robolectric.buildContentProvider(Videos.class).create(MediaStore.AUTHORITY);
        // status chooses the job: 5, 8 or 9, as the class comment says.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity.class).putExtra("status", status);
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class, intent).setup().get();
        assertEquals("本机视频", ((TextView) activity.findViewById(R.id.tv_video_select_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        // The list is filled off the main thread, so the test waits until an adapter is set.
        TestAudio.waitFor(() -> list.getAdapter() != null);
        TabsTestUtil.tap(activity.findViewById(R.id.rl_select_all));
        // The first tap on next, after select-all, opens the output settings panel.
        TabsTestUtil.tap(activity.findViewById(R.id.btn_video_next));
        // the output settings take the list's place
        assertFalse(list.isShown());
        // Position 0 leaves the panel's own MP3. Any other position is chosen from the format
        // sheet.
        if (format > 0) AudioSelectActivityTest.chooseFormat(activity, format);
        // The second tap on next starts the job, which only asks for the service.
        // runStartedService then runs it.
        TabsTestUtil.tap(activity.findViewById(R.id.btn_video_next));
        ServiceJobTest.runStartedService();
        return activity;
    }

    private Intent waitForResults(VideoSelectActivity activity) throws Exception {
        // An array of one element, so the lambda can keep the intent. getNextStartedActivity
        // removes the intent it returns, so it can be read only once.
        Intent[] next = new Intent[1];
        TestAudio.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewListenActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void extractsTheAudioOfTwoVideosAsWav() throws Exception {
        // Format position 1 gives WAV, as the audio_format extra checks. The videos last 2 s and 3
        // s.
        VideoSelectActivity activity = start(5, 1, video("a.mp4", 2), video("b.mp4", 3));

        Intent next = waitForResults(activity);
        assertEquals("extract", next.getStringExtra("function_name"));
        assertEquals(".wav", next.getStringExtra("audio_format"));
        // The toast of a job in which every file succeeded.
        assertEquals("全部转换成功", Toasts.latest());
        List<FormatBean> results = APPSelectData.getInstance().getFormatSongList();
        assertEquals(2, results.size());
        for (int i = 0; i < 2; i++) {
            FormatBean bean = results.get(i);
            assertTrue(bean.getName(), bean.getName().startsWith(i == 0 ? "a@视频转音频_" : "b@视频转音频_"));
            // The results go to the getAudio folder under their listed names.
            assertEquals(new File(AppAudioPath.getAudio, bean.getName()).getPath(), bean.getPath());
            assertTrue(bean.getPath().endsWith(".wav"));
            AudioAttr attr = NativeLib.getFileInfo(bean.getPath());
            // the panel's first choices for WAV: the video's sample rate and channels
            assertEquals(22050, attr.getSampleRate());
            assertEquals(2, attr.getChannels());
            // Result i is expected to last (i + 2) * 1000 ms, within 100 ms.
            assertEquals((i + 2) * 1000, bean.getDuration(), 100);
        }
    }

    @Test
    public void extractsTheAccompanimentOfAVideo() throws Exception {
        // Accompaniment from a single 2 s video, in the panel's default MP3.
        VideoSelectActivity activity = start(9, 0, video("c.mp4", 2));

        Intent next = waitForResults(activity);
        assertEquals("video_accompaniment", next.getStringExtra("function_name"));
        FormatBean bean = APPSelectData.getInstance().getFormatSongList().get(0);
        assertEquals(AppAudioPath.VideoExtraAcc, new File(bean.getPath()).getParent());
        // the panel's first choices for MP3: the video's channels, and its 22050 Hz raised to
        // the 32000 Hz that MP3 takes at 256kbps
        AudioAttr attr = NativeLib.getFileInfo(bean.getPath());
        assertEquals(2, attr.getChannels());
        assertEquals(32000, attr.getSampleRate());
        // the sides keep the 1000 Hz tone and lose the centre's 440 Hz one
        short[] samples = TestAudio.samples(bean.getPath());
        // Measured from 0.1 s on: the 1000 Hz amplitude must be above 5000 and the 440 Hz
        // amplitude below 300.
        assertTrue(TestAudio.toneAndRest(samples, 1000, 1600)[0] > 5000);
        assertTrue(TestAudio.toneAndRest(samples, 440, 1600)[0] < 300);
    }

    @Test
    public void cancelsTheVoiceExtractionMidway() throws Exception {
        // A 600 s video first, so the job is still on it when the cancel comes. The 2 s video
        // second must never be reached in a way that leaves a result.
        VideoSelectActivity activity = start(8, 0, video("d.mp4", 600), video("e.mp4", 2));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The cache work folder that the job writes to during extraction.
        File work = new File(activity.getCacheDir() + AppAudioPath.OUT_TEMP_MUSIC_PATH);
        // The job has begun writing, so the cancel lands mid-job and not before the first file.
        TestAudio.waitFor(() -> work.list() != null && work.list().length > 0);

        // Cancel in the progress dialog, then the confirm button of the two-button dialog.
        progress.findViewById(R.id.tv_cancel_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_twoStyle).performClick();

        // Waits for the toast that confirms the cancel.
        TestAudio.waitFor(() -> "取消成功".equals(Toasts.latest()));
        // After the cancel there is no results screen and no listed result.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(APPSelectData.getInstance().getFormatSongList().isEmpty());
        String[] saved = new File(AppAudioPath.VideoExtraVoice).list();
        // list returns null when the folder was never made. Either way no voice file may be saved.
        assertTrue(saved == null || saved.length == 0);
        // The job's work files must be removed as well.
        assertEquals(0, work.list().length);
    }
}
