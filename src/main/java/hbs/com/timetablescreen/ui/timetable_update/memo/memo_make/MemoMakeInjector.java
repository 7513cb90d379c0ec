/*
 * Static setters that give a MemoMakeActivity its ViewModelFactory and MemoResourceManager by
 * assigning its fields directly. Neither call depends on the other having run.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.MemoResourceManager;

public final class MemoMakeInjector {

  public static void injectViewModel(MemoMakeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(MemoMakeActivity instance,
      MemoResourceManager memoResourceManager) {
    instance.memoResourceManager = memoResourceManager;
  }
}
