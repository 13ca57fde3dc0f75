/*
 * Opens AudioSelectActivity in mode 0 and checks its "音乐库" tab and its data-folder permission
 * prompt. The first test stores a music-app folder row marked as set by the user, holding one
 * file, and waits for the tab to show the server's list of apps. It then checks that the row kept
 * its path and that the file was entered into the audio table and is shown once the row is
 * expanded. The second test follows the apply-permission link through its dialog to a
 * document-tree request.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Collections;

import standin.StandIn;

/**
 * The picker's "音乐库": the music apps' folders as the server lists them, a folder the user set
 * kept, and the audio found in each.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMusicLibraryFragmentTest {
    /**
     * A folder under the app's audio root that the library row points at; it is deleted after each
     * test.
     */
    private final File folder = new File(AppAudioPath.path, "MyKugou");

    @After
    public void cleanUp() throws Exception {
        FileUtils.deleteDirectory(folder);
        TabsTestUtil.closeDatabase();
    }

    @Test
    public void eachMusicAppFolderIsListedWithItsAudio() throws Exception {
        // The StandIn server is started so the tab can load the list of music apps.
        StandIn.start();
        folder.mkdirs();
        assertTrue(new File(folder, "song.mp3").createNewFile());
        AudioDatabase db = AudioDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Row id 9 with setIsSet(1) marks its path as set by the user; the test later checks that
        // path is still there after the server list is loaded.
        MusicInfoBean kugou = new MusicInfoBean(9, "kugou", "酷狗音乐下载的音乐", null, folder.getPath(), 1);
        kugou.setIsSet(1);
        MusicLibDao musicLibDao = db.getMusicLibDao();
        musicLibDao.addAll(Collections.singletonList(kugou));

        AudioSelectActivity activity = Robolectric.buildActivity(AudioSelectActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        // Polls until the tab lists 12 music-app rows (count gives -1 while the list is not
        // ready).
        TabsTestUtil.waitFor(() -> AudioFragmentTest.count(activity, "音乐库", R.id.rv_music_library_list) == 12);
        assertEquals(folder.getPath(), musicLibDao.findAll().get(0).getMusicPath());
        // song.mp3 must be in the audio table exactly once.
        assertEquals(1, db.getAudioDao().findAudio(folder.getPath() + "/song.mp3").size());

        RecyclerView apps = AudioFragmentTest.listOf(activity, "音乐库", R.id.rv_music_library_list);
        // A tall fixed layout gives every row a view holder so the first one can be read.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 6000);
        View first = apps.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView files = first.findViewById(R.id.rv_files_list);
        // The folder's file list starts collapsed.
        assertFalse(files.isShown());
        // a tap on the folder's header opens it
        TabsTestUtil.tap(apps, first.findViewById(R.id.music_library_item));
        assertTrue(files.isShown());
        assertEquals(1, files.getAdapter().getItemCount());
    }

    @Test
    public void androidDataAccessIsAskedForThroughTheDocumentTree() {
        AudioSelectActivity activity = Robolectric.buildActivity(AudioSelectActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        // With a fresh environment holding no granted tree access, the apply link is visible.
        View apply = activity.findViewById(R.id.tv_apply_permission);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        // Confirming the explanation dialog triggers the request.
        TabsTestUtil.clickInLastDialog(R.id.dialog_rightBtn_threeStyle);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // The folder request goes out as ACTION_OPEN_DOCUMENT_TREE with
        // MyApplication.REQUEST_CODE_FOR_DIR as its request code.
        assertEquals(MyApplication.REQUEST_CODE_FOR_DIR, request.requestCode);
    }
}
