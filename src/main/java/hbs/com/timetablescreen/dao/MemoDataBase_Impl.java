/*
 * Builds and opens the memo SQLite database, with two tables, MemoItem and MemoGallery, where each
 * gallery row points to a memo through memo_id. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper that creates, drops, opens and validates both tables. The open callback stores
 * the connection, turns on foreign keys and starts the invalidation tracker, whose table list
 * comes from createInvalidationTracker. clearAllTables empties both tables in one transaction, and
 * the two DAO getters each hand out a single shared DAO built on this database.
 */
package hbs.com.timetablescreen.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MemoDataBase_Impl extends MemoDataBase {
    /**
     * Built lazily by memoItemDao; volatile so a thread that reads a non-null value sees a fully
     * built DAO without taking the lock.
     */
    private volatile MemoItemDao memoItemDao;
    private volatile MemoGalleryDao memoGalleryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; make_at is stored as epoch millis through TimestampDateConverter.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only primary key and is AUTOINCREMENT; every other column is NOT NULL,
                // so a null title, content or make_at aborts an insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MemoItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link_timetable_title` TEXT NOT NULL, `link_timetable_index` INTEGER NOT NULL, `content` TEXT NOT NULL, `make_at` INTEGER NOT NULL)");
                // ON DELETE CASCADE removes a memo's gallery rows when the memo is deleted, while
                // ON UPDATE NO ACTION gives no cascade when a memo's id changes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MemoGallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `memo_id` INTEGER NOT NULL, FOREIGN KEY(`memo_id`) REFERENCES `MemoItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 keeps a single identity row, and INSERT OR REPLACE
                // overwrites it instead of adding a second; this hash equals the first string
                // passed to RoomOpenHelper, so the two must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '582513909ec4d2f1924230d8ef0f6bb9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped first, so registered callbacks hear of the destructive
                // migration only after the tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `MemoItem`");
                _db.execSQL("DROP TABLE IF EXISTS `MemoGallery`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the check before
                // each loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and callbacks run, so all of them act on
                // this connection.
                mDatabase = _db;
                // The cascade from MemoItem to MemoGallery works only with foreign keys on, and
                // SQLite turns them off for each new connection.
                _db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag and primary-key position (1 for id,
                // 0 for the rest); the map must match what TableInfo.read finds in the live table,
                // column for column.
                final HashMap<String, TableInfo.Column> _columnsMemoItem = new HashMap<String, TableInfo.Column>(5);
                _columnsMemoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoItem.put("link_timetable_title", new TableInfo.Column("link_timetable_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoItem.put("link_timetable_index", new TableInfo.Column("link_timetable_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoItem.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoItem.put("make_at", new TableInfo.Column("make_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemoItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemoItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemoItem = new TableInfo("MemoItem", _columnsMemoItem, _foreignKeysMemoItem, _indicesMemoItem);
                final TableInfo _existingMemoItem = TableInfo.read(_db, "MemoItem");
                // The first mismatch wins: if MemoItem differs, MemoGallery is never checked, and
                // the message shows both the expected and the found layout.
                if (! _infoMemoItem.equals(_existingMemoItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "MemoItem(hbs.com.timetablescreen.model.MemoItem).\n"
                            + " Expected:\n" + _infoMemoItem + "\n"
                            + " Found:\n" + _existingMemoItem);
                }
                final HashMap<String, TableInfo.Column> _columnsMemoGallery = new HashMap<String, TableInfo.Column>(3);
                _columnsMemoGallery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoGallery.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemoGallery.put("memo_id", new TableInfo.Column("memo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemoGallery = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are the parent table, on-delete CASCADE, on-update NO ACTION, the
                // child column and the parent column; they must match the FOREIGN KEY clause in
                // createAllTables or validation fails.
                _foreignKeysMemoGallery.add(new TableInfo.ForeignKey("MemoItem", "CASCADE", "NO ACTION", Arrays.asList("memo_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMemoGallery = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemoGallery = new TableInfo("MemoGallery", _columnsMemoGallery, _foreignKeysMemoGallery, _indicesMemoGallery);
                final TableInfo _existingMemoGallery = TableInfo.read(_db, "MemoGallery");
                if (! _infoMemoGallery.equals(_existingMemoGallery)) {
                    return new RoomOpenHelper.ValidationResult(false, "MemoGallery(hbs.com.timetablescreen.model.MemoGallery).\n"
                            + " Expected:\n" + _infoMemoGallery + "\n"
                            + " Found:\n" + _existingMemoGallery);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "582513909ec4d2f1924230d8ef0f6bb9", "5321770e4d1bf2357075440d4a08e725");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are watched; there are no shadow or view tables, so both maps are
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MemoItem","MemoGallery");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk work, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Devices before API 21 lack defer_foreign_keys, so there the checks are switched off
        // instead; foreign_keys can only be changed outside a transaction, which is why it comes
        // before beginTransaction.
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Defers foreign-key checks to commit, so neither delete can trip the MemoGallery
                // reference partway through.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // With foreign keys on, deleting MemoItem first also removes gallery rows through the
            // cascade; the second delete removes any rows left when keys are off.
            _db.execSQL("DELETE FROM `MemoItem`");
            _db.execSQL("DELETE FROM `MemoGallery`");
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back even if a delete threw, then turns foreign keys back on for
            // old devices.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Checkpoints the write-ahead log, then VACUUM shrinks the file; SQLite refuses VACUUM
            // inside a transaction, so it is skipped while a caller's outer transaction is still
            // open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MemoItemDao memoItemDao() {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // check under the lock keeps two threads from each building a DAO.
        if (memoItemDao != null) {
            return memoItemDao;
        } else {
            synchronized(this) {
                if(memoItemDao == null) {
                    memoItemDao = new MemoItemDaoImpl(this);
                }
                return memoItemDao;
            }
        }
    }

    @Override
    public MemoGalleryDao memoGalleryDao() {
        // Same pattern as memoItemDao, for the gallery DAO.
        if (memoGalleryDao != null) {
            return memoGalleryDao;
        } else {
            synchronized(this) {
                if(memoGalleryDao == null) {
                    memoGalleryDao = new MemoGalleryDaoImpl(this);
                }
                return memoGalleryDao;
            }
        }
    }
}
