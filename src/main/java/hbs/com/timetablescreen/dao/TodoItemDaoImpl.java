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

import hbs.com.timetablescreen.model.TodoItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoItemDaoImpl implements TodoItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoItem> __insertionAdapterOfTodoItem;

  // Date columns are stored as epoch millis (TodoDataBase's @TypeConverters).
  private final DateConverter __dateConverter = new DateConverter();

  // Deletion matches on id alone; the other fields of the passed item are not looked at.
  private final EntityDeletionOrUpdateAdapter<TodoItem> __deletionAdapterOfTodoItem;

  private final EntityDeletionOrUpdateAdapter<TodoItem> __updateAdapterOfTodoItem;

  // Shared statement for updateFinishedAt, which changes only finish_at and leaves every other
  // column as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinishedAt;

  // All four statements are built here against the same database, so they share its transactions
  // and the one table they touch.
  public TodoItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoItem = new EntityInsertionAdapter<TodoItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 (the Builder's) into NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `TodoItem` (`title`,`content`,`due_to`,`alarm_time`,`alarm_flag`,`link_timetable_index`,`link_timetable_title`,`category`,`todo_cycle_type`,`make_at`,`finish_at`,`is_finished`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoItem value) {
        // Parameters are bound by position in the column list; a null String is written as SQL
        // NULL because bindString does not accept null.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // A Date the converter maps to null is written as NULL rather than a number; the same
        // pattern repeats for every Date column.
        final Long _tmp = __dateConverter.fromDate(value.getDueTo());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(value.getAlarmTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        final int _tmp_2 = value.getAlarmFlag() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The link index is bound as an integer, whereas TimeTableInfo keeps its index as text.
        stmt.bindLong(6, value.getLinkTimeTableIndex());
        if (value.getTimeTableTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeTableTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        // The cycle type is stored as its raw int with no conversion.
        stmt.bindLong(9, value.getTodoCycleType());
        final Long _tmp_3 = __dateConverter.fromDate(value.getMakeAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.fromDate(value.getFinishAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final int _tmp_5 = value.isFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // A nonzero id passes nullif unchanged, so REPLACE removes the stored row with that id and
        // writes this one in its place.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfTodoItem = new EntityDeletionOrUpdateAdapter<TodoItem>(__db) {
      @Override
      public String createQuery() {
        // The foreign key of TodoHistory cascades this delete to the item's history rows.
        return "DELETE FROM `TodoItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoItem value) {
        // Only the id is bound; an item whose id is absent deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTodoItem = new EntityDeletionOrUpdateAdapter<TodoItem>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, for the row whose id is in parameter 14; an item
        // whose id is not stored updates zero rows and is not inserted, and OR ABORT undoes just
        // this statement on a constraint conflict.
        return "UPDATE OR ABORT `TodoItem` SET `title` = ?,`content` = ?,`due_to` = ?,`alarm_time` = ?,`alarm_flag` = ?,`link_timetable_index` = ?,`link_timetable_title` = ?,`category` = ?,`todo_cycle_type` = ?,`make_at` = ?,`finish_at` = ?,`is_finished` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoItem value) {
        // Positions 1 to 13 must match the insert adapter's order and the SET list above; a change
        // to one column list needs the same change in both bind methods.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final Long _tmp = __dateConverter.fromDate(value.getDueTo());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(value.getAlarmTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2 = value.getAlarmFlag() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getLinkTimeTableIndex());
        if (value.getTimeTableTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeTableTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        stmt.bindLong(9, value.getTodoCycleType());
        final Long _tmp_3 = __dateConverter.fromDate(value.getMakeAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.fromDate(value.getFinishAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final int _tmp_5 = value.isFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        stmt.bindLong(13, value.getId());
        // Parameter 14 is the WHERE key: the row is found by its own id.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFinishedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TodoItem SET finish_at = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertTodoItem(TodoItem todoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the row id SQLite gives the written row, which is the newly
      // assigned id when getId() was 0 and the passed id otherwise.
      long _result = __insertionAdapterOfTodoItem.insertAndReturnId(todoItem);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, which commits since success was already marked.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTodoItem(TodoItem todoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows it deleted; the count is discarded here.
      __deletionAdapterOfTodoItem.handle(todoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTodoItem(TodoItem todoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded too, so an update that matched nothing is not reported.
      __updateAdapterOfTodoItem.handle(todoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFinishedAt(Date finishedAt, long todoItemId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while it is busy; the
    // release in finally must pair with it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinishedAt.acquire();
    int _argIndex = 1;
    // A null finishedAt binds NULL and clears the column for that item.
    final Long _tmp = __dateConverter.fromDate(finishedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, todoItemId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFinishedAt.release(_stmt);
    }
  }

  @Override
  public List<TodoItem> getTodoItemsDueBetween(Date from, Date to) {
    // BETWEEN takes both bounds, compared as the stored millis.
    final String _sql = "Select * FROM TodoItem WHERE due_to BETWEEN ? AND ?";
    // Two parameters, the lower and the upper bound; this query object is released in the finally
    // block after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // For example, bounds converted to 1000 and 5000 select rows whose due_to is 1000, 5000 or
    // anything between; a lower bound above the upper one selects nothing.
    final Long _tmp = __dateConverter.fromDate(from);
    // A null bound makes BETWEEN never true, so the result is empty; rows whose due_to is NULL are
    // never selected either.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.fromDate(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until the cursor is ready; false means the
    // cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name once before the loop, so SELECT * column order does not
      // matter; a missing column throws.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDueTo = CursorUtil.getColumnIndexOrThrow(_cursor, "due_to");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_time");
      final int _cursorIndexOfAlarmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_flag");
      final int _cursorIndexOfLinkTimeTableIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_index");
      final int _cursorIndexOfTimeTableTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "link_timetable_title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfTodoCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_cycle_type");
      final int _cursorIndexOfMakeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "make_at");
      final int _cursorIndexOfFinishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_at");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty range yields an empty list, never null.
      final List<TodoItem> _result = new ArrayList<TodoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoItem _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpDueTo;
        final Long _tmp_2;
        // isNull is checked before getLong because getLong would read NULL as 0, which would then
        // be converted as if it were a stored time.
        if (_cursor.isNull(_cursorIndexOfDueTo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueTo);
        }
        _tmpDueTo = __dateConverter.toDate(_tmp_2);
        final Date _tmpAlarmTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAlarmTime);
        }
        _tmpAlarmTime = __dateConverter.toDate(_tmp_3);
        final boolean _tmpAlarmFlag;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAlarmFlag);
        // Any nonzero value is read as true, matching the 1 or 0 written by the adapters.
        _tmpAlarmFlag = _tmp_4 != 0;
        final int _tmpLinkTimeTableIndex;
        _tmpLinkTimeTableIndex = _cursor.getInt(_cursorIndexOfLinkTimeTableIndex);
        final String _tmpTimeTableTitle;
        _tmpTimeTableTitle = _cursor.getString(_cursorIndexOfTimeTableTitle);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final int _tmpTodoCycleType;
        _tmpTodoCycleType = _cursor.getInt(_cursorIndexOfTodoCycleType);
        final Date _tmpMakeAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMakeAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMakeAt);
        }
        _tmpMakeAt = __dateConverter.toDate(_tmp_5);
        final Date _tmpFinishAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFinishAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfFinishAt);
        }
        _tmpFinishAt = __dateConverter.toDate(_tmp_6);
        final boolean _tmpIsFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_7 != 0;
        final int _tmpId;
        // The id is read as an int even though insertTodoItem returns it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new TodoItem(_tmpTitle,_tmpContent,_tmpDueTo,_tmpAlarmTime,_tmpAlarmFlag,_tmpLinkTimeTableIndex,_tmpTimeTableTitle,_tmpCategory,_tmpTodoCycleType,_tmpMakeAt,_tmpFinishAt,_tmpIsFinished,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
