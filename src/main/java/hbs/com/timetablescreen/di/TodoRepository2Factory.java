package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository;
import javax.inject.Provider;

public final class TodoRepository2Factory implements Factory<TodoItemRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public TodoRepository2Factory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TodoRepository2Factory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new TodoRepository2Factory(module, contextProvider);
  }

  /**
   * Static, so it can run without a factory instance; the module's result is null-checked and null
   * throws NullPointerException.
   */
  public static TodoItemRepository provideNoteDao(RepositoryModule module, Context context) {
    TodoItemRepository todoRepository2 = module.provideTodoRepository(context);
    Preconditions.checkNotNull(todoRepository2, "Cannot return null from a non-@Nullable @Provides method");
    return todoRepository2;
  }

  @Override
  public TodoItemRepository get() {
    return provideNoteDao(module, contextProvider.get());
  }
}
