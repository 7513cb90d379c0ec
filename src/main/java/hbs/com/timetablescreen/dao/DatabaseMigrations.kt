/*
 * Holds the schema change that moves AppDataBase from version 1 to 2 by adding the DailyTimePart
 * table.
 */
package hbs.com.timetablescreen.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migrations for [AppDataBase].
 */
object DatabaseMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column names, types, NOT NULL flags and primary key must match the DailyTimePart
            // entity, because Room checks the schema on open. IF NOT EXISTS makes the migration
            // harmless when the table is already present.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `DailyTimePart` " +
                            "(`start_at` TEXT NOT NULL, `timer_type` TEXT NOT NULL, `end_at` TEXT " +
                            "NOT NULL, `part_count` INTEGER NOT NULL, `is_finished` TEXT NOT NULL, " +
                            "PRIMARY KEY(`start_at`))")
        }
    }

    /**
     * Returns MIGRATION_1_2, the only migration defined here.
     */
    fun getMigration(): Migration = MIGRATION_1_2
}
