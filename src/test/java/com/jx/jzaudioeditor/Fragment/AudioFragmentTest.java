/*
 * Checks the row counts of two AudioSelectActivity picker tabs. One song row is added to the audio
 * database and should appear in the "媒体库" tab. One empty file is written under the cut output
 * folder and should appear in "我的文件". Tabs are found by the "name" argument their fragments carry,
 * and waitFor polls because both lists fill in after setup. listOf and count are package-visible
 * so NewMusicLibraryFragmentTest can reuse them.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/**
 * The picker's "媒体库" (the audio table) and "我的文件" (the app's outputs) lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    @After
    public void cleanUp() throws Exception {
        // The output tree and the database are cleared after each test, so files and rows do not
        // carry over into the next one.
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
        TabsTestUtil.closeDatabase();
    }

    /**
     * Returns the list view inside the fragment whose "name" argument matches. It returns null
     * when no such fragment exists or its view is not created yet, and callers poll, so null just
     * means not ready.
     */
    static RecyclerView listOf(AudioSelectActivity activity, String name, int listId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && name.equals(fragment.getArguments().getString("name"))) {
                View root = fragment.getView();
                return root == null ? null : root.findViewById(listId);
            }
        }
        return null;
    }

    static int count(AudioSelectActivity activity, String name, int listId) {
        RecyclerView list = listOf(activity, name, listId);
        // -1 marks a list that is missing or has no adapter yet, so it can never equal an expected
        // count such as 1 or 12.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void mediaLibraryShowsTheAudioTableAndMyFilesTheOutputs() throws Exception {
        AudioDatabase.getInstance(RuntimeEnvironment.getApplication()).getAudioDao().addAll(Collections.singletonList(
                new SongBean("known.mp3", "/music/known.mp3", 1000, "2024-01-01", 1L)));
        // The outputs are cleared before writing one, so "我的文件" should hold exactly the single
        // cut.mp3.
        FileUtils.deleteDirectory(new File(AppAudioPath.AllFile));
        File output = new File(AppAudioPath.cutPath, "cut.mp3");
        output.getParentFile().mkdirs();
        assertTrue(output.createNewFile());

        AudioSelectActivity activity = Robolectric.buildActivity(AudioSelectActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        TabsTestUtil.waitFor(() -> count(activity, "媒体库", R.id.audio_list) == 1
                && count(activity, "我的文件", R.id.audio_list) == 1);
    }
}
