/*
 * Exercises the merge screen and its song picker with generated sine files. Tests seed
 * APPSelectData's selection, open ActivityMerge, idle the main looper so queued work runs, and run
 * the merge through the merge helper. That helper checks the result screen and the merge folder
 * and returns the output path for duration and level checks. Other tests cover per-song edits, a
 * blank clip, the 20-song limit, the 2-song minimum, and handing picks back through
 * MergeSelectData.otherSelectList. MergeSelectActivity is also driven on its own, for its limit,
 * wav conversion and failure toasts. Both singleton selections are cleared before each test,
 * because they outlive a test.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.Function.mergebusiness.MergeSelectActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Toasts;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.view.WheelView;
import com.xxw.luckyff.NativeLib;

import org.junit.Before;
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
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityMergeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearSelection() {
        APPSelectData.getInstance().clearSelectSongs();
        MergeSelectData.getInstance().otherSelectList.clear();
    }

    /**
     * The file is a sine at the given frequency, made by ffmpeg's sine source at 44100 Hz. The
     * SongBean carries the length in milliseconds, so 2 s becomes 2000.
     */
    private SongBean song(String name, int seconds, int frequency) throws Exception {
        File file = TestAudio.make(tmp.newFile(name), "sine=frequency=" + frequency + ":sample_rate=44100:duration=" + seconds);
        return new SongBean(name, file.getPath(), seconds * 1000, "2026-01-01", 0);
    }

    /**
     * Idling the main looper runs work the activity posted while starting, so the list is filled
     * before any assertion.
     */
    private static ActivityMerge open() {
        ActivityMerge activity = Robolectric.buildActivity(ActivityMerge.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.merge_data);
    }

    /**
     * Scrolling and then idling lets the list lay out the row, so its view holder exists. An
     * off-screen position would otherwise have none.
     */
    private static View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowName(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.music_name)).getText().toString();
    }

    /** Runs the merge and returns the output, checking it went to the merge folder and the result screen. */
    private static String merge(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_MergeAudio).performClick();
        // The started intent is consumed as it is read, so it is captured in the same call that
        // ends the wait.
        Intent[] next = new Intent[1];
        TestAudio.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewListenActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("merge", next[0].getStringExtra("function_name"));
        String out = APPSelectData.getInstance().getFormatSongList().get(0).getPath();
        assertEquals(AppAudioPath.MergePath, new File(out).getParent());
        return out;
    }

    /**
     * The slice is copied so only that span is measured, with nothing skipped at its start.
     */
    private static double tone(short[] samples, int from, int to, double frequency) {
        return TestAudio.toneAndRest(Arrays.copyOfRange(samples, from, to), frequency, 0)[0];
    }

    @Test
    public void mergesTwoSongsOneAfterTheOther() throws Exception {
        APPSelectData.getInstance().addSelectSong(song("a.wav", 2, 440));
        APPSelectData.getInstance().addSelectSong(song("b.mp3", 3, 660));
        String out = merge(open());
        // The merge joins the songs end to end: 2 s plus 3 s gives 5000 ms, within 80 ms, both in
        // the file and in the listed result.
        assertEquals(5000, NativeLib.getFileInfo(out).getDuration(), 80);
        assertEquals(5000, APPSelectData.getInstance().getFormatSongList().get(0).getDuration(), 80);
    }

    @Test
    public void mergesThreeSongsWithEditsABlankClipAndANewOrder() throws Exception {
        APPSelectData.getInstance().addSelectSong(song("a.wav", 2, 440));
        APPSelectData.getInstance().addSelectSong(song("b.wav", 3, 550));
        APPSelectData.getInstance().addSelectSong(song("c.wav", 4, 660));
        ActivityMerge activity = open();

        // the third song: twice as fast, a 1 s fade-in and half volume, in its edit dialog
        TabsTestUtil.tap(list(activity), row(activity, 2).findViewById(R.id.v_click_increase));
        // The sixth speed option, the second fade option and half the volume bar apply the edits
        // that the existing comment names.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((ViewGroup) edit.findViewById(R.id.speechUpdate)).getChildAt(5).performClick();
        ((ViewGroup) edit.findViewById(R.id.group)).getChildAt(1).performClick();
        ((SeekBar) edit.findViewById(R.id.seek_bar_voice)).setProgress(50);
        edit.findViewById(R.id.define).performClick();

        // a blank clip of 0:03 from the mm:ss picker
        activity.findViewById(R.id.blankMusic).performClick();
        // The picker hides its year column. Minutes 0 and seconds 3 make a 3 s clip.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(View.GONE, picker.findViewById(R.id.year).getVisibility());
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.second)).setCurrentItem(3);
        picker.findViewById(R.id.btnSubmit).performClick();
        // the clip is made on a worker thread, but the list on screen grows only on the main thread
        Thread.sleep(2000);
        // Two seconds after submitting, the list still shows 3 rows. This shows the worker does
        // not touch the adapter itself, and the 4th row comes only once the main thread adds it.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        TestAudio.waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
        assertTrue(rowName(activity, 3).startsWith("空白音频_jx"));
        // a blank clip has nothing to set
        assertFalse(row(activity, 3).findViewById(R.id.tv_set).isShown());

        // 2 s, 3 s, the 4 s song played at twice the speed, and 3 s of silence
        String out = merge(activity);
        // 2 s, 3 s, 4 s played at double speed (2 s) and 3 s of silence add up to 10 s, within 120
        // ms.
        assertEquals(10000, NativeLib.getFileInfo(out).getDuration(), 120);
        // the third song at half the first one's volume, then silence
        short[] samples = TestAudio.samples(out);
        int second = TestAudio.RATE;
        // 800 samples are trimmed from each end of the first song's 0 to 2 s span to stay clear of
        // the joins. Its level must exceed 1000 to be a useful reference.
        double first = tone(samples, 800, 2 * second - 800, 440);
        assertTrue(first > 1000);
        // The third song spans 5 to 7 s. Its window starts 13/16 s into it, past the fade-in, and
        // its 660 Hz level must be half the first song's, within 0.08. The silence from 7 to 10 s
        // must show almost no 660 Hz.
        assertEquals(0.5, tone(samples, 5 * second + 13 * second / 16, 7 * second - 800, 660) / first, 0.08);
        assertEquals(0, tone(samples, 7 * second + 800, 10 * second - 800, 660), 20);
    }
    @Test
    public void addsSongsPickedInMergeSelectActivityUpToTwenty() throws Exception {
        SongBean a = song("a.wav", 1, 440);
        APPSelectData.getInstance().addSelectSong(a);
        APPSelectData.getInstance().addSelectSong(song("b.wav", 1, 550));
        ActivityMerge activity = open();

        activity.findViewById(R.id.addMusic).performClick();
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MergeSelectActivity.class.getName(), select.getComponent().getClassName());
        // The picker is told how many songs are already listed, here 2. Eighteen more picks bring
        // the list to exactly 20.
        assertEquals(2, select.getIntExtra("currentSelectNum", 0));
        for (int i = 0; i < 18; i++) {
            MergeSelectData.getInstance().otherSelectList.add(a);
        }
        // An OK result appends the handed-over picks to the list and empties the hand-over list.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, null);
        assertEquals(20, list(activity).getAdapter().getItemCount());
        assertTrue(MergeSelectData.getInstance().otherSelectList.isEmpty());

        // a full list takes neither another song nor a blank clip
        activity.findViewById(R.id.addMusic).performClick();
        // With 20 songs, adding starts nothing and shows the limit toast. The blank-clip button
        // opens no new dialog, so the latest dialog is unchanged.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("最多添加20个音频文件", Toasts.latest());
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.blankMusic).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void keepsAtLeastTwoSongsAndAddsNothingWhenTheChoiceIsCancelled() throws Exception {
        APPSelectData.getInstance().addSelectSong(song("a.wav", 1, 440));
        APPSelectData.getInstance().addSelectSong(song("b.wav", 1, 550));
        ActivityMerge activity = open();

        // Deleting with only two songs keeps both and shows the minimum toast.
        TabsTestUtil.tap(list(activity), row(activity, 0).findViewById(R.id.v_click_delete));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("最少选择2个音频完成合并", Toasts.latest());

        activity.findViewById(R.id.addMusic).performClick();
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        MergeSelectData.getInstance().otherSelectList.add(new SongBean("c.wav", "/none"));
        // A cancelled pick adds nothing to the list, yet still empties the hand-over list.
        shadowOf(activity).receiveResult(select, Activity.RESULT_CANCELED, null);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertFalse(MergeSelectData.getInstance().otherSelectList.iterator().hasNext());
    }

    /**
     * The count passed in is what the picker counts toward the 20-song limit.
     */
    private static MergeSelectActivity openSelect(int currentSelectNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MergeSelectActivity.class)
                .putExtra("currentSelectNum", currentSelectNum);
        MergeSelectActivity activity = Robolectric.buildActivity(MergeSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the picker's list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static void pickRow(RecyclerView list, int position) {
        // Creating and binding a fresh holder of the row's own view type and clicking it triggers
        // the row's click handling. No layout pass is needed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void mergeSelectActivityPicksUpToTheLimitAndNormalisesToWav() throws Exception {
        // the media library list, as the picker's AudioFragment hands it on for a merge
        List<SongBean> media = Arrays.asList(song("c.mp3", 2, 440), song("d.mp3", 1, 550));
        // Both of the picker's lists get the same two songs, as the media library tab would supply
        // them.
        MergeSelectData.getInstance().allFileListAddAll(media);
        MergeSelectData.getInstance().myFileListAddAll(media);
        MergeSelectActivity activity = openSelect(19);
        RecyclerView[] list = new RecyclerView[1];
        // The lookup repeats until the list exists and has its adapter, so rows can be bound.
        TestAudio.waitFor(() -> {
            list[0] = activity.findViewById(R.id.audio_list);
            return list[0] != null && list[0].getAdapter() != null;
        });
        // With 19 already listed, the first pick reaches 20. The second is refused with the limit
        // toast, so one song is picked.
        pickRow(list[0], 0);
        pickRow(list[0], 1);
        assertEquals("最多添加20个音频文件", Toasts.latest());
        List<SongBean> picked = MergeSelectData.getInstance().otherSelectList;
        assertEquals(1, picked.size());

        // Next converts each pick to a wav in the temp folder and records its path in the
        // SongBean. It then finishes with OK. The wav's duration matches the song's within 80 ms.
        activity.findViewById(R.id.merge_select_next).performClick();
        TestAudio.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String wav = picked.get(0).getActFilePath();
        assertEquals(AppAudioPath.tempPath, new File(wav).getParent());
        assertTrue(wav.endsWith(".wav"));
        assertEquals(picked.get(0).getDuration(), NativeLib.getFileInfo(wav).getDuration(), 80);
    }

    @Test
    public void mergeSelectActivityStaysOpenWithNothingOrNothingReadable() throws Exception {
        MergeSelectActivity activity = openSelect(2);
        // With nothing picked, both buttons leave the screen open, and next ends up disabled.
        activity.findViewById(R.id.merge_select_audio).performClick();
        assertEquals("暂时未选择任何文件", Toasts.latest());
        activity.findViewById(R.id.merge_select_next).performClick();
        assertFalse(activity.findViewById(R.id.merge_select_next).isEnabled());
        assertFalse(activity.isFinishing());

        File text = tmp.newFile("notes.mp3");
        java.nio.file.Files.write(text.toPath(), "not audio".getBytes());
        // A file that is text under an mp3 name fails to parse. The screen shows the parse-failure
        // toast and stays open.
        MergeSelectData.getInstance().otherSelectList.add(new SongBean("notes.mp3", text.getPath()));
        activity.findViewById(R.id.merge_select_next).performClick();
        TestAudio.waitFor(() -> "音频解析失败，请选择其他音频".equals(Toasts.latest()));
        assertFalse(activity.isFinishing());
    }
}
