package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.repository.local.source.TodoItemRepository;
import hbs.com.timetablescreen.repository.sync.TodoInteractor;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTodoUseCaseFactory implements Factory<TodoInteractor> {
  private final UseCaseModule module;

  private final Provider<TodoItemRepository> todoRepositoryProvider;

  public UseCaseModule_ProvideTodoUseCaseFactory(UseCaseModule module,
      Provider<TodoItemRepository> todoRepositoryProvider) {
    this.module = module;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public TodoInteractor get() {
    // Each call resolves the repository afresh and calls the module again; no instance is held
    // here.
    return provideTodoUseCase(module, todoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideTodoUseCaseFactory create(UseCaseModule module,
      Provider<TodoItemRepository> todoRepositoryProvider) {
    return new UseCaseModule_ProvideTodoUseCaseFactory(module, todoRepositoryProvider);
  }

  public static TodoInteractor provideTodoUseCase(UseCaseModule instance,
      TodoItemRepository todoRepository) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTodoUseCase(todoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
