/*
 * Opens and checks the SQLite file behind AppDataBase through Room, with two tables: DailyTime
 * keyed by the whenDay text and DailyTimePart keyed by start_at. createOpenHelper gives
 * RoomOpenHelper a delegate that creates both tables, drops both on a destructive migration and
 * compares each with its expected shape on open. createInvalidationTracker watches both tables,
 * clearAllTables empties them in one transaction, and the two DAO getters each create their DAO
 * once and share it.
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

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile so a DAO stored inside the lock is seen by threads that read it without the lock;
     * each DAO has its own field and is created independently.
     */
    private volatile DailyTimePartDao dailyTimePartDao;
    private volatile DailyTimeDao dailyTimeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2; a file still at version 1 goes through the migrations given to the
        // builder (DatabaseMigrations) and is then validated against the tables below.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // study_time has no NOT NULL, so a day can have a row without a study time; a
                // second row with the same whenDay conflicts on the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyTime` (`whenDay` TEXT NOT NULL, `study_time` TEXT, PRIMARY KEY(`whenDay`))");
                // start_at is the only key column, so two parts with the same start_at text
                // conflict; all five columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyTimePart` (`start_at` TEXT NOT NULL, `timer_type` TEXT NOT NULL, `end_at` TEXT NOT NULL, `part_count` INTEGER NOT NULL, `is_finished` TEXT NOT NULL, PRIMARY KEY(`start_at`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must be the same identity hash passed to RoomOpenHelper below; a file holding a
                // different one fails the check on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f712d0a42d44209401e7b7417c5f86d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables go before onDestructiveMigration callbacks run; createAllTables then
                // rebuilds them empty.
                _db.execSQL("DROP TABLE IF EXISTS `DailyTime`");
                _db.execSQL("DROP TABLE IF EXISTS `DailyTimePart`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, when the file is first created, after createAllTables; registered
                // callbacks are told in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker is set up and before any callback's
                // onOpen sees the database.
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
                // Drops full-text search sync triggers before migrating; this schema has no FTS
                // tables, so there are none to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsDailyTime = new HashMap<String, TableInfo.Column>(2);
                // whenDay is primary-key position 1; position 0 marks a column outside the key.
                _columnsDailyTime.put("whenDay", new TableInfo.Column("whenDay", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // study_time is nullable in DailyTime, so the column carries no NOT NULL.
                _columnsDailyTime.put("study_time", new TableInfo.Column("study_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDailyTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDailyTime = new TableInfo("DailyTime", _columnsDailyTime, _foreignKeysDailyTime, _indicesDailyTime);
                final TableInfo _existingDailyTime = TableInfo.read(_db, "DailyTime");
                // DailyTime is checked first and a mismatch returns at once, so e.g. a file wrong
                // in both tables reports only DailyTime.
                if (! _infoDailyTime.equals(_existingDailyTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "DailyTime(hbs.com.timetablescreen.model.DailyTime).\n"
                            + " Expected:\n" + _infoDailyTime + "\n"
                            + " Found:\n" + _existingDailyTime);
                }
                final HashMap<String, TableInfo.Column> _columnsDailyTimePart = new HashMap<String, TableInfo.Column>(5);
                // Same pattern: start_at is the key, and every column here must be NOT NULL in the
                // file as well.
                _columnsDailyTimePart.put("start_at", new TableInfo.Column("start_at", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyTimePart.put("timer_type", new TableInfo.Column("timer_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyTimePart.put("end_at", new TableInfo.Column("end_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyTimePart.put("part_count", new TableInfo.Column("part_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyTimePart.put("is_finished", new TableInfo.Column("is_finished", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTimePart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDailyTimePart = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDailyTimePart = new TableInfo("DailyTimePart", _columnsDailyTimePart, _foreignKeysDailyTimePart, _indicesDailyTimePart);
                final TableInfo _existingDailyTimePart = TableInfo.read(_db, "DailyTimePart");
                if (! _infoDailyTimePart.equals(_existingDailyTimePart)) {
                    return new RoomOpenHelper.ValidationResult(false, "DailyTimePart(hbs.com.timetablescreen.dao.DailyTimePart).\n"
                            + " Expected:\n" + _infoDailyTimePart + "\n"
                            + " Found:\n" + _existingDailyTimePart);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9f712d0a42d44209401e7b7417c5f86d", "731b1e9cb61b67b04e842330a6b8e746");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory makes the helper; the file opens on first access, not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // A write to either table notifies the observers of that table; no views or shadow tables
        // are involved.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DailyTime","DailyTimePart");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DailyTime`");
            // Both deletes share one transaction: if the second throws, the transaction ends
            // unsuccessful and neither table is emptied.
            _db.execSQL("DELETE FROM `DailyTimePart`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in finally even after a failed delete, folding the write-ahead
            // log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DailyTimePartDao dailyTimePartDao() {
        // Double-checked creation: the unlocked read is the fast path once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (dailyTimePartDao != null) {
            return dailyTimePartDao;
        } else {
            synchronized(this) {
                if(dailyTimePartDao == null) {
                    dailyTimePartDao = new DailyTimePartDaoImpl(this);
                }
                return dailyTimePartDao;
            }
        }
    }

    @Override
    public DailyTimeDao dailyTimeDao() {
        // Same pattern as dailyTimePartDao, locking on this same instance, so the two getters
        // never create their DAOs at the same time.
        if (dailyTimeDao != null) {
            return dailyTimeDao;
        } else {
            synchronized(this) {
                if(dailyTimeDao == null) {
                    dailyTimeDao = new DailyTimeDaoImpl(this);
                }
                return dailyTimeDao;
            }
        }
    }
}
