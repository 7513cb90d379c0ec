/*
 * Writes the given database into the fragment's checkTimeDB field; null is stored as is.
 */
package hbs.com.timetablescreen.checkstudy;

import hbs.com.timetablescreen.dao.AppDataBase;

public final class DatabaseInjector {

    public static void setDatabase(StudyStatusFragment fragment, AppDataBase database) {
        fragment.checkTimeDB = database;
    }
}
