/*
 * Static setters that write a ViewModelFactory, a ResourceProvider and a MemoResourceManager into
 * a MemoListFragment's fields. injectTimer stores the ResourceProvider in the fragment's
 * prefHelper field. Each setter touches only its own field.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.MemoResourceManager;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class MemoFieldInjector {

  public static void injectViewModel(MemoListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTimer(MemoListFragment instance, ResourceProvider prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectPreferences(MemoListFragment instance,
      MemoResourceManager resourceManager) {
    instance.memoResourceManager = resourceManager;
  }
}
