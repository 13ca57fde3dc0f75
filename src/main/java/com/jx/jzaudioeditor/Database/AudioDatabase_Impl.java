/*
 * Implements the Room database at schema version 3 with two tables, `audio` and `music_lib_table`.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates or drops both tables, stamps the
 * identity hash, forwards lifecycle events to the registered callbacks and checks the on-disk
 * columns against the lists written here. The same two table names feed the invalidation tracker
 * and clearAllTables, so a new table has to be added in all of these places. The two DAOs are
 * created lazily, once per database object, and shared by all callers.
 */
package com.jx.jzaudioeditor.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Dao.AudioDao_Impl;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Dao.MusicLibDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AudioDatabase, found by Room.databaseBuilder under this name. The tables
 * created here must match what the migrations in AudioDatabase build, and onValidateSchema checks
 * that after every create or upgrade.
 */
public final class AudioDatabase_Impl extends AudioDatabase {
    /**
     * Null until the first getAudioDao call; volatile so the unlocked first read there sees a
     * fully built instance from another thread.
     */
    private volatile AudioDao _audioDao;

    private volatile MusicLibDao _musicLibDao;

    /**
     * Written into room_master_table by createAllTables and passed to RoomOpenHelper, which
     * compares it with the value stored in an existing database when opening.
     */
    private static final String IDENTITY_HASH = "7d1f2c0a9b3e4f5a6c7d8e9f0a1b2c3d";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version that RoomOpenHelper compares with the database's stored
        // version to decide between create, migrate or open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column names, types, NOT NULL flags and primary key here must agree with the
                // `_columnsAudio` entries below, or validation fails right after creation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`audioPath` TEXT NOT NULL, `audioName` TEXT, `duration` INTEGER NOT NULL, `createTime` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`audioPath`))");
                // Must agree column for column with `_columnsMusicLibTable` below; `id` is the
                // single primary-key column there too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `music_lib_table` (`id` INTEGER NOT NULL DEFAULT 0, `musicName` TEXT, `musicImg` BLOB, `musicPath` TEXT, `sort` INTEGER NOT NULL DEFAULT 0, `isSet` INTEGER NOT NULL DEFAULT 0, `musicNameEn` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed key of the identity row; OR REPLACE makes a repeated run
                // overwrite it instead of failing on the duplicate key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before the callbacks' onDestructiveMigration runs, so
                // those callbacks see an emptied schema.
                _db.execSQL("DROP TABLE IF EXISTS `audio`");
                _db.execSQL("DROP TABLE IF EXISTS `music_lib_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the invalidation tracker starts and before user callbacks run, so
                // both already work against this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, NOT NULL, primary-key position (1 for the key
                // column, 0 otherwise) and default value; for example `audioPath` is TEXT, NOT
                // NULL, key position 1.
                final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(5);
                _columnsAudio.put("audioPath", new TableInfo.Column("audioPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audioName", new TableInfo.Column("audioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAudio = TableInfo.read(_db, "audio");
                // A mismatch returns false with the expected and found descriptions, which
                // RoomOpenHelper turns into a failure to open the database.
                if (! _infoAudio.equals(_existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "audio(com.jx.jzaudioeditor.Bean.SongBean).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // Same columns as MIGRATION_1_2 plus musicNameEn from MIGRATION_2_3.
                final HashMap<String, TableInfo.Column> _columnsMusicLibTable = new HashMap<String, TableInfo.Column>(7);
                // The map is keyed by column name, so insertion order here does not have to follow
                // the CREATE TABLE order.
                _columnsMusicLibTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("musicNameEn", new TableInfo.Column("musicNameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("musicName", new TableInfo.Column("musicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("musicImg", new TableInfo.Column("musicImg", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("musicPath", new TableInfo.Column("musicPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicLibTable.put("isSet", new TableInfo.Column("isSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoMusicLibTable = new TableInfo("music_lib_table", _columnsMusicLibTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingMusicLibTable = TableInfo.read(_db, "music_lib_table");
                if (! _infoMusicLibTable.equals(_existingMusicLibTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "music_lib_table(com.jx.jzaudioeditor.Bean.MusicInfoBean).\n"
                            + " Expected:\n" + _infoMusicLibTable + "\n"
                            + " Found:\n" + _existingMusicLibTable);
                }
                // Reached only when both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views; changes to these two named tables are what observers get
        // notified about.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio","music_lib_table");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread, because the deletes below and the VACUUM can take a while.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so a failure in either delete leaves
            // both untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `audio`");
            _db.execSQL("DELETE FROM `music_lib_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints after the transaction ends so the deletions reach the main database
            // file; VACUUM then runs only when no outer transaction is open, since SQLite refuses
            // VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists, for each DAO interface, the type converters its generated implementation
        // requires.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AudioDao.class, AudioDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MusicLibDao.class, MusicLibDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AudioDao getAudioDao() {
        // Fast path: once set, the DAO is returned without taking the lock.
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock so two threads that both saw null still create only one
                // AudioDao_Impl.
                if(_audioDao == null) {
                    _audioDao = new AudioDao_Impl(this);
                }
                return _audioDao;
            }
        }
    }

    @Override
    public MusicLibDao getMusicLibDao() {
        if (_musicLibDao != null) {
            return _musicLibDao;
        } else {
            synchronized(this) {
                // Same double-checked creation as getAudioDao, guarded by the same lock on this
                // database object.
                if(_musicLibDao == null) {
                    _musicLibDao = new MusicLibDao_Impl(this);
                }
                return _musicLibDao;
            }
        }
    }
}
