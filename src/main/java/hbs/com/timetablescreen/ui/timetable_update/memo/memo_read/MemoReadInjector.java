/*
 * One static setter that assigns a ViewModelFactory to a MemoReadActivity's viewModelFactory
 * field.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_read;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class MemoReadInjector {

  public static void injectViewModel(MemoReadActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
