/*
 * Reads and writes DailyTime rows, each pairing a whenDay text with a study_time text, through a
 * Room database. Inserts go through one prebuilt insert adapter inside a transaction. Each read
 * acquires a pooled query, binds its arguments in placeholder order, walks the cursor into new
 * DailyTime objects, and in a finally block closes the cursor before releasing the query. Every
 * call blocks the calling thread. Columns are looked up by name, so a missing whenDay or
 * study_time column throws instead of producing wrong data.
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

import hbs.com.timetablescreen.model.DailyTime;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyTimeDaoImpl implements DailyTimeDao {
  // Shared by every method; all statements and transactions in this class run against this
  // database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertDailyTime call.
  private final EntityInsertionAdapter<DailyTime> __insertionAdapterOfDailyTime;

  public DailyTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyTime = new EntityInsertionAdapter<DailyTime>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // deletes that row and inserts this one. If whenDay is such a key, saving the same day
        // twice keeps only the newest study_time instead of throwing.
        return "INSERT OR REPLACE INTO `DailyTime` (`whenDay`,`study_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyTime value) {
        // Placeholders are bound by position in the column order of createQuery: 1 is whenDay and
        // 2 is study_time. A null getter result is stored as SQL NULL, not as an empty string.
        if (value.getWhenDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWhenDay());
        }
        if (value.getStudyTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudyTime());
        }
      }
    };
    // The update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<DailyTime>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DailyTime` SET `whenDay` = ?,`study_time` = ? WHERE `whenDay` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyTime value) {
        if (value.getWhenDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWhenDay());
        }
        if (value.getStudyTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudyTime());
        }
        // whenDay is bound a second time as the WHERE value, so this statement can change
        // study_time for a day but can never move a row to a different day.
        if (value.getWhenDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWhenDay());
        }
      }
    };
  }

  @Override
  public long insertDailyTime(DailyTime dailyTime) {
    // Room's check that throws if this thread is inside a suspending (coroutine) transaction,
    // where a blocking call like this is not permitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite row id of the new row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back, so no partial write survives.
      long _result = __insertionAdapterOfDailyTime.insertAndReturnId(dailyTime);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DailyTime> getAllDailyTimes() {
    final String _sql = "SELECT * FROM DailyTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means no cancellation signal; the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<DailyTime> _result = new ArrayList<DailyTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTime _item;
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _item = new DailyTime(_tmpWhenDay,_tmpStudyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released because release returns the query
      // object to Room's shared pool, where another call may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DailyTime getDailyTimeByDay(String day) {
    // IN with a single placeholder behaves like whenDay = ?. A null day binds NULL, and NULL never
    // compares equal, so it matches no row.
    final String _sql = "SELECT * FROM DailyTime WHERE whenDay IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      final DailyTime _result;
      // Only the first row is used, so if several rows share the day the rest are ignored; with no
      // row the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _result = new DailyTime(_tmpWhenDay,_tmpStudyTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyTime> getDailyTimesByDay(String day) {
    // Same filter as getDailyTimeByDay, but every matching row is returned; no match gives an
    // empty list.
    final String _sql = "SELECT * FROM DailyTime WHERE whenDay IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      final List<DailyTime> _result = new ArrayList<DailyTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTime _item;
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _item = new DailyTime(_tmpWhenDay,_tmpStudyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyTime> getDailyTimesBetween(String startDate, String endDate) {
    // Both bounds are inclusive and compared as text, not as dates, so ordering goes by
    // characters: "10" sorts before "9". The range is chronological only when whenDay uses a
    // fixed-width format with the largest unit first. A null bound makes its comparison NULL, and
    // the query then returns nothing.
    final String _sql = "SELECT * FROM DailyTime WHERE whenDay >= ? AND whenDay <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The index is set explicitly for the second placeholder; binding order must follow the order
    // of the ? marks in _sql.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      final List<DailyTime> _result = new ArrayList<DailyTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTime _item;
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _item = new DailyTime(_tmpWhenDay,_tmpStudyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyTime> getDailyTimesByMonth(String yearMonth) {
    // The argument is used as the LIKE pattern as given, and no wildcard is added here, so the
    // caller must include % (for example a year-month followed by %) to match a prefix. Without a
    // wildcard, LIKE acts as an equality that ignores ASCII case, and any _ in the argument
    // matches any single character.
    final String _sql = "SELECT * FROM DailyTime WHERE whenDay LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      final List<DailyTime> _result = new ArrayList<DailyTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTime _item;
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _item = new DailyTime(_tmpWhenDay,_tmpStudyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyTime> getDailyTimesInRange(String startDate, String endDate) {
    // Runs the same query with the same bindings as getDailyTimesBetween, so both return identical
    // rows for the same bounds.
    final String _sql = "SELECT * FROM DailyTime WHERE whenDay >= ? AND whenDay <= ?";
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
      final int _cursorIndexOfWhenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "whenDay");
      final int _cursorIndexOfStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "study_time");
      final List<DailyTime> _result = new ArrayList<DailyTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyTime _item;
        final String _tmpWhenDay;
        _tmpWhenDay = _cursor.getString(_cursorIndexOfWhenDay);
        final String _tmpStudyTime;
        _tmpStudyTime = _cursor.getString(_cursorIndexOfStudyTime);
        _item = new DailyTime(_tmpWhenDay,_tmpStudyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
