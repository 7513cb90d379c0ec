/*
 * Fills three fields of a CheckTimeFragment from outside it: the database, the resource provider
 * and the view-model factory. Each setter overwrites one field and checks nothing, so the calls
 * can run in any order.
 */
package hbs.com.timetablescreen.checkstudy;

import hbs.com.timetablescreen.dao.AppDataBase;
import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class FieldSetters {
    public static void setDatabase(CheckTimeFragment fragment, AppDataBase database) {
        fragment.checkTimeDB = database;
    }

    public static void setUtils(CheckTimeFragment fragment, ResourceProvider utils) {
        fragment.resourceProvider = utils;
    }

    public static void setSettings(CheckTimeFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
