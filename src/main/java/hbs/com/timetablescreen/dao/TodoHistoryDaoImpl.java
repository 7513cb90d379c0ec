package hbs.com.timetablescreen.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hbs.com.timetablescreen.model.TodoHistory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoHistoryDaoImpl implements TodoHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoHistory> __insertionAdapterOfTodoHistory;

  // finish_date is stored as the millis of the start of its day, so days compare by equality.
  private final CalendarConverter __calendarConverter = new CalendarConverter();

  // The single insertion adapter built here compiles its statement once and is reused by every
  // insertTodoHistory call.
  public TodoHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoHistory = new EntityInsertionAdapter<TodoHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a history id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `TodoHistory` (`todo_id`,`is_finished`,`finish_date`,`todo_history_id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoHistory value) {
        stmt.bindLong(1, value.getTodoId());
        // Booleans are stored as 1 or 0; the readers below take any nonzero value as true.
        final int _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1 = __calendarConverter.fromCalendar(value.getFinishedDate());
        // A null Long is written as SQL NULL, and such a row is never returned by the date queries
        // because finish_date = ? is never true for NULL.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // A nonzero id passes nullif unchanged, so REPLACE drops the stored row with that id and
        // writes this one in its place.
        stmt.bindLong(4, value.getHistoryId());
      }
    };
  }

  @Override
  public long insertTodoHistory(TodoHistory todoHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id SQLite reports for the written row, for example the newly assigned one when
      // getHistoryId() was 0.
      long _result = __insertionAdapterOfTodoHistory.insertAndReturnId(todoHistory);
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally block, which commits because success has
      // already been marked.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TodoHistory> getAllTodoHistories() {
    final String _sql = "SELECT * FROM TodoHistory";
    // The query object is released in the finally block after this single run, so it must not be
    // used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfFinishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_history_id");
      final List<TodoHistory> _result = new ArrayList<TodoHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoHistory _item;
        final int _tmpTodoId;
        _tmpTodoId = _cursor.getInt(_cursorIndexOfTodoId);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        final Calendar _tmpFinishedDate;
        final Long _tmp_2;
        // isNull is checked first because getLong would read NULL as 0, which would then be
        // converted as if it were a stored value.
        if (_cursor.isNull(_cursorIndexOfFinishedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishedDate);
        }
        _tmpFinishedDate = __calendarConverter.toCalendar(_tmp_2);
        final int _tmpHistoryId;
        // The history id is read as an int; insertTodoHistory returns the same value as a long.
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        _item = new TodoHistory(_tmpTodoId,_tmpIsFinished,_tmpFinishedDate,_tmpHistoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool only after the cursor that used it is closed.
      _statement.release();
    }
  }

  @Override
  public List<TodoHistory> getTodoHistoriesForToday(Calendar todayCalendar) {
    final String _sql = "SELECT * FROM TodoHistory WHERE finish_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The caller's Calendar goes through the same converter as on insert, so this is an exact
    // comparison of two Long values, not a range.
    final Long _tmp = __calendarConverter.fromCalendar(todayCalendar);
    // A null Calendar, or one the converter maps to null, binds NULL and the query returns an
    // empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfFinishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_history_id");
      final List<TodoHistory> _result = new ArrayList<TodoHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoHistory _item;
        final int _tmpTodoId;
        _tmpTodoId = _cursor.getInt(_cursorIndexOfTodoId);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        final Calendar _tmpFinishedDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishedDate);
        }
        _tmpFinishedDate = __calendarConverter.toCalendar(_tmp_2);
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        _item = new TodoHistory(_tmpTodoId,_tmpIsFinished,_tmpFinishedDate,_tmpHistoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TodoHistory> getTodoHistoriesByDate(int todoId, Calendar calendar) {
    final String _sql = "SELECT * FROM TodoHistory WHERE todo_id = ? AND finish_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todoId);
    _argIndex = 2;
    final Long _tmp = __calendarConverter.fromCalendar(calendar);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfFinishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_history_id");
      final List<TodoHistory> _result = new ArrayList<TodoHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoHistory _item;
        final int _tmpTodoId;
        _tmpTodoId = _cursor.getInt(_cursorIndexOfTodoId);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        final Calendar _tmpFinishedDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishedDate);
        }
        _tmpFinishedDate = __calendarConverter.toCalendar(_tmp_2);
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        _item = new TodoHistory(_tmpTodoId,_tmpIsFinished,_tmpFinishedDate,_tmpHistoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
