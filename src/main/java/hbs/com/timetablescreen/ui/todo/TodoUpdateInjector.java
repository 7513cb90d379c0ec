package hbs.com.timetablescreen.ui.todo;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class TodoUpdateInjector {

  public static void injectViewModel(TodoUpdateActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
