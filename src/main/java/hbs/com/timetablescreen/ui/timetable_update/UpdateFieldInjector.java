/*
 * Static setters that hand a TimeTableUpdateFragment its ViewModelFactory, TooltipHelper and
 * MemoResourceManager by writing straight into its fields. The calls are independent of each
 * other. A field keeps whatever it held until its own setter runs.
 */
package hbs.com.timetablescreen.ui.timetable_update;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.MemoResourceManager;
import hbs.com.timetablescreen.utils.TooltipHelper;

public final class UpdateFieldInjector {

  public static void injectViewModel(TimeTableUpdateFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettings(TimeTableUpdateFragment instance,
      TooltipHelper tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectPreferences(TimeTableUpdateFragment instance,
      MemoResourceManager memoResourceManager) {
    instance.memoResourceManager = memoResourceManager;
  }
}
