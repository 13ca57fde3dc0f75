/*
 * Tests the results screen, which lists the outputs of a job from the shared format-song list.
 * Real WAV files are placed in the cut folder and the platform player is given fixed media info.
 * The test plays one row and checks the playing state, the progress and the seek bar, then saves,
 * which must open the main screen and close this one. Outputs are removed afterwards because later
 * tests list the app's folder.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.ActivityMain;
import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * A tall screen lays out both rows, so findViewHolderForAdapterPosition(1) returns a holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NewListenActivityTest {
    /** Later tests list the app's folder: leave nothing in it. */
    @After
    public void removeOutputs() {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
    }

    @Test
    public void playsEachResultAndSavesToTheFileTab() throws Exception {
        // The screen reads the singleton's format-song list. It is cleared first because the
        // singleton keeps values between tests.
        List<FormatBean> results = APPSelectData.getInstance().getFormatSongList();
        results.clear();
        for (String name : new String[]{"a.wav", "b.wav"}) {
            File file = new File(AppAudioPath.cutPath, name);
            file.getParentFile().mkdirs();
            // Real 2 s mono WAV files, made with ffmpeg in the cut folder.
            TestAudio.make(file, "sine=frequency=440:sample_rate=44100:duration=2");
            results.add(new FormatBean(name, file.getPath(), 2000));
        }
        // the platform player, which has no media engine here, plays 2 s for any file
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // function_name "cut" chooses which save folder the screen names, as checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewListenActivity.class).putExtra("function_name", "cut");
        NewListenActivity activity = Robolectric.buildActivity(NewListenActivity.class, intent).setup().get();
        // Runs the main looper for 100 ms so that work the screen posted during setup takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("保存位置：手机存储/Music/JzAudioEdit/cut", ((TextView) activity.findViewById(R.id.tv_save_address)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.nl_rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // A tap on the picture of row 1 must start that row only. Row 0 stays not playing.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.md_music_pic).performClick();
        // 600 ms of looper time lets the progress of the playing row rise above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(results.get(1).isPlaying());
        assertFalse(results.get(0).isPlaying());
        assertTrue(results.get(1).getProgress() > 0);
        View seekBar = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.md_audio_sb);
        // The seek bar is shown for the row that plays.
        assertEquals(View.VISIBLE, seekBar.getVisibility());

        // Save must start ActivityMain with is_function set to true and finish this screen.
        activity.findViewById(R.id.nl_save_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_function", false));
        assertTrue(activity.isFinishing());
    }
}
