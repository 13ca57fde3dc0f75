/*
 * Hosts FragmentFileNew in a bare activity over four files written under the output folder with
 * set modification times. It exercises the listing and the per-file actions: refresh, rename,
 * delete, share, location, ringtone and edit. openFileTab clears the folder, writes the files on
 * two distinct days and waits until the title count reads "(4)". row keeps the list laid out so
 * view holders exist, and moreMenu and rename drive the row menus and their dialogs.
 * MediaStoreProvider is registered under the media authority to capture the ringtone insert.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.AppData;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.Function.CutActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Paths;
import java.util.GregorianCalendar;

/**
 * The file tab of ActivityMain: the app's outputs under AllFile, grouped by day.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentFileNewTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * A fixed local noon, so a file one second before it is still on the same day and one three
     * days back is on another, whenever the tests run.
     */
    private static final long NOON = new GregorianCalendar(2024, 4, 10, 12, 0).getTimeInMillis();
    private AppCompatActivity activity;
    private RecyclerView list;

    /**
     * Creates an empty file under the output folder, making parent folders such as cut/ and
     * merge/, then sets its modification time. The assert fails if the file already exists, which
     * is why the folder is cleared first.
     */
    private File output(String name, long time) throws Exception {
        File file = new File(AppAudioPath.AllFile, name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        file.setLastModified(time);
        return file;
    }

    @Before
    public void openFileTab() throws Exception {
        // External storage points at the app's audio root, so the fragment's paths resolve inside
        // it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppAudioPath.path));
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
        AppData.getInstance().addAudioData(new java.util.ArrayList<>(), false);
        long now = NOON;
        // Two days' worth: a (in cut/) three days before NOON and b (in merge/) one second later;
        // c at NOON and d one second before it. Files in subfolders count too, so the total is 4
        // and newest-first order is c, d, b, a.
        output("cut/a.mp3", now - 3 * DAY);
        output("merge/b.wav", now - 3 * DAY + 1000);
        output("c.mp3", now);
        output("d.mp3", now - 1000);
        // Storage permissions are granted before the fragment is added so it can read the folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentFileNew()).commitNow();
        // The "(4)" title proves the scan has finished; until then the list may still be empty.
        TabsTestUtil.waitFor(() -> activity.findViewById(R.id.cv_files_list) != null
                && "(4)".contentEquals(((TextView) activity.findViewById(R.id.tv_title_right)).getText()));
        list = activity.findViewById(R.id.cv_files_list);
    }

    @After
    public void cleanUp() throws Exception {
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
        TabsTestUtil.closeDatabase();
    }

    /**
     * Measures and lays out the list at a fixed 1080×4000 so every row is bound. Without a layout
     * pass, findViewHolderForAdapterPosition returns null.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void outputsAreListedNewestFirstUnderOneHeaderPerDay() {
        // Rows 0 and 2 (c, then b three days earlier) each start a day and carry a header as top
        // decoration; rows 1 and 3 share the day of the row above and get none.
        assertEquals("c.mp3", ((TextView) row(0).findViewById(R.id.audio_name)).getText().toString());
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        assertTrue(manager.getTopDecorationHeight(row(0)) > 0);
        assertEquals(0, manager.getTopDecorationHeight(row(1)));
        assertTrue(manager.getTopDecorationHeight(row(2)) > 0);
        assertEquals(0, manager.getTopDecorationHeight(row(3)));
    }

    /**
     * Reads the bracketed file count from the title, e.g. "(4)".
     */
    private String count() {
        return ((TextView) activity.findViewById(R.id.tv_title_right)).getText().toString();
    }

    @Test
    public void refreshListsNewOutputsAndTapPlaysOne() throws Exception {
        // One second after NOON makes e.mp3 the newest, so it lands at row 0. Its media info gives
        // the player shadow a 3000 ms duration and no preparation delay.
        output("fade/e.mp3", NOON + 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(AppAudioPath.AllFile, "fade/e.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Refresh rescans the folder; the count is polled until it reaches "(5)".
        activity.findViewById(R.id.iv_file_refresh).performClick();
        TabsTestUtil.waitFor(() -> "(5)".equals(count()));

        // Tapping a row opens the player dialog named after the file.
        row(0).performClick();
        View player = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("e.mp3", ((TextView) player.findViewById(R.id.tv_listen_audio_name)).getText().toString());
    }

    @Test
    public void leavingWhileARefreshRunsDoesNotCrash() throws Exception {
        // Starts a refresh and then removes the fragment before the refresh can report back.
        activity.findViewById(R.id.iv_file_refresh).performClick();
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // the refresh waits 500 ms before it scans, then reports back on the main thread
        Thread.sleep(1500);
        // Runs the main-thread work the refresh queued; the test passes if delivering it to the
        // removed fragment throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row's share button opens its more-menu, and item picks an entry in that dialog.
     */
    private void moreMenu(int position, int item) {
        row(position).findViewById(R.id.share).performClick();
        TabsTestUtil.clickInLastDialog(item);
    }

    /**
     * Types into the latest rename dialog and confirms. It is called repeatedly because a refused
     * name leaves the dialog open.
     */
    private void rename(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_edit_threeStyle)).setText(name);
        dialog.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
    }

    @Test
    public void renameRefusesEmptySlashAndTakenNames() {
        // Row 0 is c.mp3. An empty name and a name with a slash get the same refusal toast. "d"
        // clashes with d.mp3 since the extension is kept, so the inline error shows and c.mp3 is
        // untouched.
        moreMenu(0, R.id.ll_dialog_rename);
        rename("");
        assertEquals("请输入有效名称", TabsTestUtil.lastToast());
        rename("x/y");
        assertEquals("请输入有效名称", TabsTestUtil.lastToast());
        rename("d");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_rename_error).getVisibility());
        assertTrue(new File(AppAudioPath.AllFile, "c.mp3").exists());

        // A valid name renames the file, keeping its .mp3 extension, and row 0 shows the new name.
        rename("new name");
        assertFalse(new File(AppAudioPath.AllFile, "c.mp3").exists());
        assertTrue(new File(AppAudioPath.AllFile, "new name.mp3").exists());
        assertEquals("new name.mp3", ((TextView) row(0).findViewById(R.id.audio_name)).getText().toString());
    }

    @Test
    public void deleteOneThenDeleteAll() {
        // Row 1 is d.mp3; deleting it takes the count from (4) to (3).
        moreMenu(1, R.id.ll_dialog_delete);
        TabsTestUtil.clickInLastDialog(R.id.dialog_delete_yes);
        assertFalse(new File(AppAudioPath.AllFile, "d.mp3").exists());
        assertEquals("(3)", count());

        // Delete-all needs a tap and a confirm, and the count is polled until "(0)". The output
        // folder itself stays, empty, and the empty-state view shows.
        TabsTestUtil.tap(activity.findViewById(R.id.iv_file_delete));
        TabsTestUtil.clickInLastDialog(R.id.dialog_delete_yes);
        TabsTestUtil.waitFor(() -> "(0)".equals(count()));
        assertEquals(0, new File(AppAudioPath.AllFile).list().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fg_file_no_music).getVisibility());
        // with no files left there is nothing to delete or refresh
        assertFalse(activity.findViewById(R.id.iv_file_delete).isShown());
    }

    @Test
    public void shareShowLocationAndSetAsRingtone() {
        // Sharing starts a chooser that wraps ACTION_SEND, with the stream URI under the app's
        // file-provider authority.
        moreMenu(0, R.id.ll_dialog_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.jx.jzaudioeditor.fileProvider",
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // The location dialog's message ends with the file name.
        moreMenu(0, R.id.ll_dialog_checkUrl);
        View location = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) location.findViewById(R.id.pay_success_message)).getText().toString().endsWith("c.mp3"));

        // The provider must be registered before the ringtone action runs so its media insert
        // lands there.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // A known timeout is seeded so any change by the ringtone menu would show.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        moreMenu(0, R.id.ll_dialog_setting);
        // the ringtone menu leaves the screen-off timeout alone
        assertEquals(60000, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        // The incoming-call option copies c.mp3 into PhoneRingPath and inserts a media row with
        // that path flagged as a ringtone. The default ringtone URI then ends in the id 1 the
        // provider returned.
        TabsTestUtil.clickInLastDialog(R.id.ll_listen_phone);
        assertEquals("设置来电铃声成功", TabsTestUtil.lastToast());
        File ring = new File(AppAudioPath.PhoneRingPath, "c.mp3");
        assertTrue(ring.exists());
        assertEquals(ring.getAbsolutePath(), MediaStoreProvider.inserted.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(MediaStoreProvider.inserted.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE).toString()
                .endsWith("/audio/media/1"));
    }

    /** The system media list, as far as setting a ringtone uses it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Values of the latest insert. The field is static because Robolectric creates the
         * provider instance, and the test reads them through the class.
         */
        static ContentValues inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = values;
            // Every insert gets id 1, which is why the ringtone URI is expected to end in
            // /audio/media/1.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void editOpensCutOrThePickerWithTheFile() {
        // The power button opens the edit menu. Cut starts CutActivity with the file's path, and
        // mix starts the picker with status 2 and isFileInput set.
        row(0).findViewById(R.id.power).performClick();
        TabsTestUtil.clickInLastDialog(R.id.ll_cut);
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(new File(AppAudioPath.AllFile, "c.mp3").getPath(), cut.getStringExtra("filePath"));

        row(0).findViewById(R.id.power).performClick();
        TabsTestUtil.clickInLastDialog(R.id.ll_mix);
        Intent mix = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioSelectActivity.class.getName(), mix.getComponent().getClassName());
        assertEquals(2, mix.getIntExtra("status", -1));
        assertTrue(mix.getBooleanExtra("isFileInput", false));
    }
}
