package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.AudioFragment;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Toasts;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.xxw.luckyff.NativeLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioSelectActivityTest {
    private AudioSelectActivity picker;
    private RecyclerView myFiles;

    /** Later tests list the app's folder: leave nothing in it. */
    @After
    public void removeOutputs() {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
    }

    /** Songs in the app's own folder, then the picker for status with its "我的文件" tab loaded. */
    private void open(int status, String... names) throws Exception {
        new File(AppAudioPath.AllFile).mkdirs();
        for (String name : names) {
            TestAudio.make(new File(AppAudioPath.AllFile, name), "sine=frequency=440:sample_rate=44100:duration=1");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSelectActivity.class).putExtra("status", status);
        picker = Robolectric.buildActivity(AudioSelectActivity.class, intent).setup().get();
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AudioFragment && "我的文件".equals(fragment.requireArguments().getString("name"))) {
                myFiles = fragment.requireView().findViewById(R.id.audio_list);
            }
        }
        TestAudio.waitFor(() -> myFiles.getAdapter() != null && myFiles.getAdapter().getItemCount() == names.length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int row) {
        myFiles.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        myFiles.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private Button button(int id) {
        return picker.findViewById(id);
    }

    @Test
    public void aSongPickedForCuttingReachesItAsWav() throws Exception {
        open(0, "a.mp3", "b.mp3");
        assertFalse(button(R.id.next).isEnabled());
        tap(0);
        tap(1);
        assertTrue(button(R.id.next).isEnabled());
        assertEquals("查看已选音频(1)", button(R.id.select_audio).getText().toString());
        button(R.id.next).performClick();

        Intent cut = ActivityFadeTest.nextStarted(picker);
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        SongBean song = APPSelectData.getInstance().getSong();
        assertEquals(song.getOtherPath(), cut.getStringExtra("filePath"));
        assertTrue(song.getOtherPath().endsWith(".wav"));
        assertEquals(1000, NativeLib.getFileInfo(song.getOtherPath()).getDuration(), 50);
        assertEquals("mp3", cut.getStringExtra("oriFileType"));
    }

    /** Mix takes two or three songs; each goes on as a WAV copy. */
    @Test
    public void mixNeedsTwoSongsAndTakesAtMostThree() throws Exception {
        open(2, "a.mp3", "b.mp3", "c.mp3", "d.mp3");
        tap(0);
        assertFalse(button(R.id.next).isEnabled());
        tap(1);
        assertTrue(button(R.id.next).isEnabled());
        tap(2);
        tap(3);
        assertEquals("最多添加3个音频文件", Toasts.latest());
        assertEquals("查看已选音频(3)", button(R.id.select_audio).getText().toString());
        button(R.id.next).performClick();

        Intent mix = ActivityFadeTest.nextStarted(picker);
        assertEquals(ActivityMix.class.getName(), mix.getComponent().getClassName());
        List<SongBean> songs = APPSelectData.getInstance().getSelectSongs();
        assertEquals(3, songs.size());
        for (SongBean song : songs) assertNotNull(NativeLib.getFileInfo(song.getActFilePath()));
    }

    @Test
    public void withNothingPickedThereIsNothingToShowOrGoOnWith() throws Exception {
        open(3, "a.mp3");
        assertFalse(button(R.id.next).isEnabled());
        assertEquals("请选择音频文件", button(R.id.select_audio).getText().toString());
        button(R.id.select_audio).performClick();
        assertEquals("暂时未选择任何文件", Toasts.latest());
    }

    /** A song it can't edit is offered to format conversion, alone. */
    @Test
    public void anUnplayablePickGoesToFormatConversion() throws Exception {
        open(0, "a.au");
        tap(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_threeStyle).performClick();

        Intent convert = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioSelectActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals(3, convert.getIntExtra("status", 0));
        assertTrue(convert.getBooleanExtra("isFileInput", false));
        assertTrue(picker.isFinishing());
        List<SongBean> songs = APPSelectData.getInstance().getSelectSongs();
        assertEquals(1, songs.size());
        assertEquals("a.au", songs.get(0).getName());
    }
}
