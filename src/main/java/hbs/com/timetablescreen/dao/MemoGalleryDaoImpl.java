/*
 * Stores and reads the images attached to a memo: MemoGallery rows are inserted one at a time,
 * deleted by memo_id or listed by memo_id, all on the database passed to the constructor. Inserts
 * and deletes each run in their own transaction, while the list query reads a cursor into new
 * MemoGallery objects.
 */
package hbs.com.timetablescreen.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hbs.com.timetablescreen.model.MemoGallery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoGalleryDaoImpl implements MemoGalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemoGallery> __insertionAdapterOfMemoGallery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMemoGalleries;

  public MemoGalleryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter and the shared delete statement are built once per DAO and reused
    // across calls.
    this.__insertionAdapterOfMemoGallery = new EntityInsertionAdapter<MemoGallery>(__db) {
      @Override
      public String createQuery() {
        // memo_id must name a stored MemoItem (foreign key), or the insert aborts.
        return "INSERT OR ABORT INTO `MemoGallery` (`id`,`file_path`,`memo_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemoGallery value) {
        // An id of 0 is bound as-is; the nullif in the query turns it into NULL so SQLite picks
        // the next id.
        stmt.bindLong(1, value.getId());
        // file_path is NOT NULL in the table, so a null path binds NULL and the insert aborts.
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        stmt.bindLong(3, value.getMemoId());
      }
    };
    this.__preparedStmtOfDeleteMemoGalleries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MemoGallery WHERE memo_id =?";
        return _query;
      }
    };
  }

  @Override
  public long insertMemoGallery(MemoGallery memoGallery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; e.g. inserting with id 0 when the largest id used so far is 7
      // returns 8, because AUTOINCREMENT never reuses ids.
      long _result = __insertionAdapterOfMemoGallery.insertAndReturnId(memoGallery);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMemoGalleries(int memoId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed from the shared pool and must be given back, which the
    // finally block does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemoGalleries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, memoId);
    __db.beginTransaction();
    try {
      // Removes every gallery row of that memo; when nothing matches, nothing is deleted and no
      // error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMemoGalleries.release(_stmt);
    }
  }

  @Override
  public List<MemoGallery> getMemoGalleries(int memoId) {
    final String _sql = "SELECT * FROM MemoGallery WHERE memo_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memoId);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; getColumnIndexOrThrow fails if a column is missing from the
    // result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfMemoId = CursorUtil.getColumnIndexOrThrow(_cursor, "memo_id");
      // Presized to the row count; a memo with no images gives an empty list, and rows come in no
      // set order since the query has no ORDER BY.
      final List<MemoGallery> _result = new ArrayList<MemoGallery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemoGallery _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final int _tmpMemoId;
        _tmpMemoId = _cursor.getInt(_cursorIndexOfMemoId);
        _item = new MemoGallery(_tmpId,_tmpFilePath,_tmpMemoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
