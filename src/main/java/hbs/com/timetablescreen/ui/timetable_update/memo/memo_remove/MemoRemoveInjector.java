/*
 * Static setters that assign a ViewModelFactory and a MemoResourceManager to a
 * MemoRemoveActivity's fields. Each call overwrites one field, and the two can run in either
 * order.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.MemoResourceManager;

public final class MemoRemoveInjector {

  public static void injectViewModel(MemoRemoveActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(MemoRemoveActivity instance,
      MemoResourceManager memoResourceManager) {
    instance.memoResourceManager = memoResourceManager;
  }
}
