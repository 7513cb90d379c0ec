/*
 * Persists DetailedAlarm rows and streams them back as an RxJava Observable; each row ties an
 * alarm index, time, power and sound number to a timetable index and name. Insert and update use
 * entity adapters, delete uses a shared prepared statement, and each of these runs in its own
 * transaction. The read binds the timetable filters once and hands Room a Callable. Room reruns
 * that Callable whenever the DetailedAlarm table changes, emitting a fresh list each time.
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

import hbs.com.timetablescreen.model.DetailedAlarm;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailedAlarmDaoImpl implements DetailedAlarmDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DetailedAlarm> __insertionAdapterOfDetailedAlarm;

  // One compiled DELETE reused across calls; each caller acquires it, binds, executes, and then
  // releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarm;

  private final EntityDeletionOrUpdateAdapter<DetailedAlarm> __deletionAdapterOfDetailedAlarm;

  public DetailedAlarmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailedAlarm = new EntityInsertionAdapter<DetailedAlarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an alarmIndex of 0 as NULL and any other value unchanged. OR ABORT
        // makes a key or constraint clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `DetailedAlarm` (`timetable_index`,`timetable_name`,`alarmPower`,`alarmTime`,`alarm_index`,`sound_number`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailedAlarm value) {
        stmt.bindLong(1, value.getTimetableIndex());
        if (value.getTimetableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimetableName());
        }
        stmt.bindLong(3, value.getAlarmPower());
        stmt.bindLong(4, value.getAlarmTime());
        stmt.bindLong(5, value.getAlarmIndex());
        stmt.bindLong(6, value.getSoundNumber());
      }
    };
    this.__preparedStmtOfDeleteAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DetailedAlarm WHERE alarm_index =?";
        return _query;
      }
    };
    this.__deletionAdapterOfDetailedAlarm = new EntityDeletionOrUpdateAdapter<DetailedAlarm>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DetailedAlarm` SET `timetable_index` = ?,`timetable_name` = ?,`alarmPower` = ?,`alarmTime` = ?,`alarm_index` = ?,`sound_number` = ? WHERE `alarm_index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailedAlarm value) {
        stmt.bindLong(1, value.getTimetableIndex());
        if (value.getTimetableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimetableName());
        }
        stmt.bindLong(3, value.getAlarmPower());
        stmt.bindLong(4, value.getAlarmTime());
        stmt.bindLong(5, value.getAlarmIndex());
        stmt.bindLong(6, value.getSoundNumber());
        // Placeholder 7 repeats alarmIndex as the WHERE key, so an update rewrites the other
        // fields of the row with that index but never moves it to a new index.
        stmt.bindLong(7, value.getAlarmIndex());
      }
    };
  }

  @Override
  public long insertDetailedAlarm(DetailedAlarm detailedAlarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id. A clash raised under OR ABORT propagates to the caller after
      // endTransaction rolls back.
      long _result = __insertionAdapterOfDetailedAlarm.insertAndReturnId(detailedAlarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDetailedAlarm(int alarmIndex) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. The release in finally hands it back
    // for the next delete even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarm.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmIndex);
    __db.beginTransaction();
    try {
      // Deleting an index that has no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlarm.release(_stmt);
    }
  }

  @Override
  public void updateDetailedAlarm(DetailedAlarm detailedAlarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by alarm_index; if none matches, nothing changes. A constraint clash
      // throws and rolls the transaction back.
      __deletionAdapterOfDetailedAlarm.handle(detailedAlarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<DetailedAlarm>> getDetailedAlarms(final int timetableIndex,
      final String timetableName) {
    final String _sql = "SELECT * FROM DetailedAlarm WHERE timetable_index = ? AND timetable_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound once here, and every rerun of the Callable reuses these bindings, so the Observable
    // always filters on the values passed to this call.
    _statement.bindLong(_argIndex, timetableIndex);
    _argIndex = 2;
    // A null name binds NULL, which equals nothing, so the stream then emits only empty lists.
    if (timetableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timetableName);
    }
    // Room watches only the DetailedAlarm table, and after each change to it runs call() again and
    // emits the new list to subscribers.
    return RxRoom.createObservable(__db, new String[]{"DetailedAlarm"},new Callable<List<DetailedAlarm>>() {
      @Override
      public List<DetailedAlarm> call() {
        // Each run opens its own cursor and closes it in finally, while the bound statement stays
        // open between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimetableIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timetable_index");
          final int _cursorIndexOfTimetableName = CursorUtil.getColumnIndexOrThrow(_cursor, "timetable_name");
          final int _cursorIndexOfAlarmPower = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmPower");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
          final int _cursorIndexOfAlarmIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_index");
          final int _cursorIndexOfSoundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_number");
          final List<DetailedAlarm> _result = new ArrayList<DetailedAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetailedAlarm _item;
            final int _tmpTimetableIndex;
            _tmpTimetableIndex = _cursor.getInt(_cursorIndexOfTimetableIndex);
            final String _tmpTimetableName;
            _tmpTimetableName = _cursor.getString(_cursorIndexOfTimetableName);
            final int _tmpAlarmPower;
            _tmpAlarmPower = _cursor.getInt(_cursorIndexOfAlarmPower);
            final int _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getInt(_cursorIndexOfAlarmTime);
            final int _tmpAlarmIndex;
            _tmpAlarmIndex = _cursor.getInt(_cursorIndexOfAlarmIndex);
            final int _tmpSoundNumber;
            _tmpSoundNumber = _cursor.getInt(_cursorIndexOfSoundNumber);
            _item = new DetailedAlarm(_tmpTimetableIndex,_tmpTimetableName,_tmpAlarmPower,_tmpAlarmTime,_tmpAlarmIndex,_tmpSoundNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the garbage collector finalizes this
        // Callable, because every rerun needs it for as long as the Observable lives.
        _statement.release();
      }
    });
  }
}
