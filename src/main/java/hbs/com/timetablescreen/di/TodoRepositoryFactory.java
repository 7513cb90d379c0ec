package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.local.TodoRepository;
import javax.inject.Provider;

public final class TodoRepositoryFactory implements Factory<TodoRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public TodoRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TodoRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new TodoRepositoryFactory(module, contextProvider);
  }

  /**
   * Static path needing no factory instance; a null repository from the module throws
   * NullPointerException with the given message.
   */
  public static TodoRepository provideReminderDao(RepositoryModule module, Context context) {
    TodoRepository todoRepository = module.provideTodoHistoryRepository(context);
    Preconditions.checkNotNull(todoRepository, "Cannot return null from a non-@Nullable @Provides method");
    return todoRepository;
  }

  @Override
  public TodoRepository get() {
    return provideReminderDao(module, contextProvider.get());
  }
}
