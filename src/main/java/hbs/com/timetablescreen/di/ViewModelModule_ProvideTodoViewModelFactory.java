package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor;
import hbs.com.timetablescreen.repository.sync.TodoInteractor;

import javax.inject.Provider;

public final class ViewModelModule_ProvideTodoViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<TodoInteractor> todoInteractorProvider;

  private final Provider<TodoHistoryInteractor> todoHistoryInteractorProvider;

  public ViewModelModule_ProvideTodoViewModelFactory(ViewModelModule module,
      Provider<TodoInteractor> todoInteractorProvider,
      Provider<TodoHistoryInteractor> todoHistoryInteractorProvider) {
    this.module = module;
    this.todoInteractorProvider = todoInteractorProvider;
    this.todoHistoryInteractorProvider = todoHistoryInteractorProvider;
  }

  @Override
  public ViewModel get() {
    // The interactor comes first and the history interactor second, matching the module method's
    // parameter order.
    return provideTodoViewModel(module, todoInteractorProvider.get(), todoHistoryInteractorProvider.get());
  }

  public static ViewModelModule_ProvideTodoViewModelFactory create(ViewModelModule module,
      Provider<TodoInteractor> todoInteractorProvider,
      Provider<TodoHistoryInteractor> todoHistoryInteractorProvider) {
    return new ViewModelModule_ProvideTodoViewModelFactory(module, todoInteractorProvider, todoHistoryInteractorProvider);
  }

  public static ViewModel provideTodoViewModel(ViewModelModule instance,
      TodoInteractor todoInteractor, TodoHistoryInteractor todoHistoryInteractor) {
    // Rejects a null ViewModel from the module with NullPointerException.
    return Preconditions.checkNotNull(instance.provideTodoViewModel(todoInteractor, todoHistoryInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
