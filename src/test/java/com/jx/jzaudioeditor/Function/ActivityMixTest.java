/*
 * Exercises the mix screen with generated sines picked into APPSelectData. Tests open ActivityMix
 * and idle the main looper so the strips and volume bars are set up. They can set volume bars, or
 * drag track strips along the ruler to offset them. Then they run the mix through the mix helper,
 * which checks the result screen and the mix folder. Levels in the output are measured per
 * frequency. The last test leaves through the add button and reopens, to check that volumes stored
 * in the mix save survive a third song being added. The selection and the mix save are cleared
 * before each test.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.xxw.luckyff.NativeLib;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityMixTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearSelection() {
        APPSelectData.getInstance().clearSelectSongs();
        APPSelectData.getInstance().clearMixSave();
    }

    /**
     * The song is made and also added to the selection, so the mix screen picks it up when opened.
     */
    private SongBean select(String name, int seconds, int frequency) throws Exception {
        File file = TestAudio.make(tmp.newFile(name), "sine=frequency=" + frequency + ":sample_rate=44100:duration=" + seconds);
        SongBean song = new SongBean(name, file.getPath(), seconds * 1000, "2026-01-01", 0);
        APPSelectData.getInstance().addSelectSong(song);
        return song;
    }

    private static ActivityMix open() {
        ActivityMix activity = Robolectric.buildActivity(ActivityMix.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the mix and returns the output, checking it went to the mix folder and the result screen. */
    private static String mix(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.mixAudio).performClick();
        Intent[] next = new Intent[1];
        TestAudio.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewListenActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("mix", next[0].getStringExtra("function_name"));
        String out = APPSelectData.getInstance().getFormatSongList().get(0).getPath();
        assertEquals(AppAudioPath.MixPath, new File(out).getParent());
        assertTrue(out, out.endsWith("@混音.wav"));
        return out;
    }

    /**
     * Seconds become sample indices by multiplying by RATE. The span is copied so only that window
     * is measured.
     */
    private static double tone(short[] samples, double fromSecond, double toSecond, double frequency) {
        return TestAudio.toneAndRest(Arrays.copyOfRange(samples, (int) (fromSecond * TestAudio.RATE),
                (int) (toSecond * TestAudio.RATE)), frequency, 0)[0];
    }

    /** Drags a track strip right by the given seconds of the ruler. */
    private static void drag(Activity activity, int id, int seconds) {
        View line = activity.findViewById(id);
        // The pixels per second are the screen width less 50 dp, divided by SPAN. Down at x = 1
        // and a move and up at 1 + seconds × that step shift the strip by the given seconds.
        float perSecond = (UtilsSystem.getScreenWidth(activity) - UtilsSystem.dp2px(activity, 50.0F)) / (float) ActivityMix.SPAN;
        long now = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 10, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1 + seconds * perSecond, 10, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1 + seconds * perSecond, 10, 0));
    }

    @Test
    public void mixesTwoSongsAtTheirVolumes() throws Exception {
        select("a.wav", 2, 440);
        select("b.mp3", 3, 660);
        ActivityMix activity = open();
        ((SeekBar) activity.findViewById(R.id.verticalSeekBar1)).setProgress(50);

        String out = mix(activity);
        // The tracks overlap from 0 s, so the mix lasts as long as the longest, 3 s. The 440 Hz
        // part must be half the 660 Hz part, within 0.06.
        assertEquals(3000, NativeLib.getFileInfo(out).getDuration(), 80);
        short[] samples = TestAudio.samples(out);
        assertEquals(0.5, tone(samples, 0.2, 1.8, 440) / tone(samples, 0.2, 1.8, 660), 0.06);
    }

    @Test
    public void mixesThreeSongsAtTheirOffsets() throws Exception {
        select("a.wav", 2, 440);
        select("b.wav", 3, 660);
        select("c.wav", 1, 880);
        ActivityMix activity = open();
        drag(activity, R.id.secondView, 2);
        drag(activity, R.id.threeView, 3);

        // a from 0 to 2 s, b from 2 to 5 s, c from 3 to 4 s
        String out = mix(activity);
        assertEquals(5000, NativeLib.getFileInfo(out).getDuration(), 80);
        short[] samples = TestAudio.samples(out);
        // b sounds alone in 4.2 to 4.8 s and is the reference level. In 0.2 to 1.8 s there must be
        // no b, in 2.2 to 2.8 s no c, and in 3.2 to 3.8 s c must be above half of b.
        double b = tone(samples, 4.2, 4.8, 660);
        assertTrue(b > 500);
        assertEquals(0, tone(samples, 0.2, 1.8, 660) / b, 0.05);
        assertEquals(0, tone(samples, 2.2, 2.8, 880) / b, 0.05);
        assertTrue(tone(samples, 3.2, 3.8, 880) / b > 0.5);
    }

    @Test
    public void keepsTheVolumesWhileAThirdSongIsAdded() throws Exception {
        SongBean a = select("a.wav", 1, 440);
        select("b.wav", 1, 660);
        ActivityMix activity = open();
        // With two songs the third volume bar is hidden.
        assertFalse(activity.findViewById(R.id.verticalSeekBar3).isShown());
        ((SeekBar) activity.findViewById(R.id.verticalSeekBar1)).setProgress(30);
        // The add button closes the mix screen. It stores the first track's volume of 30 in the
        // mix save, keyed by the song's file path.
        TabsTestUtil.tap(activity.findViewById(R.id.ll_mix_add));
        assertTrue(activity.isFinishing());
        assertEquals(30, (int) APPSelectData.getInstance().getMixConfigureSave().get(a.getActFilePath()));

        // back in the picker a third song is added, and the mix screen opens again
        select("c.wav", 1, 880);
        // On reopening, the first bar is back at 30 from the save, and the second is at the
        // default of 100. With three songs the third bar shows and the add button is hidden.
        ActivityMix again = open();
        assertEquals(30, ((SeekBar) again.findViewById(R.id.verticalSeekBar1)).getProgress());
        assertEquals(100, ((SeekBar) again.findViewById(R.id.verticalSeekBar2)).getProgress());
        assertTrue(again.findViewById(R.id.verticalSeekBar3).isShown());
        assertFalse(again.findViewById(R.id.ll_mix_add).isShown());
    }
}
