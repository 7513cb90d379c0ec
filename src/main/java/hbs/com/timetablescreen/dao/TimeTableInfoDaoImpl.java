/*
 * Keeps TimeTableInfo rows in a Room database. The constructor builds one insert adapter, one
 * update adapter and one shared delete statement on the same RoomDatabase, and each write method
 * runs its statement inside a transaction of its own. A write is committed only when the statement
 * returns normally; if it throws, endTransaction in the finally block rolls it back. Reads go the
 * other way through getAllTimeTableInfos, which maps each row's five text columns into a
 * TimeTableInfo and hands the list out through an RxJava Flowable rather than returning it
 * directly.
 */
package hbs.com.timetablescreen.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hbs.com.timetablescreen.model.TimeTableInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeTableInfoDaoImpl implements TimeTableInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeTableInfo> __insertionAdapterOfTimeTableInfo;

  private final EntityDeletionOrUpdateAdapter<TimeTableInfo> __updateAdapterOfTimeTableInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeTableInfo;

  // Each adapter holds one compiled statement that is reused across calls rather than prepared per
  // call.
  public TimeTableInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeTableInfo = new EntityInsertionAdapter<TimeTableInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a stored row with the same index as it is.
        return "INSERT OR IGNORE INTO `TimeTableInfo` (`index`,`name`,`title`,`thumbnail`,`lastModified`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableInfo value) {
        // Parameters are bound by position in the order of the column list; a null field is
        // written as SQL NULL because bindString does not accept null.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIndex());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastModified());
        }
      }
    };
    this.__updateAdapterOfTimeTableInfo = new EntityDeletionOrUpdateAdapter<TimeTableInfo>(__db) {
      @Override
      public String createQuery() {
        // The row is located by the index in parameter 6 and every column, index included, is
        // rewritten; an object whose index matches no row changes nothing, and OR ABORT undoes
        // only this statement on a constraint conflict.
        return "UPDATE OR ABORT `TimeTableInfo` SET `index` = ?,`name` = ?,`title` = ?,`thumbnail` = ?,`lastModified` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableInfo value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIndex());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastModified());
        }
        // The WHERE clause compares with =, so an object whose index is null matches no row and is
        // never updated.
        if (value.getIndex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIndex());
        }
      }
    };
    this.__preparedStmtOfDeleteTimeTableInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The int is bound as a number; the TEXT column's affinity makes 3 match the stored "3".
        final String _query = "DELETE FROM TimeTableInfo WHERE `index` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimeTableInfo(TimeTableInfo timeTableInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeTableInfo.insert(timeTableInfo);
      // Success is marked only after the insert returns, so an exception skips this line and the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimeTableInfo(TimeTableInfo timeTableInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped, so an update that found no
      // row looks the same to the caller as one that did.
      __updateAdapterOfTimeTableInfo.handle(timeTableInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeTableInfo(int timeTableInfoIndex) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while it is in use
    // elsewhere; the release in finally must follow every acquire so the next delete can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeTableInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeTableInfoIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeTableInfo.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TimeTableInfo>> getAllTimeTableInfos() {
    final String _sql = "SELECT * FROM TimeTableInfo";
    // The query object is kept for the Flowable's whole life because the callable below
    // re-executes it on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on Room's query executor and again each time the TimeTableInfo table is
    // invalidated by a write through this database.
    return RxRoom.createFlowable(__db, new String[]{"TimeTableInfo"}, new Callable<List<TimeTableInfo>>() {
      @Override
      public List<TimeTableInfo> call() {
        // false means the cursor is read directly rather than copied into memory first, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name on every run, so the mapping does not depend on the
          // column order of SELECT *; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          // An empty table yields an empty list, never null.
          final List<TimeTableInfo> _result = new ArrayList<TimeTableInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeTableInfo _item;
            final String _tmpIndex;
            _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            // getString returns null for a NULL column, so fields written as NULL by the adapters
            // come back as null.
            _item = new TimeTableInfo(_tmpIndex,_tmpName,_tmpTitle,_tmpThumbnail,_tmpLastModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws; the query object itself is not released
          // here.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
