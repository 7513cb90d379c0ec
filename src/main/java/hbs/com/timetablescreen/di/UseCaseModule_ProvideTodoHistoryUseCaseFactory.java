package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.local.TodoRepository;
import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTodoHistoryUseCaseFactory implements Factory<TodoHistoryInteractor> {
  private final UseCaseModule module;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public UseCaseModule_ProvideTodoHistoryUseCaseFactory(UseCaseModule module,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.module = module;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public TodoHistoryInteractor get() {
    // The repository is fetched from its provider each time, so sharing depends on its scope.
    return provideTodoHistoryUseCase(module, todoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideTodoHistoryUseCaseFactory create(UseCaseModule module,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new UseCaseModule_ProvideTodoHistoryUseCaseFactory(module, todoRepositoryProvider);
  }

  /**
   * Static form allows the component to call the module without instantiating this factory.
   */
  public static TodoHistoryInteractor provideTodoHistoryUseCase(UseCaseModule instance,
      TodoRepository todoRepository) {
    // A null interactor from the module fails with this NullPointerException message.
    return Preconditions.checkNotNull(instance.provideTodoHistoryUseCase(todoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
