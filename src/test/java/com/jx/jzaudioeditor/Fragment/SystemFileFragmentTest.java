/*
 * Drives the audio picker's storage tab under Robolectric against a real folder under the app's
 * audio path. The first test puts an mp3 and a txt file in that folder. It opens the folder from
 * the root listing, picks the audio file, and then goes back up to the root. The row helper forces
 * a measure and layout pass so that view holders exist before they are looked up. The folder field
 * is shared by both tests and is deleted after each one, together with closing the database, so
 * later listings never see it. The second test rebuilds the activity and checks that storage is
 * listed again.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.adapter.FileItemAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * The picker's "手机存储": browsing storage folders and picking a file in one.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemFileFragmentTest {
    /**
     * The first test expects this folder as row 0 of the root listing, and it is deleted after
     * every test.
     */
    private final File folder = new File(AppAudioPath.path, "AAA Browse");

    @After
    public void cleanUp() throws Exception {
        // Removing the folder after each test keeps it out of listings made by later tests,
        // whether or not the test created files in it.
        FileUtils.deleteDirectory(folder);
        TabsTestUtil.closeDatabase();
    }

    /**
     * Without a measure and layout pass, findViewHolderForAdapterPosition finds no holder and the
     * call below fails with a null pointer. The exact 1080 by 4000 pixel specs give the list a
     * fixed size to lay out its rows in.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void foldersOpenAndAnAudioFileInOneIsPicked() throws Exception {
        // Two files are written so the folder view can be checked to list only the audio one: the
        // later wait expects exactly one row.
        folder.mkdirs();
        Files.write(new File(folder, "tune.mp3").toPath(), new byte[16]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[16]);

        AudioSelectActivity activity = Robolectric.buildActivity(AudioSelectActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        TabsTestUtil.waitFor(() -> AudioFragmentTest.count(activity, "手机存储", R.id.rv_file_show) > 0);
        RecyclerView files = AudioFragmentTest.listOf(activity, "手机存储", R.id.rv_file_show);
        View first = row(files, 0);
        // At the root, a folder row shows its name on the folder button, hides the selection icon,
        // and the up button is hidden.
        assertEquals("AAA Browse", ((TextView) first.findViewById(R.id.children_file_btn)).getText().toString());
        assertFalse(first.findViewById(R.id.iv_file_select).isShown());
        View up = activity.findViewById(R.id.back_parent_file_btn);
        assertFalse(up.isShown());

        first.performClick();
        // the folder is read on a worker; until the main thread hands it over, the list binds the root
        Thread.sleep(500);
        // Creating and binding a fresh holder reads the adapter's current data without a layout
        // pass. Row 0 still naming the folder shows the list has not switched yet.
        FileItemAdapter adapter = (FileItemAdapter) files.getAdapter();
        FileItemAdapter.FileItemViewHolder shown = adapter.createViewHolder(files, 0);
        adapter.bindViewHolder(shown, 0);
        assertEquals("AAA Browse", ((TextView) shown.itemView.findViewById(R.id.children_file_btn)).getText().toString());
        View loading = activity.findViewById(R.id.fg_file_loading);
        // The item count of 1 also confirms that the txt file is left out of the folder view.
        TabsTestUtil.waitFor(() -> loading.getVisibility() == View.GONE && files.getAdapter().getItemCount() == 1);
        View tune = row(files, 0);
        assertEquals("tune.mp3", ((TextView) tune.findViewById(R.id.music_file)).getText().toString());
        // A file row hides the folder button. Clicking it stores the file as the picked song in
        // the APPSelectData singleton, and its path is compared there.
        assertFalse(tune.findViewById(R.id.children_file_btn).isShown());
        tune.performClick();
        assertEquals(new File(folder, "tune.mp3").getPath(), APPSelectData.getInstance().getSong().getPath());

        // Inside a folder the up button is shown. Pressing it reloads the root, where the browse
        // folder is again the first row.
        assertTrue(up.isShown());
        up.performClick();
        TabsTestUtil.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("AAA Browse", ((TextView) row(files, 0).findViewById(R.id.children_file_btn)).getText().toString());
    }

    @Test
    public void storageIsListedAgainAfterARotation() {
        folder.mkdirs();
        ActivityController<AudioSelectActivity> picker = Robolectric.buildActivity(AudioSelectActivity.class,
                new Intent().putExtra("status", 0)).setup();
        // recreate rebuilds the activity as a configuration change would. Rows appearing
        // afterwards show the tab reloads its listing after the rebuild.
        picker.recreate();
        TabsTestUtil.waitFor(() -> AudioFragmentTest.count(picker.get(), "手机存储", R.id.rv_file_show) > 0);
    }
}
