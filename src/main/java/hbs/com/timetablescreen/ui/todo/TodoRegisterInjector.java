package hbs.com.timetablescreen.ui.todo;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class TodoRegisterInjector {

  /**
   * Each call overwrites the field, so the last provider passed is the one kept.
   */
  public static void injectTimer(TodoRegisterActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModel(TodoRegisterActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
