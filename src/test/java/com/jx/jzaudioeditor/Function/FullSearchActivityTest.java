/*
 * Tests for the full search screen, which scans storage for audio files whose names hold the typed
 * word. Real empty files are made under the app's folder, the search button is tapped, and the
 * test waits for the scan to end before reading the result list and the hint. The files' folder is
 * deleted after each test.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FullSearchActivityTest {

    /**
     * Two levels below the app's path, so a match there shows that the scan goes into subfolders.
     */
    private final File folder = new File(AppAudioPath.path, "FullSearchTest/deep");

    @After
    public void cleanUp() throws Exception {
        // Deletes the parent folder, "FullSearchTest", so nothing is left in the app's path.
        FileUtils.deleteDirectory(folder.getParentFile());
        TabsTestUtil.closeDatabase();
    }

    /**
     * Builds a fresh screen on each call, types the word and taps the search button.
     */
    private FullSearchActivity search(String word) {
        FullSearchActivity activity = Robolectric.buildActivity(FullSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_list_search_all)).setText(word);
        TabsTestUtil.tap(activity.findViewById(R.id.tv_click_search_all_btn));
        return activity;
    }

    @Test
    public void storageIsScannedForAudioWhoseNameHoldsTheWord() throws Exception {
        folder.mkdirs();
        // Of the three empty files, only "Find Me.MP3" both holds the word, in other case, and has
        // an audio suffix, also in upper case. The .txt file holds the word, and other.mp3 lacks
        // it.
        assertTrue(new File(folder, "Find Me.MP3").createNewFile());
        assertTrue(new File(folder, "find-me.txt").createNewFile());
        assertTrue(new File(folder, "other.mp3").createNewFile());

        FullSearchActivity activity = search("find");
        TextView button = activity.findViewById(R.id.tv_click_search_all_btn);
        // Waits until the button's text is "搜索", which the test takes as the end of the scan.
        TabsTestUtil.waitFor(() -> "搜索".contentEquals(button.getText()));

        RecyclerView list = activity.findViewById(R.id.rv_search_all_content);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        // The hint starts with the count of songs found, here 1.
        assertTrue(((TextView) activity.findViewById(R.id.tv_searching_hint)).getText().toString().startsWith("共找到1首"));
    }

    @Test
    public void emptyWordIsRefused() {
        // An empty word stops at the toast: the list gets no adapter and stays hidden.
        FullSearchActivity activity = search("");
        assertEquals("输入内容不能为空", TabsTestUtil.lastToast());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_search_all_content)).getAdapter());
        assertFalse(activity.findViewById(R.id.rv_search_all_content).isShown());
    }
}
