/*
 * Implements MusicLibDao against a RoomDatabase by binding SQL arguments explicitly. Writes share
 * one shape: a suspending-transaction guard, argument binding, then the statement run inside a
 * transaction that commits only if it returns normally, and any cached statement released
 * afterwards. Reads take a pooled RoomSQLiteQuery, run it through DBUtil, map each cursor row to a
 * MusicInfoBean by column name, and close the cursor and release the query in finally. The
 * insertion adapter and the three reusable write statements are built once in the constructor and
 * kept for the life of the object.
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

import com.jx.jzaudioeditor.Bean.MusicInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

  public final class MusicLibDao_Impl implements MusicLibDao {
    /**
     * Database every statement is compiled against and whose transactions wrap each write.
     */
    private final RoomDatabase __db;

    /**
     * Turns each MusicInfoBean into one INSERT OR REPLACE, reused for every row of a batch.
     */
    private final EntityInsertionAdapter<MusicInfoBean> __insertionAdapterOfMusicInfoBean;

    /**
     * Cached compiled statements are acquired per call and released after the transaction ends so
     * the next call can reuse them.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteInfo;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePathById;

    /**
     * Objects are built eagerly here, but each statement is only compiled when a method first
     * acquires it.
     */
    public MusicLibDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMusicInfoBean = new EntityInsertionAdapter<MusicInfoBean>(__db) {
            @Override
            public String createQuery() {
                // Columns are named explicitly, so column order in the table does not matter;
                // because id is bound rather than left null, a row with an existing id is
                // replaced, and two beans with id 5 in one batch leave only the second.
                return "INSERT OR REPLACE INTO `music_lib_table` (`id`,`musicNameEn`,`musicName`,`musicImg`,`musicPath`,`sort`,`isSet`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MusicInfoBean value) {
                // Placeholders are 1-based and follow the column list: 1 id, 2 musicNameEn, 3
                // musicName, 4 musicImg, 5 musicPath, 6 sort, 7 isSet.
                stmt.bindLong(1, value.getId());
                // Reference fields are checked because bindString and bindBlob reject null;
                // bindNull stores SQL NULL instead.
                if (value.getMusicNameEn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMusicNameEn());
                }
                if (value.getMusicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMusicName());
                }
                if (value.getMusicImg() == null) {
                    stmt.bindNull(4);
                } else {
                    // The image bytes are stored unchanged as a BLOB.
                    stmt.bindBlob(4, value.getMusicImg());
                }
                if (value.getMusicPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMusicPath());
                }
                // sort and isSet are bound as numbers with no null check.
                stmt.bindLong(6, value.getSort());
                stmt.bindLong(7, value.getIsSet());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from music_lib_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from music_lib_table where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update music_lib_table set musicPath = ?, isSet = ? where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void addAll(final List<MusicInfoBean> data) {
        // Room guard that fails when a suspending transaction is open but not held by this thread,
        // so this blocking write cannot run outside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any row throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the entire batch; an empty list writes
            // nothing.
            __insertionAdapterOfMusicInfoBean.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, committing only when the transaction was marked
            // successful.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the try so the finally block always has a statement to hand back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the cached statement is free for the next call
            // even when the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteInfo(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInfo.acquire();
        // The only placeholder is id; an id with no row deletes nothing and raises no error.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteInfo.release(_stmt);
        }
    }

    @Override
    public void updatePathById(final String path, final int id, final int set) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePathById.acquire();
        int _argIndex = 1;
        // A null path stores NULL in musicPath.
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        // Slots follow SQL order, not parameter order: path is 1, set is 2, id is 3, so
        // updatePathById("a.mp3", 7, 1) sets musicPath to a.mp3 and isSet to 1 on row 7.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, set);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePathById.release(_stmt);
        }
    }

    @Override
    public List<MusicInfoBean> findAudio(final String musicName) {
        // LIKE with the caller's pattern, so callers add % for partial matches; a null name binds
        // NULL and returns no rows.
        final String _sql = "Select * from music_lib_table where musicName like ?";
        // Pooled query sized for one argument; released in finally so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (musicName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, musicName);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read in place rather than copied; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, because positions can differ
            // between a table upgraded by migration (musicNameEn appended last) and a fresh one; a
            // missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMusicNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNameEn");
            final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
            final int _cursorIndexOfMusicImg = CursorUtil.getColumnIndexOrThrow(_cursor, "musicImg");
            final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "musicPath");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSet");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MusicInfoBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpMusicNameEn;
                if (_cursor.isNull(_cursorIndexOfMusicNameEn)) {
                    _tmpMusicNameEn = null;
                } else {
                    _tmpMusicNameEn = _cursor.getString(_cursorIndexOfMusicNameEn);
                }
                final String _tmpMusicName;
                if (_cursor.isNull(_cursorIndexOfMusicName)) {
                    _tmpMusicName = null;
                } else {
                    _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
                }
                final byte[] _tmpMusicImg;
                if (_cursor.isNull(_cursorIndexOfMusicImg)) {
                    _tmpMusicImg = null;
                } else {
                    _tmpMusicImg = _cursor.getBlob(_cursorIndexOfMusicImg);
                }
                final String _tmpMusicPath;
                if (_cursor.isNull(_cursorIndexOfMusicPath)) {
                    _tmpMusicPath = null;
                } else {
                    _tmpMusicPath = _cursor.getString(_cursorIndexOfMusicPath);
                }
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                // The constructor takes six fields; isSet is applied afterwards through its
                // setter.
                _item = new MusicInfoBean(_tmpId,_tmpMusicNameEn,_tmpMusicName,_tmpMusicImg,_tmpMusicPath,_tmpSort);
                final int _tmpIsSet;
                _tmpIsSet = _cursor.getInt(_cursorIndexOfIsSet);
                _item.setIsSet(_tmpIsSet);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getSameCount(final String musicName) {
        final String _sql = "select count(*) from music_lib_table where musicName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (musicName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, musicName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row, so the else branch only guards an empty cursor; for
            // example a count of 3 returns 3, and no match returns 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MusicInfoBean> findAll() {
        final String _sql = "select * from music_lib_table";
        // No arguments, so the pooled query needs zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMusicNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNameEn");
            final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
            final int _cursorIndexOfMusicImg = CursorUtil.getColumnIndexOrThrow(_cursor, "musicImg");
            final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "musicPath");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSet");
            final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
            // Same row mapping as findAudio, over every row in whatever order SQLite returns them,
            // since the query has no ORDER BY.
            while(_cursor.moveToNext()) {
                final MusicInfoBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpMusicNameEn;
                if (_cursor.isNull(_cursorIndexOfMusicNameEn)) {
                    _tmpMusicNameEn = null;
                } else {
                    _tmpMusicNameEn = _cursor.getString(_cursorIndexOfMusicNameEn);
                }
                final String _tmpMusicName;
                if (_cursor.isNull(_cursorIndexOfMusicName)) {
                    _tmpMusicName = null;
                } else {
                    _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
                }
                final byte[] _tmpMusicImg;
                if (_cursor.isNull(_cursorIndexOfMusicImg)) {
                    _tmpMusicImg = null;
                } else {
                    _tmpMusicImg = _cursor.getBlob(_cursorIndexOfMusicImg);
                }
                final String _tmpMusicPath;
                if (_cursor.isNull(_cursorIndexOfMusicPath)) {
                    _tmpMusicPath = null;
                } else {
                    _tmpMusicPath = _cursor.getString(_cursorIndexOfMusicPath);
                }
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item = new MusicInfoBean(_tmpId,_tmpMusicNameEn,_tmpMusicName,_tmpMusicImg,_tmpMusicPath,_tmpSort);
                final int _tmpIsSet;
                _tmpIsSet = _cursor.getInt(_cursorIndexOfIsSet);
                _item.setIsSet(_tmpIsSet);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no type converters are needed, as every field maps to a built-in SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
