/*
 * Builds and opens the timetable SQLite database, which holds one table of timetable entries,
 * TimeTableInfo, keyed by a text column. createOpenHelper wires a schema delegate into a
 * RoomOpenHelper that creates, drops, opens and validates that table. createInvalidationTracker
 * watches the table for changes, clearAllTables empties it, and timeTableInfoDao hands out one
 * shared DAO bound to this database.
 */
package hbs.com.timetablescreen.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TimeTableDataBase_Impl extends TimeTableDataBase {
    /**
     * Built lazily by timeTableInfoDao; volatile so other threads see the finished object once the
     * field is non-null.
     */
    private volatile TimeTableInfoDao timeTableInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, one table keyed by the text column `index` (quoted: it is an SQL keyword).
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // All five columns are TEXT NOT NULL, so lastModified is kept as text too;
                // inserting a second row with the same index breaks the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeTableInfo` (`index` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`index`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single identity row; this hash equals the first string passed to
                // RoomOpenHelper at the end of this method, so both must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bcd847443633787a6e9a44aa94edf55')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table, then tells every registered callback of the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `TimeTableInfo`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered, hence the check before
                // each loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTimeTableInfo = new HashMap<String, TableInfo.Column>(5);
                // Primary-key position 1 on index and 0 on every other column must match what
                // TableInfo.read finds, or validation fails with both layouts in the message.
                _columnsTimeTableInfo.put("index", new TableInfo.Column("index", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeTableInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeTableInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeTableInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeTableInfo.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTableInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimeTableInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimeTableInfo = new TableInfo("TimeTableInfo", _columnsTimeTableInfo, _foreignKeysTimeTableInfo, _indicesTimeTableInfo);
                final TableInfo _existingTimeTableInfo = TableInfo.read(_db, "TimeTableInfo");
                if (! _infoTimeTableInfo.equals(_existingTimeTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "TimeTableInfo(hbs.com.timetablescreen.model.TimeTableInfo).\n"
                            + " Expected:\n" + _infoTimeTableInfo + "\n"
                            + " Found:\n" + _existingTimeTableInfo);
                }
                // Reached only when the live table matches the expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5bcd847443633787a6e9a44aa94edf55", "58f6289275d90a0c28345345c8e2399d");
        // Name and context come from the Room configuration, and the callback above runs whenever
        // the helper creates, migrates or opens the file.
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
        // Only TimeTableInfo is tracked; there are no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TimeTableInfo");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk work, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TimeTableInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log, then VACUUM shrinks the file; SQLite refuses VACUUM
            // inside a transaction, so it is skipped while an outer transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TimeTableInfoDao timeTableInfoDao() {
        // Double-checked locking: a fast unsynchronized read, then a second check under the lock
        // so only one DAO is ever built.
        if (timeTableInfoDao != null) {
            return timeTableInfoDao;
        } else {
            synchronized(this) {
                if(timeTableInfoDao == null) {
                    timeTableInfoDao = new TimeTableInfoDaoImpl(this);
                }
                return timeTableInfoDao;
            }
        }
    }
}
