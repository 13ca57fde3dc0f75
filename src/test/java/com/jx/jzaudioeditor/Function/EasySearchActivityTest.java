/*
 * Tests for the quick search screen under Robolectric. Songs go into the app's database, the
 * screen is built, and a word is typed into its box and submitted either by an Enter key press or
 * by the keyboard's search action. Each test then checks the result list, the link to the full
 * search and the toast. The database the tests share is closed after each one.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EasySearchActivityTest {

    /**
     * Runs after every test so the next test does not find the previous test's database still
     * open.
     */
    @After
    public void closeDatabase() throws Exception {
        TabsTestUtil.closeDatabase();
    }

    /**
     * Sends only a key-down Enter event and no matching key-up. Every search in these tests goes
     * through this one press.
     */
    private void search(EasySearchActivity activity, String word) {
        android.widget.EditText editText = activity.findViewById(R.id.et_list_search);
        editText.setText(word);
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchFindsSongsByPathInTheDatabase() {
        // Two rows go in, and only the first path holds "rain", written "Rain". The count of 1 at
        // the first search shows that the match ignores case and skips the other song.
        AudioDatabase.getInstance(RuntimeEnvironment.getApplication()).getAudioDao().addAll(Arrays.asList(
                new SongBean("Rain Song.mp3", "/music/Rain Song.mp3", 1000, "2024-01-01", 1L),
                new SongBean("sun.wav", "/music/sun.wav", 1000, "2024-01-01", 2L)));
        EasySearchActivity activity = Robolectric.buildActivity(EasySearchActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.searchContent);
        View fullSearch = activity.findViewById(R.id.tv_hint_2);
        // A hit fills the adapter with the one matching song, shows the list and hides the
        // full-search link.
        search(activity, "rain");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        assertFalse(fullSearch.isShown());

        // A word that matches nothing hides the list. The link, tapped then, must start
        // FullSearchActivity for a result.
        search(activity, "nothing");
        assertFalse(list.isShown());
        TabsTestUtil.tap(fullSearch);
        assertEquals(FullSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void emptyWordIsRefused() {
        EasySearchActivity activity = Robolectric.buildActivity(EasySearchActivity.class).setup().get();
        // With an empty word the screen only shows the toast. The adapter stays null, so no list
        // was ever built.
        search(activity, "");
        assertEquals("输入内容不能为空", TabsTestUtil.lastToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.searchContent)).getAdapter());
    }

    @Test
    public void softKeyboardSearchKeySearches() {
        AudioDatabase.getInstance(RuntimeEnvironment.getApplication()).getAudioDao().addAll(Arrays.asList(
                new SongBean("Rain Song.mp3", "/music/Rain Song.mp3", 1000, "2024-01-01", 1L)));
        EasySearchActivity activity = Robolectric.buildActivity(EasySearchActivity.class).setup().get();
        EditText editText = activity.findViewById(R.id.et_list_search);
        editText.setText("rain");
        // the keyboard's search key comes without a key event
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same single hit as with Enter, which shows both ways of submitting lead to one
        // search.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.searchContent)).getAdapter().getItemCount());
    }
}
