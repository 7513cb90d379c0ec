/*
 * Static setters that place a ViewModelFactory and a TooltipHelper into a
 * TimeTableMakeActivityKotlin's fields. Each call writes exactly one field, so the two can run in
 * either order.
 */
package hbs.com.timetablescreen.ui.timetable_make;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.TooltipHelper;

public final class TimeTableMakeInjector {

  public static void injectViewModel(TimeTableMakeActivityKotlin instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettings(TimeTableMakeActivityKotlin instance,
      TooltipHelper tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
