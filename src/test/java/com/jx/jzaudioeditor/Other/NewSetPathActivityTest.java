/*
 * Checks the music-folder screen against the Room database: two music-app rows are inserted, the
 * first list item is given a folder through the system folder picker, and the reset button brings
 * the stored paths back to the ones the server lists. The picker result is fed in by hand through
 * receiveResult, and the reset runs asynchronously, so the test waits for its toast before reading
 * the database again. The database is closed after each test so the next one opens a new instance.
 */
package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.StandIn;

/**
 * Setting a music app's folder, and resetting all folders to what the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSetPathActivityTest {

    @After
    public void closeDatabase() throws Exception {
        TabsTestUtil.closeDatabase();
    }

    @Test
    public void aChosenFolderIsStoredAndResetRestoresTheServersOne() {
        StandIn.start();
        MusicLibDao dao = AudioDatabase.getInstance(RuntimeEnvironment.getApplication()).getMusicLibDao();
        // The rows start with made-up "/old/..." paths so both the chosen folder and the server's
        // reset value are visibly different from the starting data.
        dao.addAll(Arrays.asList(new MusicInfoBean(10, "kugou_Concept", "酷狗概念版", new byte[1], "/old/kg", 2),
                new MusicInfoBean(9, "kugou", "酷狗", new byte[1], "/old/kugou", 1)));
        NewSetPathActivity activity = Robolectric.buildActivity(NewSetPathActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_musicPath);
        // Exact 1080×2000 specs give the list a real size, so the item at position 0 gets a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        assertEquals(9, request.requestCode);
        // "primary%3AMusic%2FMine" decodes to "primary:Music/Mine"; the primary volume maps to
        // /storage/emulated/0, giving "/storage/emulated/0/Music/Mine".
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic%2FMine")));
        MusicInfoBean kugou = dao.findAudio("酷狗").get(0);
        assertEquals("/storage/emulated/0/Music/Mine", kugou.getMusicPath());
        // isSet 1 marks the folder as chosen by the user.
        assertEquals(1, kugou.getIsSet());

        activity.findViewById(R.id.tv_reset).performClick();
        TabsTestUtil.clickInLastDialog(R.id.dialog_leftBtn_threeStyle);
        // Reset fetches the list from the server, so the test waits for the success toast before
        // reading the database.
        TabsTestUtil.waitFor(() -> "重置成功".equals(TabsTestUtil.lastToast()));
        kugou = dao.findAudio("酷狗").get(0);
        assertEquals("/storage/emulated/0/Download/kgmusic/download", kugou.getMusicPath());
        // After reset the path is the server's default and isSet goes back to 0.
        assertEquals(0, kugou.getIsSet());
    }
}
