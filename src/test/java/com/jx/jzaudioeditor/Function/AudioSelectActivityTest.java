/*
 * Robolectric tests of the audio picker. open generates one-second 440 Hz files in the app's
 * folder, starts the picker with a status extra and finds the list of the AudioFragment whose name
 * argument is "我的文件". When files were generated, it waits until that list shows each of them. The
 * tests tap rows, check the next and selected-count buttons, and follow where next leads for the
 * statuses used here: 0 leads to cutting, 2 to mixing, 3 to format conversion and 4 to fading from
 * phone storage. Picks and results pass through the APPSelectData singleton. Conversion tests run
 * the started service through FormatChangeServiceTest.runStartedService and then wait for the next
 * started activity.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.AudioFragment;
import com.jx.jzaudioeditor.Fragment.SystemFileFragment;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioSelectActivityTest {
    private AudioSelectActivity picker;
    /**
     * Set by open to the "我的文件" tab's list; each tap and the wait in open go through it.
     */
    private RecyclerView myFiles;

    /** Later tests list the app's folder: leave nothing in it. */
    @After
    public void removeOutputs() {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
    }

    /** Songs in the app's own folder, then the picker for status with its "我的文件" tab loaded. */
    private void open(int status, String... names) throws Exception {
        // the tab lists the whole folder: start it empty
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
        // The folder was just deleted, so it is created again before files are written into it.
        new File(AppAudioPath.AllFile).mkdirs();
        for (String name : names) {
            // Each name becomes a one-second 440 Hz file at 44100 Hz, generated from the filter
            // description given.
            TestAudio.make(new File(AppAudioPath.AllFile, name), "sine=frequency=440:sample_rate=44100:duration=1");
        }
        // The status extra selects the flow the picker serves and where next leads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSelectActivity.class).putExtra("status", status);
        picker = Robolectric.buildActivity(AudioSelectActivity.class, intent).setup().get();
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            // Only the fragment whose name argument matches is used; if none matches, myFiles
            // stays as it was.
            if (fragment instanceof AudioFragment && "我的文件".equals(fragment.requireArguments().getString("name"))) {
                myFiles = fragment.requireView().findViewById(R.id.audio_list);
            }
        }
        // With no names the list is not waited on; the phone-storage test uses this and waits on
        // its own list.
        if (names.length > 0) {
            TestAudio.waitFor(() -> myFiles.getAdapter() != null && myFiles.getAdapter().getItemCount() == names.length);
        }
        // Idling 100 ms of main-looper time lets posted layout and click-enabling updates run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int row) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled to and the looper idled before it is looked up.
        myFiles.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        myFiles.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Picks the output format at this position of the settings' format sheet (1 is WAV). */
    static void chooseFormat(Activity activity, int position) {
        // The click opens the format sheet, read back as the latest dialog; the idle lets its list
        // lay out rows before one is clicked, and btn_certain confirms the choice.
        activity.findViewById(R.id.tv_output_format).performClick();
        Dialog formats = ShadowDialog.getLatestDialog();
        RecyclerView choices = formats.findViewById(R.id.rv_format_type_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        choices.findViewHolderForAdapterPosition(position).itemView.performClick();
        formats.findViewById(R.id.btn_certain).performClick();
    }

    private Button button(int id) {
        return picker.findViewById(id);
    }

    @Test
    public void aSongPickedForCuttingReachesItAsWav() throws Exception {
        open(0, "a.mp3", "b.mp3");
        assertFalse(button(R.id.next).isEnabled());
        // Two taps in cutting mode leave one song counted, as the selected-count text shows.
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
        // The WAV copy keeps the source's one second, within 50 ms.
        assertEquals(1000, NativeLib.getFileInfo(song.getOtherPath()).getDuration(), 50);
        // The original file's type is passed on alongside the WAV path.
        assertEquals("mp3", cut.getStringExtra("oriFileType"));
    }

    /** Mix takes two or three songs; each goes on as a WAV copy. */
    @Test
    public void mixNeedsTwoSongsAndTakesAtMostThree() throws Exception {
        open(2, "a.mp3", "b.mp3", "c.mp3", "d.mp3");
        tap(0);
        // One pick is not enough to mix, so next stays disabled until a second pick.
        assertFalse(button(R.id.next).isEnabled());
        tap(1);
        assertTrue(button(R.id.next).isEnabled());
        tap(2);
        // The fourth tap is refused with a toast, and the count stays at 3.
        tap(3);
        assertEquals("最多添加3个音频文件", Toasts.latest());
        assertEquals("查看已选音频(3)", button(R.id.select_audio).getText().toString());
        button(R.id.next).performClick();

        Intent mix = ActivityFadeTest.nextStarted(picker);
        assertEquals(ActivityMix.class.getName(), mix.getComponent().getClassName());
        List<SongBean> songs = APPSelectData.getInstance().getSelectSongs();
        assertEquals(3, songs.size());
        // Each selected song's working path must be a file that NativeLib can read.
        for (SongBean song : songs) assertNotNull(NativeLib.getFileInfo(song.getActFilePath()));
    }

    @Test
    public void withNothingPickedThereIsNothingToShowOrGoOnWith() throws Exception {
        // Status 3 with nothing tapped: next is disabled and the select button shows its prompt.
        open(3, "a.mp3");
        assertFalse(button(R.id.next).isEnabled());
        assertEquals("请选择音频文件", button(R.id.select_audio).getText().toString());
        button(R.id.select_audio).performClick();
        assertEquals("暂时未选择任何文件", Toasts.latest());
    }

    /** A song it can't edit is offered to format conversion, alone. */
    @Test
    public void anUnplayablePickGoesToFormatConversion() throws Exception {
        // An .au file brings up a three-button dialog; its right button accepts moving to
        // conversion.
        open(0, "a.au");
        tap(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightBtn_threeStyle).performClick();

        Intent convert = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioSelectActivity.class.getName(), convert.getComponent().getClassName());
        // The picker relaunches itself with status 3 and isFileInput, finishes, and leaves only
        // the unplayable song selected.
        assertEquals(3, convert.getIntExtra("status", 0));
        assertTrue(convert.getBooleanExtra("isFileInput", false));
        assertTrue(picker.isFinishing());
        List<SongBean> songs = APPSelectData.getInstance().getSelectSongs();
        assertEquals(1, songs.size());
        assertEquals("a.au", songs.get(0).getName());
    }

    /** The phone storage tab: a song picked there reaches the fade screen as a WAV copy. */
    @Test
    public void aSongPickedFromPhoneStorageReachesFading() throws Exception {
        // The file goes into AppAudioPath.path, outside the app's own folder, so it is found only
        // through the storage tab; it is deleted at the end of the test.
        TestAudio.make(new File(AppAudioPath.path, "x.mp3"), "sine=frequency=440:sample_rate=44100:duration=1");
        open(4);
        RecyclerView files = null;
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SystemFileFragment) files = fragment.requireView().findViewById(R.id.rv_file_show);
        }
        // An effectively final copy is needed for use in the lambda.
        RecyclerView storage = files;
        TestAudio.waitFor(() -> storage.getAdapter() != null);
        // an offscreen page: give the list room for every row
        storage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // After measuring, the layout creates a view holder for every row, so each position below
        // can be looked up.
        storage.layout(0, 0, 1080, 4000);
        for (int row = 0; row < storage.getAdapter().getItemCount(); row++) {
            View item = storage.findViewHolderForAdapterPosition(row).itemView;
            // Only the row whose file name matches is clicked; other files in the folder are left
            // unpicked.
            if ("x.mp3".contentEquals(((TextView) item.findViewById(R.id.music_file)).getText())) item.performClick();
        }
        button(R.id.next).performClick();

        Intent fade = ActivityFadeTest.nextStarted(picker);
        assertEquals(ActivityFade.class.getName(), fade.getComponent().getClassName());
        assertEquals("x.mp3", fade.getStringExtra("name"));
        // The duration extra is in milliseconds, within 60 ms of one second.
        assertEquals(1000, fade.getIntExtra("time", 0), 60);
        assertTrue(fade.getStringExtra("path").endsWith(".wav"));
        new File(AppAudioPath.path, "x.mp3").delete();
    }

    /** Conversion: the picks and the chosen output settings go to the service, whose end opens the results. */
    @Test
    public void convertsThePicksWithTheChosenSettings() throws Exception {
        open(3, "a.mp3", "b.mp3");
        tap(0);
        tap(1);
        // The first next only shows the output settings panel; the second starts the conversion.
        button(R.id.next).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.audio_output_setting_view).getVisibility());
        // Position 1 is WAV, and choosing it sets the bitrate text to "无损".
        chooseFormat(picker, 1);
        assertEquals("无损", ((TextView) picker.findViewById(R.id.tv_bitrate)).getText().toString());
        button(R.id.next).performClick();

        // The chosen extension travels to the service in the formatType extra of its intent, which
        // is peeked at before the service is run.
        assertEquals(".wav", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getStringExtra("formatType"));
        FormatChangeServiceTest.runStartedService();
        Intent results = ActivityFadeTest.nextStarted(picker);
        assertEquals(NewListenActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("formatChange", results.getStringExtra("function_name"));
        List<FormatBean> outputs = APPSelectData.getInstance().getFormatSongList();
        assertEquals(2, outputs.size());
        for (FormatBean output : outputs) {
            // Every output lands in the formatChange folder as a one-second WAV.
            assertEquals(AppAudioPath.formatChange, new File(output.getPath()).getParent());
            assertTrue(output.getPath().endsWith(".wav"));
            assertEquals(1000, NativeLib.getFileInfo(output.getPath()).getDuration(), 60);
        }
    }

    /** Picks every song for conversion and starts it with the panel's own settings (MP3). */
    private void convertAll(String... names) throws Exception {
        open(3, names);
        for (int row = 0; row < names.length; row++) tap(row);
        button(R.id.next).performClick();
        button(R.id.next).performClick();
    }

    /** A file that fails is told for a second, then the batch goes on; its end counts both. */
    @Test
    public void aFileThatFailsIsToldAndCounted() throws Exception {
        convertAll("a.mp3", "b.mp3");
        // The source is overwritten after the batch was handed to the service but before the
        // service runs, so only this file fails.
        Files.writeString(new File(AppAudioPath.AllFile, "a.mp3").toPath(), "not audio");
        // The hint view is taken from the progress dialog before the service runs, so it can be
        // polled while the batch goes on.
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_fail);
        FormatChangeServiceTest.runStartedService();

        TestAudio.waitFor(() -> hint.getVisibility() == View.VISIBLE && "处理失败，1s后处理其他文件".contentEquals(hint.getText()));
        assertEquals(NewListenActivity.class.getName(), ActivityFadeTest.nextStarted(picker).getComponent().getClassName());
        // The final toast counts two files, one succeeded and one failed.
        assertEquals("共转换2个文件，\n成功1个，失败1个", Toasts.latest());
    }

    @Test
    public void aCancelledBatchSaysSo() throws Exception {
        convertAll("a.mp3");
        // Cancelling from the progress dialog before the service runs makes the batch end with a
        // cancel message and no results.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_change).performClick();
        FormatChangeServiceTest.runStartedService();

        TestAudio.waitFor(() -> "取消成功".equals(Toasts.latest()));
        assertTrue(APPSelectData.getInstance().getFormatSongList().isEmpty());
    }
}
