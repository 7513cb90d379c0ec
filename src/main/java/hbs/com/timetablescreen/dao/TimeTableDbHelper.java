/*
 * Stores timetable entries in SQLite, with one table per timetable index. The constructor turns
 * the saved index into a table name through setTableIndex, and later queries, inserts, updates and
 * deletes go to that table. Tables are not made in onCreate: createTable builds the current one on
 * demand, and queryTimeTable and queryItemByIndex call it when their query fails, then retry. Rows
 * are matched for update and delete by weekday plus start and end time. Inserts fill columns by
 * position, so the column order in createTable has to stay fixed.
 */
package hbs.com.timetablescreen.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import hbs.com.timetablescreen.model.TimeTableItem;
import hbs.com.timetablescreen.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class TimeTableDbHelper extends SQLiteOpenHelper {
    /**
     * Preference key under which the selected timetable index is saved; the constructor reads it.
     */
    public static String LOAD_TIME_TABLE_INFO_KEY = "LOAD_TIME_TABLE_INFO";

    private SQLiteDatabase database;

    private String tableName = "TIME_TABLE";

    /**
     * Holds the most recent SELECT built by queryTimeTable or queryItemByIndex, so their catch
     * blocks can rerun the same text.
     */
    private String lastQuery = "SELECT * FROM " + tableName;

    /**
     * Shared by the query methods: each call overwrites it, and the returned cursor stays open for
     * the caller to close.
     */
    private Cursor cursor;

    public TimeTableDbHelper(Context context) {
        // Opens database file contact.db at schema version 2, so a file created at version 1 runs
        // onUpgrade when first opened.
        super(context, "contact.db", null, 2);
        loadTableIndex(context);
    }

    private void loadTableIndex(Context context) {
        // The stored int picks the table: 0 selects TIME_TABLE and 3 selects TIME_TABLE3.
        int index = new PreferenceStore().getInt(context, LOAD_TIME_TABLE_INFO_KEY);
        setTableIndex(index);
    }

    public void createTable() {
        database = getWritableDatabase();

        // Column order matters because insertItem binds by position: COL_INDEX is the 11th value
        // and COL_COLOR the 12th, and COL_INDEX receives an automatic row id.
        String query = "CREATE TABLE IF NOT EXISTS \"" + tableName + "\" (COL_SUBJECT TEXT, COL_CONTENT TEXT, COL_LOCATION TEXT," +
                " COL_WEEK_OF_DAY TEXT, COL_START_HOUR TEXT, COL_START_MIN TEXT, COL_END_HOUR TEXT, COL_END_MIN TEXT," +
                " COL_ALARM TEXT, COL_ONETIME TEXT, COL_INDEX INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,COL_COLOR TEXT)";

        database.execSQL(query);
    }

    public void recreateTable() {
        // Because of IF NOT EXISTS, this only creates a table that is missing and keeps existing
        // rows.
        createTable();
    }

    public void dropTimeTable(String tableIndex) {
        // Builds the name the same way setTableIndex does, so passing "2" drops TIME_TABLE2.
        String query = "DROP TABLE IF EXISTS 'TIME_TABLE" + tableIndex + "'";
        database = getWritableDatabase();

        database.execSQL(query);
    }

    public void dropTable(String tableName) {
        String query = "DROP TABLE IF EXISTS '" + tableName + "'";
        database = getWritableDatabase();

        database.execSQL(query);
    }

    public String getTableName() {
        return tableName;
    }

    public Cursor queryTable(String tableName) {
        database = getWritableDatabase();
        String query = "SELECT * FROM \"" + tableName + "\"";

        try {
            // Any failure, such as a missing table, returns null instead of throwing, so callers
            // must check for null.
            cursor = database.rawQuery(query, null);
        } catch (Exception e) {
            cursor = null;
        }

        return cursor;
    }

    public Cursor queryTimeTable() {
        database = getWritableDatabase();
        lastQuery = "SELECT * FROM \"" + tableName + "\"";

        try {
            cursor = database.rawQuery(lastQuery, null);
        } catch (Exception e) {
            // When the first query fails, for example before the table exists, this creates the
            // current table and retries once; a second failure is thrown to the caller.
            recreateTable();
            cursor = database.rawQuery(lastQuery, null);
        }

        return cursor;
    }

    public long insertItem(TimeTableItem item){ // 타임테이블 INSERT
        database = getWritableDatabase();

        if (item != null) {
            // Parameter 11, COL_INDEX, is never bound, so it is NULL and SQLite assigns a new row
            // id. The row is therefore added, and executeInsert returns that id.
            SQLiteStatement insertStmt = database.compileStatement("insert or replace into " + tableName
                    + " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            // bindString rejects null, so subject, content, location and the weekday string must
            // all be set.
            insertStmt.bindString(1, item.getSubject());
            insertStmt.bindString(2, item.getContent());
            insertStmt.bindString(3, item.getLocation());
            insertStmt.bindString(4, item.getTodayString());
            insertStmt.bindString(5, String.valueOf(item.getStartHour()));
            insertStmt.bindString(6, String.valueOf(item.getStartMin()));
            insertStmt.bindString(7, String.valueOf(item.getEndHour()));
            insertStmt.bindString(8, String.valueOf(item.getEndMin()));
            insertStmt.bindString(9, String.valueOf(item.getAlarm()));
            insertStmt.bindString(10, String.valueOf(item.getOneTime()));
            insertStmt.bindString(12, String.valueOf(item.getColor()));

            return insertStmt.executeInsert();
        }
        // Returning -1 means nothing was inserted because the item was null.
        return -1L;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Collects the names and closes the cursor before altering, so no table changes while
        // sqlite_master is still being read.
        List<String> names = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'TIME_TABLE%'", null);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        for (String name : names) {
            // Adds COL_COLOR with default 999 to every matching timetable table. ADD COLUMN
            // appends it last, which keeps it as the 12th value for the positional insert.
            db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN COL_COLOR TEXT DEFAULT 999");
        }
    }

    public void deleteItem(TimeTableItem item) { // 타임테이블 DELETE
        // Matches on weekday and times, not on COL_INDEX, so every row in the same time slot is
        // deleted.
        String query = "DELETE FROM \"" + tableName + "\" WHERE COL_WEEK_OF_DAY=? AND COL_START_HOUR =? AND COL_START_MIN=? AND COL_END_HOUR=? AND COL_END_MIN=?";

        try{
            database = getWritableDatabase();
            SQLiteStatement deleteStmt = database.compileStatement(query);
            deleteStmt.bindString(1, item.getTodayString());
            deleteStmt.bindString(2, String.valueOf(item.getStartHour()));
            deleteStmt.bindString(3, String.valueOf(item.getStartMin()));
            deleteStmt.bindString(4, String.valueOf(item.getEndHour()));
            deleteStmt.bindString(5, String.valueOf(item.getEndMin()));
            deleteStmt.execute();
        }catch (Exception e){
            // Errors are reported to Crashlytics and swallowed, so the caller gets no sign that
            // the delete failed.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public List<String> listTableNames(){
        StringBuilder builder = new StringBuilder();

        builder.append("SELECT name FROM sqlite_master ");
        // Lists user tables and views from the main schema plus any temporary ones, sorted by
        // name.
        builder.append("WHERE type IN ('table','view') AND name NOT LIKE 'sqlite_%' ");
        builder.append("UNION ALL ");
        builder.append("SELECT name FROM sqlite_temp_master ");
        builder.append("WHERE type IN ('table','view') ");
        builder.append("ORDER BY 1");

        List<String> list = new ArrayList<>();
        database = getReadableDatabase();
        Cursor cursor = database.rawQuery(builder.toString(), null);

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("name")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public Cursor queryRowsWithNullIndex(String tableName){
        try {
            // The table name goes into the SQL without quotes, and any error returns null.
            String query = "SELECT * FROM " + tableName+ " WHERE COL_INDEX IS NULL";
            database = getReadableDatabase();
            cursor = database.rawQuery(query, null);
        } catch (Exception e){
            cursor = null;
        }
        return cursor;
    } // 타임테이블 인덱스가 NULL인 것들 조회

    public Cursor queryItemByIndex(String tableName, String index) {
        database = getReadableDatabase();
        // The index is bound as a parameter, while the table name is written into the quoted SQL.
        lastQuery = "SELECT * FROM \"" + tableName + "\" WHERE COL_INDEX = ?";
        String[] params = new String[]{index};

        try {
            cursor = database.rawQuery(lastQuery, params);
        } catch (Exception e) {
            // On failure, creates the table named by the tableName field if it is missing, then
            // reruns the same query once.
            recreateTable();
            cursor = database.rawQuery(lastQuery, params);
        }

        return cursor;
    }

    public void setTableIndex(int index) {
        // 0 maps to the name without a suffix; any other value, including a negative one, is
        // appended, so 5 gives TIME_TABLE5.
        if (index == 0) {
            tableName = "TIME_TABLE";
        } else {
            tableName = "TIME_TABLE" + index;
        }
    }

    public void updateItem(TimeTableItem selectedItem, TimeTableItem updatedItem){
        // selectedItem's weekday and times find the rows, and updatedItem supplies every new value
        // except COL_INDEX, which stays unchanged. All rows in that slot are updated.
        String query = "UPDATE \"" + tableName + "\" SET COL_SUBJECT= ?, COL_CONTENT=?, COL_LOCATION=?, COL_WEEK_OF_DAY=?, COL_START_HOUR=?," +
                " COL_START_MIN=?,  COL_END_HOUR=?, COL_END_MIN=?, COL_ALARM=?, COL_ONETIME=?, COL_COLOR=? WHERE COL_WEEK_OF_DAY=? AND COL_START_HOUR =? AND COL_START_MIN=? AND COL_END_HOUR=? AND COL_END_MIN=?";

        // Uses the database field as an earlier method last set it; this method does not open the
        // database itself.
        SQLiteStatement insertStmt = database.compileStatement(query);
        insertStmt.bindString(1, updatedItem.getSubject());
        insertStmt.bindString(2, updatedItem.getContent());
        insertStmt.bindString(3, updatedItem.getLocation());
        insertStmt.bindString(4, updatedItem.getTodayString());
        insertStmt.bindString(5, String.valueOf(updatedItem.getStartHour()));
        insertStmt.bindString(6, String.valueOf(updatedItem.getStartMin()));
        insertStmt.bindString(7, String.valueOf(updatedItem.getEndHour()));
        insertStmt.bindString(8, String.valueOf(updatedItem.getEndMin()));
        // Alarm and one-time values are bound as returned, with no conversion, so they must not be
        // null.
        insertStmt.bindString(9, updatedItem.getAlarm());
        insertStmt.bindString(10, updatedItem.getOneTime());
        insertStmt.bindString(11, String.valueOf(updatedItem.getColor()));
        insertStmt.bindString(12, selectedItem.getTodayString());
        insertStmt.bindString(13, String.valueOf(selectedItem.getStartHour()));
        insertStmt.bindString(14, String.valueOf(selectedItem.getStartMin()));
        insertStmt.bindString(15, String.valueOf(selectedItem.getEndHour()));
        insertStmt.bindString(16, String.valueOf(selectedItem.getEndMin()));
        insertStmt.execute();
    } // 아이템 이전 동일한 아이템 UPDATE
}
