/*
 * Stores and queries DailyTimePart rows through Room; each row holds start and end text, a timer
 * type, a part count and a finished flag kept as text. Inserts and updates each run in their own
 * transaction, using adapters built once in the constructor. The range read binds two bounds, maps
 * the cursor into new DailyTimePart objects, and closes the cursor before releasing its pooled
 * query. Updates find their row by start_at.
 */
package hbs.com.timetablescreen.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyTimePartDaoImpl implements DailyTimePartDao {
  private final RoomDatabase __db;

  // Built once and reused by every insertDailyTimePart call.
  private final EntityInsertionAdapter<DailyTimePart> __insertionAdapterOfDailyTimePart;

  private final EntityDeletionOrUpdateAdapter<DailyTimePart> __deletionAdapterOfDailyTimePart;

  public DailyTimePartDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyTimePart = new EntityInsertionAdapter<DailyTimePart>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key clash into a delete followed by an insert, so re-inserting a part
        // whose key already exists overwrites that row instead of throwing.
        return "INSERT OR REPLACE INTO `DailyTimePart` (`start_at`,`timer_type`,`end_at`,`part_count`,`is_finished`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyTimePart value) {
        if (value.getStartAt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartAt());
        }
        if (value.getTimerType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerType());
        }
        if (value.getEndAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndAt());
        }
        // part_count comes from a primitive int, so it is always bound as a number and never as
        // NULL, unlike the four text columns.
        stmt.bindLong(4, value.getPartCount());
        if (value.isFinished() == null) {
          stmt.bindNull(5);
        } else {
          // isFinished returns a string, so the flag is bound as text and later read back with
          // getString, not as a boolean.
          stmt.bindString(5, value.isFinished());
        }
      }
    };
    // This adapter holds an UPDATE matched on start_at. updateDailyTimePart runs it through
    // handle().
    this.__deletionAdapterOfDailyTimePart = new EntityDeletionOrUpdateAdapter<DailyTimePart>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DailyTimePart` SET `start_at` = ?,`timer_type` = ?,`end_at` = ?,`part_count` = ?,`is_finished` = ? WHERE `start_at` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyTimePart value) {
        if (value.getStartAt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartAt());
        }
        if (value.getTimerType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerType());
        }
        if (value.getEndAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndAt());
        }
        stmt.bindLong(4, value.getPartCount());
        if (value.isFinished() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isFinished());
        }
        // start_at is bound both as the new value and as the WHERE key, so an update can never
        // change a part's start_at. A part whose start_at matches no row leaves the table
        // untouched and raises no error.
        if (value.getStartAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartAt());
        }
      }
    };
  }

  @Override
  public long insertDailyTimePart(DailyTimePart item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDailyTimePart.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDailyTimePart(DailyTimePart item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here. Under UPDATE
      // OR ABORT a constraint clash throws, so setTransactionSuccessful is skipped and the
      // transaction rolls back.
      __deletionAdapterOfDailyTimePart.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DailyTimePart> getDailyTimePartsBetween(String startDate, String endDate) {
    // Filters on end_at, not start_at: a part is included when its end falls inside the inclusive
    // range, and parts with a NULL end_at never match. Values are compared as text, so the bounds
    // must use the same format as end_at.
    final String _sql = "SELECT * FROM DailyTimePart WHERE end_at >= ? AND end_at <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
      final int _cursorIndexOfTimerType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_type");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
      final int _cursorIndexOfPartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "part_count");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      // Pre-sized to the row count; no match gives an empty list, never null.
      final List<DailyTimePart> _result = new ArrayList<DailyTimePart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTimePart _item;
        final String _tmpStartAt;
        _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
        final String _tmpTimerType;
        _tmpTimerType = _cursor.getString(_cursorIndexOfTimerType);
        final String _tmpEndAt;
        _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
        final int _tmpPartCount;
        _tmpPartCount = _cursor.getInt(_cursorIndexOfPartCount);
        final String _tmpIsFinished;
        _tmpIsFinished = _cursor.getString(_cursorIndexOfIsFinished);
        _item = new DailyTimePart(_tmpStartAt,_tmpTimerType,_tmpEndAt,_tmpPartCount,_tmpIsFinished);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, since the query object goes back to Room's
      // shared pool for reuse.
      _statement.release();
    }
  }
}
