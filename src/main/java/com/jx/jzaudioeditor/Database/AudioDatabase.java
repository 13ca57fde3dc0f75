/*
 * Defines the Room database for the audio and music_lib_table tables at schema version 3 and hands
 * out one shared instance, built lazily with both migrations.
 */
package com.jx.jzaudioeditor.Database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Dao.MusicLibDao;

@Database(entities = {SongBean.class, MusicInfoBean.class},version = 3,exportSchema = false)
public abstract class AudioDatabase extends RoomDatabase {
    public abstract AudioDao getAudioDao();
    public abstract MusicLibDao getMusicLibDao();

    private static final String DATABASE_NAME = "audio_db";

    // volatile so a thread that sees a non-null reference also sees the fully built database.
    private static volatile AudioDatabase instance;

    public static AudioDatabase getInstance(final Context context){

        // The unlocked check skips locking once built; the locked recheck stops two racing threads
        // from each building a database.
        if (instance == null){
            synchronized (AudioDatabase.class){
                if (instance == null){
                    // The application context keeps the singleton from holding a shorter-lived
                    // context; a version-1 file runs MIGRATION_1_2 then MIGRATION_2_3, and a start
                    // version with no migration path throws, since no destructive fallback is set.
                    instance = Room.databaseBuilder(context.getApplicationContext(),AudioDatabase.class,DATABASE_NAME)
                            .allowMainThreadQueries()//允许在主线程中执行数据库操作
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .build();
                }
            }
        }
        return instance;
    }

// 在1=>2时 新建了库表 music_lib_table
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE music_lib_table" +
                            "(id INTEGER NOT NULL DEFAULT 0, " +
                            "musicName TEXT , " +
                            "musicImg BLOB , " +
                            "musicPath TEXT ," +
                            "sort INTEGER NOT NULL DEFAULT 0, " +
                            "isSet INTEGER NOT NULL DEFAULT 0 ," +
                            "PRIMARY KEY(id))"
            );
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The new column is nullable, so existing rows read NULL for musicNameEn.
            database.execSQL("ALTER TABLE music_lib_table ADD COLUMN musicNameEn TEXT");
        }
    };
}
