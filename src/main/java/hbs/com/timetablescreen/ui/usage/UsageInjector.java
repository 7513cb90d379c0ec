/*
 * One static setter that assigns a ViewModelFactory to an UsageActivity's viewModelFactory field.
 */
package hbs.com.timetablescreen.ui.usage;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class UsageInjector {

  public static void injectViewModel(UsageActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
