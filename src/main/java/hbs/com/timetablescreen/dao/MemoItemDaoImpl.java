/*
 * Writes and reads memos tied to a timetable entry: each MemoItem row carries the timetable's
 * title and index, the memo text and a creation time. Insert, update and delete each run in their
 * own transaction on the database passed in. The two queries turn cursor rows back into MemoItem
 * objects, converting make_at between Date and Long through the shared converter.
 */
package hbs.com.timetablescreen.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hbs.com.timetablescreen.model.MemoItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoItemDaoImpl implements MemoItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemoItem> __insertionAdapterOfMemoItem;

  // make_at is stored as epoch millis (MemoDataBase's @TypeConverters).
  private final TimestampDateConverter __timestampDateConverter = new TimestampDateConverter();

  private final EntityDeletionOrUpdateAdapter<MemoItem> __updateAdapterOfMemoItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMemoItem;

  public MemoItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter, update adapter and delete statement are built once per DAO and reused by
    // every call.
    this.__insertionAdapterOfMemoItem = new EntityInsertionAdapter<MemoItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id; an existing id aborts.
        return "INSERT OR ABORT INTO `MemoItem` (`id`,`link_timetable_title`,`link_timetable_index`,`content`,`make_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemoItem value) {
        // An id of 0 becomes NULL in the query, so a new memo built with id 0 gets the next free
        // id.
        stmt.bindLong(1, value.getId());
        // Title and content are NOT NULL columns, so binding NULL for either aborts the insert.
        if (value.getTimeTableTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeTableTitle());
        }
        stmt.bindLong(3, value.getLinkTimeTableIndex());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // A null Long from the converter binds NULL, which the NOT NULL make_at column rejects.
        final Long _tmp = __timestampDateConverter.fromDate(value.getMakeAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfMemoItem = new EntityDeletionOrUpdateAdapter<MemoItem>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id to its own value, and finds the row by that same id; OR
        // ABORT rolls back only this statement on a constraint failure.
        return "UPDATE OR ABORT `MemoItem` SET `id` = ?,`link_timetable_title` = ?,`link_timetable_index` = ?,`content` = ?,`make_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemoItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getTimeTableTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeTableTitle());
        }
        stmt.bindLong(3, value.getLinkTimeTableIndex());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        final Long _tmp = __timestampDateConverter.fromDate(value.getMakeAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Parameter 6 is the WHERE id, so a memo whose id matches no row changes nothing and
        // raises no error.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMemoItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // MemoGallery's foreign key cascades this delete to the memo's gallery rows.
        final String _query = "DELETE FROM MemoItem WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertMemoItem(MemoItem memoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, the value that MemoGallery rows reference through memo_id.
      long _result = __insertionAdapterOfMemoItem.insertAndReturnId(memoItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMemoItem(MemoItem memoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is not used here.
      __updateAdapterOfMemoItem.handle(memoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMemoItem(int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemoItem.acquire();
    int _argIndex = 1;
    // position is bound as the id to delete; e.g. 3 removes the memo whose id is 3.
    _stmt.bindLong(_argIndex, position);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next delete can reuse the compiled
      // statement.
      __preparedStmtOfDeleteMemoItem.release(_stmt);
    }
  }

  @Override
  public List<MemoItem> getAllMemoItems() {
    final String _sql = "SELECT * FROM MemoItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads every memo with no ORDER BY, so list order is whatever SQLite returns; an empty table
    // gives an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeTableTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_title");
      final int _cursorIndexOfLinkTimeTableIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_index");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMakeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "make_at");
      final List<MemoItem> _result = new ArrayList<MemoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemoItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeTableTitle;
        _tmpTimeTableTitle = _cursor.getString(_cursorIndexOfTimeTableTitle);
        final int _tmpLinkTimeTableIndex;
        _tmpLinkTimeTableIndex = _cursor.getInt(_cursorIndexOfLinkTimeTableIndex);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpMakeAt;
        final Long _tmp_1;
        // make_at is NOT NULL, but a NULL would still reach the converter as a null Long rather
        // than be read as 0 by getLong.
        if (_cursor.isNull(_cursorIndexOfMakeAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMakeAt);
        }
        _tmpMakeAt = __timestampDateConverter.toDate(_tmp_1);
        // Constructor arguments follow the column order: id, title, index, content, makeAt.
        _item = new MemoItem(_tmpId,_tmpTimeTableTitle,_tmpLinkTimeTableIndex,_tmpContent,_tmpMakeAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemoItem> getMemoItemsByTimetable(String timeTableTitle, int timeTableIndex) {
    final String _sql = "SELECT * FROM MemoItem WHERE link_timetable_title =? AND link_timetable_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null title binds NULL, and since NULL = NULL is never true in SQL, such a call returns an
    // empty list.
    if (timeTableTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeTableTitle);
    }
    _argIndex = 2;
    // Both title and index must match; e.g. title Math with index 2 skips a Math memo stored at
    // index 3.
    _statement.bindLong(_argIndex, timeTableIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeTableTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_title");
      final int _cursorIndexOfLinkTimeTableIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_index");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMakeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "make_at");
      final List<MemoItem> _result = new ArrayList<MemoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemoItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeTableTitle;
        _tmpTimeTableTitle = _cursor.getString(_cursorIndexOfTimeTableTitle);
        final int _tmpLinkTimeTableIndex;
        _tmpLinkTimeTableIndex = _cursor.getInt(_cursorIndexOfLinkTimeTableIndex);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpMakeAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMakeAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMakeAt);
        }
        _tmpMakeAt = __timestampDateConverter.toDate(_tmp_1);
        _item = new MemoItem(_tmpId,_tmpTimeTableTitle,_tmpLinkTimeTableIndex,_tmpContent,_tmpMakeAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
