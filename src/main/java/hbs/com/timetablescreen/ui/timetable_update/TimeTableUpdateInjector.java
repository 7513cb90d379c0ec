/*
 * Static setters that fill a TimeTableUpdateActivity's view-model factory, database helper and
 * memo resource manager fields. Each setter writes one field and returns, so their order doesn't
 * matter. All of them must still run before the activity reads those fields.
 */
package hbs.com.timetablescreen.ui.timetable_update;

import hbs.com.timetablescreen.dao.TimeTableDbHelper;
import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.MemoResourceManager;

public final class TimeTableUpdateInjector {

  public static void injectViewModel(TimeTableUpdateActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDao(TimeTableUpdateActivity instance,
      TimeTableDbHelper timeTableDbHelper) {
    instance.timeTableDbHelper = timeTableDbHelper;
  }

  public static void injectPreferences(TimeTableUpdateActivity instance,
      MemoResourceManager memoResourceManager) {
    instance.memoResourceManager = memoResourceManager;
  }
}
