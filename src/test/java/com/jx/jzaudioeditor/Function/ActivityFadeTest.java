/*
 * Runs the fade screen with intents shaped like the picker's, and checks the wav it writes to the
 * fade folder. One test raises both fades by one step and runs on a 4 s 440 Hz sine. It checks the
 * output's folder, name, duration and the level halfway through each ramp against the level in the
 * middle. The other test points at a missing file and checks that the failure toast comes with the
 * progress dialog closed. After each test the whole app folder is deleted, because later tests
 * list it.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Toasts;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.xxw.luckyff.NativeLib;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityFadeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Later tests list the app's folder: leave nothing in it. */
    @After
    public void removeOutputs() {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the non-null one is captured in a
     * one-element array on the same call that ends the wait.
     */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestAudio.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * This is the root mean square over [from, to), computed in double to avoid short overflow.
     * The range must not be empty, or the division yields NaN.
     */
    private static double rms(short[] x, int from, int to) {
        double sum = 0;
        for (int i = from; i < to; i++) sum += (double) x[i] * x[i];
        return Math.sqrt(sum / (to - from));
    }

    @Test
    public void fadesTheSongInAndOut() throws Exception {
        File song = TestAudio.make(tmp.newFile("song.wav"), "sine=frequency=440:sample_rate=44100:duration=4");
        // what the picker hands on for a song picked for fading
        Intent fade = new Intent(RuntimeEnvironment.getApplication(), ActivityFade.class)
                .putExtra("name", "song.mp3").putExtra("time", 4000).putExtra("path", song.getPath());
        ActivityFade activity = Robolectric.buildActivity(ActivityFade.class, fade).setup().get();
        // both fades start at 0 s
        TextView fadeIn = activity.findViewById(R.id.fade_in), fadeOut = activity.findViewById(R.id.fade_on);
        // Both fade values start at 0. One tap on each add button sets the 1 s ramps checked
        // below.
        assertEquals("0 0", fadeIn.getText() + " " + fadeOut.getText());
        activity.findViewById(R.id.in_add).performClick();
        activity.findViewById(R.id.on_add).performClick();
        activity.findViewById(R.id.BeginChange).performClick();

        Intent next = nextStarted(activity);
        assertEquals(NewListenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fade", next.getStringExtra("function_name"));
        String out = APPSelectData.getInstance().getFormatSongList().get(0).getPath();
        // The output lands directly in the fade folder, named from the song name with the fade
        // suffix in wav. Its duration stays the input's 4000 ms within 50 ms.
        assertEquals(AppAudioPath.Fade, new File(out).getParent());
        assertTrue(out, out.startsWith(AppAudioPath.Fade + "/song_") && out.endsWith("@淡入淡出.wav"));
        assertEquals(4000, NativeLib.getFileInfo(out).getDuration(), 50);
        // 1 s ramps at both ends, full level between
        short[] x = TestAudio.samples(out);
        int second = TestAudio.RATE;
        // Full level is taken over 1600 samples around 2 s. At 0.5 s the fade-in is halfway, and
        // at 3.5 s so is the fade-out, which spans 3 to 4 s. The test expects about half the full
        // level at both points, as a linear ramp gives at its midpoint.
        double full = rms(x, 2 * second - 800, 2 * second + 800);
        assertEquals(0.5, rms(x, second / 2 - 800, second / 2 + 800) / full, 0.1);
        assertEquals(0.5, rms(x, 7 * second / 2 - 800, 7 * second / 2 + 800) / full, 0.1);
    }

    @Test
    public void aFailedRunClosesTheProgressDialog() throws Exception {
        // the picked song was removed before the run
        File gone = new File(tmp.getRoot(), "gone.mp3");
        Intent fade = new Intent(RuntimeEnvironment.getApplication(), ActivityFade.class)
                .putExtra("name", "gone.mp3").putExtra("time", 4000).putExtra("path", gone.getPath());
        ActivityFade activity = Robolectric.buildActivity(ActivityFade.class, fade).setup().get();
        activity.findViewById(R.id.BeginChange).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();

        // The run fails on the missing source. Once its toast appears, the progress dialog must
        // already be closed.
        TestAudio.waitFor(() -> "配置失败，请重试".equals(Toasts.latest()));
        assertFalse(progress.isShowing());
    }
}
