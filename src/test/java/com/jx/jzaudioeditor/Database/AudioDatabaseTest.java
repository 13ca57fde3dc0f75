/*
 * Robolectric tests of the AudioDatabase singleton. One stores, looks up and deletes SongBean rows
 * through AudioDao. The other writes a version 1 database file by hand, then opens it through
 * AudioDatabase and checks that the old audio row survived and that the music library table works.
 * TabsTestUtil.closeDatabase runs after each test.
 */
package com.jx.jzaudioeditor.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.TabsTestUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioDatabaseTest {

    @After
    public void closeInstance() throws Exception {
        TabsTestUtil.closeDatabase();
    }

    @Test
    public void songsAreStoredFoundAndDeletedByPath() {
        AudioDao dao = AudioDatabase.getInstance(RuntimeEnvironment.getApplication()).getAudioDao();
        dao.addAll(java.util.Arrays.asList(new SongBean("a.mp3", "/m/a.mp3", 1200, "2024-01-02", 5L),
                new SongBean("b.wav", "/m/b.wav", -1, null, 6L)));
        // Same path /m/a.mp3 as the first song, so this row takes its place: the search below
        // finds one row, with the new name, duration 900 and time 7.
        dao.addAudio(new SongBean("a2.mp3", "/m/a.mp3", 900, "2024-01-03", 7L));

        // The argument carries its own % wildcards around a.mp3.
        List<SongBean> found = dao.findAudio("%a.mp3%");
        assertEquals(1, found.size());
        assertEquals("a2.mp3", found.get(0).getName());
        assertEquals(900, found.get(0).getDuration());
        assertEquals(7L, found.get(0).getTime());
        // Upper-case B.WAV still finds b.wav.
        assertEquals(1, dao.searchFile("B.WAV").size());
        // Two rows, not three: a.mp3 was replaced rather than added.
        assertEquals(2, dao.findAll().size());

        // After this delete only b.wav is left, so the null createTime it was stored with comes
        // back as null.
        dao.deleteSong("/m/a.mp3");
        assertEquals(0, dao.getCount("/m/a.mp3"));
        assertNull(dao.findAll().get(0).getCreateTime());
    }

    @Test
    public void versionOneDatabaseIsMigratedToThree() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is created at the path AudioDatabase opens, before AudioDatabase touches it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("audio_db"), null);
        // The version 1 schema: a single audio table keyed by audioPath.
        old.execSQL("CREATE TABLE `audio` (`audioPath` TEXT NOT NULL, `audioName` TEXT, `duration` INTEGER NOT NULL, `createTime` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`audioPath`))");
        old.execSQL("INSERT INTO audio VALUES ('/m/old.mp3', 'old.mp3', 10, '2020-01-01', 1)");
        // setVersion sets the file's user_version, which SQLite's open helper compares with the
        // expected version to decide on an upgrade.
        old.setVersion(1);
        old.close();

        AudioDatabase db = AudioDatabase.getInstance(app);
        // The old row is still present after the upgrade.
        assertEquals(1, db.getAudioDao().findAll().size());
        // These calls need the music library table, which the version 1 file does not have.
        db.getMusicLibDao().addAll(Collections.singletonList(new MusicInfoBean(9, "kugou", "酷狗", null, "/k", 1)));
        // The update uses id 9, the id given to the bean; the row read back carries the new path
        // and keeps its English name.
        db.getMusicLibDao().updatePathById("/k2", 9, 1);
        MusicInfoBean row = db.getMusicLibDao().findAll().get(0);
        assertEquals("/k2", row.getMusicPath());
        assertEquals("kugou", row.getMusicNameEn());
    }
}
