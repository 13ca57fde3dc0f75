/*
 * Implements AudioDao on a Room database, with one insertion adapter for adds, two reusable shared
 * statements for deletes and a fresh pooled RoomSQLiteQuery for each read. Each write runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so its change is committed only
 * when no exception is thrown before setTransactionSuccessful. The whole-row reads go through
 * __queryList, which maps columns by name into SongBean, while getCount reads a single integer.
 * Every read and write method asserts, before touching the database, that it is not inside a
 * suspending transaction.
 */
package com.jx.jzaudioeditor.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jx.jzaudioeditor.Bean.SongBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

  /**
   * Every bind index and column name below must agree with the queries in AudioDao and with the
   * audio schema built by AudioDatabase_Impl. The row keeps name, path, duration, createTime and
   * time; the selection and "other" fields of SongBean are not stored.
   */
  public final class AudioDao_Impl implements AudioDao {
    /**
     * The database that runs every statement and owns the transactions the writes open.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused for every add; it compiles the INSERT OR REPLACE
     * and binds a SongBean's five stored fields into it.
     */
    private final EntityInsertionAdapter<SongBean> __insertionAdapterOfSongBean;

    /**
     * Shared statements are compiled once and handed out by acquire; each caller must release the
     * statement in finally so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSong;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AudioDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSongBean = new EntityInsertionAdapter<SongBean>(__db) {
            @Override
            public String createQuery() {
                // audioPath is the primary key, so adding a file that is already listed replaces its row.
                return "INSERT OR REPLACE INTO `audio` (`audioPath`,`audioName`,`duration`,`createTime`,`time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongBean value) {
                // Bind indexes 1 to 5 follow the column list in createQuery: path, name, duration,
                // createTime, time. Null strings are bound with bindNull rather than passed to
                // bindString.
                if (value.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Duration and time are both bound as SQLite integers through bindLong.
                stmt.bindLong(3, value.getDuration());
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                stmt.bindLong(5, value.getTime());
            }
        };
        // The path is bound in deleteSong on each call, so one compiled statement serves every
        // path.
        this.__preparedStmtOfDeleteSong = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from audio where audioPath = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from audio";
                return _query;
            }
        };
    }

    @Override
    public void addAudio(final SongBean data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSongBean.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addAll(final List<SongBean> data) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list, rolled back as a whole if any insert throws.
        __db.beginTransaction();
        try {
            // The adapter inserts the items one after another inside this single transaction, so
            // an empty list commits nothing and one failure rolls back every insert.
            __insertionAdapterOfSongBean.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSong(final String path) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSong.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSong.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<SongBean> searchFile(final String audioName) {
        // LIKE gets the argument as given, with no wildcards added; the caller must include % for
        // a partial match, and for ASCII letters the match ignores case.
        return __queryList("Select * from audio Where audioName like ?", audioName, 1);
    }

    @Override
    public List<SongBean> findAudio(final String path) {
        // Uses LIKE as well, so any % or _ inside the path acts as a wildcard rather than a
        // literal character.
        return __queryList("Select * from audio Where audioPath like ?", path, 1);
    }

    @Override
    public List<SongBean> findAll() {
        // An argument count of 0 means __queryList binds nothing and the null argument is ignored.
        return __queryList("select * from audio", null, 0);
    }

    @Override
    public int getCount(final String path) {
        final String _sql = "Select count(*) from audio Where audioPath like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) yields exactly one row; the 0 branch only covers a cursor that has no first
            // row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query object to Room's pool, so the cursor is closed before
            // the release.
            _statement.release();
        }
    }

    /**
     * Runs a select over the whole audio row with at most one bound argument and maps each row to
     * a SongBean.
     */
    private List<SongBean> __queryList(final String _sql, final String _arg, final int _argCount) {
        // _argCount must match the number of ? in _sql, and only the values 0 and 1 are handled;
        // with 1, a null _arg is bound as SQL NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (_argCount == 1) {
            if (_arg == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, _arg);
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so select * works whatever order the table keeps them
            // in; a missing column throws instead of returning -1.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                final String _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
                // The constructor takes name before path, the reverse of the column order: a row
                // with path /a.mp3, name a and duration 1200 becomes new SongBean("a", "/a.mp3",
                // 1200, createTime, time).
                _result.add(new SongBean(_tmpName, _tmpPath, _cursor.getInt(_cursorIndexOfDuration), _tmpCreateTime, _cursor.getLong(_cursorIndexOfTime)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every stored column is a plain string or number and needs no
     * type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
