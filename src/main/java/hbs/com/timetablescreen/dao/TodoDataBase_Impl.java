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

public final class TodoDataBase_Impl extends TodoDataBase {
    /**
     * Volatile so that the double-checked lazy setup in the getters hands a fully built DAO to
     * other threads.
     */
    private volatile TodoItemDao todoDao;
    private volatile TodoHistoryDao todoHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the file's
        // version to decide whether to create, migrate or only validate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TodoItem` (`title` TEXT NOT NULL, `content` TEXT NOT NULL, `due_to` INTEGER NOT NULL, `alarm_time` INTEGER NOT NULL, `alarm_flag` INTEGER NOT NULL, `link_timetable_index` INTEGER NOT NULL, `link_timetable_title` TEXT NOT NULL, `category` TEXT NOT NULL, `todo_cycle_type` INTEGER NOT NULL, `make_at` INTEGER NOT NULL, `finish_at` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TodoHistory` (`todo_id` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `finish_date` INTEGER NOT NULL, `todo_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`todo_id`) REFERENCES `TodoItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into row 42 of room_master_table; it is the same string
                // as the first hash passed to RoomOpenHelper below, which checks it against the
                // stored value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e67662fe9b98d2455a8df5c59e1d176f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops both tables, then tells each registered callback, in order, that a
                // destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `TodoItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TodoHistory`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Saves the opened database for the base class before any other step runs.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for the watched tables; it needs the database that is
                // now open.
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
                final HashMap<String, TableInfo.Column> _columnsTodoItem = new HashMap<String, TableInfo.Column>(13);
                _columnsTodoItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("due_to", new TableInfo.Column("due_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("alarm_time", new TableInfo.Column("alarm_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("alarm_flag", new TableInfo.Column("alarm_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("link_timetable_index", new TableInfo.Column("link_timetable_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("link_timetable_title", new TableInfo.Column("link_timetable_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("todo_cycle_type", new TableInfo.Column("todo_cycle_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("make_at", new TableInfo.Column("make_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("finish_at", new TableInfo.Column("finish_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTodoItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTodoItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTodoItem = new TableInfo("TodoItem", _columnsTodoItem, _foreignKeysTodoItem, _indicesTodoItem);
                // Reads the actual schema from the file. Any difference returns an invalid result
                // whose message lists both the expected and the found schema.
                final TableInfo _existingTodoItem = TableInfo.read(_db, "TodoItem");
                if (! _infoTodoItem.equals(_existingTodoItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "TodoItem(hbs.com.timetablescreen.model.TodoItem).\n"
                            + " Expected:\n" + _infoTodoItem + "\n"
                            + " Found:\n" + _existingTodoItem);
                }
                final HashMap<String, TableInfo.Column> _columnsTodoHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsTodoHistory.put("todo_id", new TableInfo.Column("todo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoHistory.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoHistory.put("finish_date", new TableInfo.Column("finish_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoHistory.put("todo_history_id", new TableInfo.Column("todo_history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTodoHistory = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTodoHistory.add(new TableInfo.ForeignKey("TodoItem", "CASCADE", "NO ACTION", Arrays.asList("todo_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesTodoHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTodoHistory = new TableInfo("TodoHistory", _columnsTodoHistory, _foreignKeysTodoHistory, _indicesTodoHistory);
                final TableInfo _existingTodoHistory = TableInfo.read(_db, "TodoHistory");
                if (! _infoTodoHistory.equals(_existingTodoHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "TodoHistory(hbs.com.timetablescreen.model.TodoHistory).\n"
                            + " Expected:\n" + _infoTodoHistory + "\n"
                            + " Found:\n" + _existingTodoHistory);
                }
                // Reached only when both tables match, so the schema is valid.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e67662fe9b98d2455a8df5c59e1d176f", "239810acfcc077f2431cfee223c9152b");
        // Passes the database name and the callback to whichever open helper factory the
        // configuration supplies.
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
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TodoItem","TodoHistory");
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks the caller, so calls from the main thread are rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // With key checks deferred or off, the order of the deletes cannot fail partway
            // through. The second DELETE clears any history rows the cascade did not remove.
            _db.execSQL("DELETE FROM `TodoItem`");
            _db.execSQL("DELETE FROM `TodoHistory`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction, which rolls back if setTransactionSuccessful was not reached,
            // then turns foreign keys back on for old versions.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Checkpoints the write-ahead log, then runs VACUUM to shrink the file; VACUUM is
            // skipped while an outer transaction is open, because SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TodoItemDao todoItemDao() {
        if (todoDao != null) {
            return todoDao;
        } else {
            synchronized(this) {
                if(todoDao == null) {
                    todoDao = new TodoItemDaoImpl(this);
                }
                return todoDao;
            }
        }
    }

    @Override
    public TodoHistoryDao todoHistoryDao() {
        if (todoHistoryDao != null) {
            return todoHistoryDao;
        } else {
            synchronized(this) {
                if(todoHistoryDao == null) {
                    todoHistoryDao = new TodoHistoryDaoImpl(this);
                }
                return todoHistoryDao;
            }
        }
    }
}
