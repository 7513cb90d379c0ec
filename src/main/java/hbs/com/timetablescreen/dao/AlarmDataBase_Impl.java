/*
 * Opens and checks the SQLite file behind AlarmDataBase through Room, with one table,
 * DetailedAlarm. createOpenHelper hands RoomOpenHelper a delegate that creates the table on a new
 * file, drops it on a destructive migration and compares its columns on every open; the helper
 * itself comes from the factory in the configuration. createInvalidationTracker lists the table so
 * observers learn of writes, clearAllTables empties it, and detailedAlarmDao hands out one shared
 * DAO.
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

public final class AlarmDataBase_Impl extends AlarmDataBase {
    /**
     * volatile so a DAO stored inside the lock is seen by threads that read it without taking the
     * lock.
     */
    private volatile DetailedAlarmDao detailedAlarmDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, one table; the hash below is written into room_master_table and checked on
        // every open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // alarm_index is the AUTOINCREMENT primary key, so inserts get rising ids; the
                // other five columns are NOT NULL, which the validation below expects too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailedAlarm` (`timetable_index` INTEGER NOT NULL, `timetable_name` TEXT NOT NULL, `alarmPower` INTEGER NOT NULL, `alarmTime` INTEGER NOT NULL, `alarm_index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sound_number` INTEGER NOT NULL)");
                // room_master_table holds the identity hash so a later open can tell whether the
                // file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This must be the same identity hash passed to RoomOpenHelper below; a file
                // holding a different one fails the check on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd4dcb80ff234a2d0a81dd2eabcbab12')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table goes before onDestructiveMigration callbacks run; createAllTables then
                // builds it again.
                _db.execSQL("DROP TABLE IF EXISTS `DetailedAlarm`");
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
                // Storing the handle first puts it in place before the tracker is set up and
                // before any callback's onOpen sees the database.
                mDatabase = _db;
                // Starts change tracking for the table named in createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text search sync triggers before migrating; with no FTS tables in
                // this schema there is nothing to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column gives its type, NOT NULL flag and primary-key position: 1
                // for alarm_index, 0 for the rest, with no defaults.
                final HashMap<String, TableInfo.Column> _columnsDetailedAlarm = new HashMap<String, TableInfo.Column>(6);
                _columnsDetailedAlarm.put("timetable_index", new TableInfo.Column("timetable_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDetailedAlarm.put("timetable_name", new TableInfo.Column("timetable_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDetailedAlarm.put("alarmPower", new TableInfo.Column("alarmPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDetailedAlarm.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDetailedAlarm.put("alarm_index", new TableInfo.Column("alarm_index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDetailedAlarm.put("sound_number", new TableInfo.Column("sound_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table has no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDetailedAlarm = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDetailedAlarm = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDetailedAlarm = new TableInfo("DetailedAlarm", _columnsDetailedAlarm, _foreignKeysDetailedAlarm, _indicesDetailedAlarm);
                // TableInfo.read takes the live table's shape from the file; equals then compares
                // name, columns, foreign keys and indices.
                final TableInfo _existingDetailedAlarm = TableInfo.read(_db, "DetailedAlarm");
                // Example: a file whose DetailedAlarm lacks sound_number fails here, and the
                // message shows the expected and found shapes side by side.
                if (! _infoDetailedAlarm.equals(_existingDetailedAlarm)) {
                    return new RoomOpenHelper.ValidationResult(false, "DetailedAlarm(hbs.com.timetablescreen.model.DetailedAlarm).\n"
                            + " Expected:\n" + _infoDetailedAlarm + "\n"
                            + " Found:\n" + _existingDetailedAlarm);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dd4dcb80ff234a2d0a81dd2eabcbab12", "87429dfe25e1da0b6b8696ee7d1ab9d4");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory makes the helper; the file itself opens on first access, not
        // here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to DetailedAlarm notify observers of that table; there are no views or shadow
        // tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DetailedAlarm");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If the delete throws, the transaction ends without success and the rows stay.
            _db.execSQL("DELETE FROM `DetailedAlarm`");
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
    public DetailedAlarmDao detailedAlarmDao() {
        // Double-checked creation: the unlocked read is the fast path once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (detailedAlarmDao != null) {
            return detailedAlarmDao;
        } else {
            synchronized(this) {
                if(detailedAlarmDao == null) {
                    detailedAlarmDao = new DetailedAlarmDaoImpl(this);
                }
                return detailedAlarmDao;
            }
        }
    }
}
