package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.local.TodoRepository2;
import javax.inject.Provider;

public final class TodoRepository2Factory implements Factory<TodoRepository2> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public TodoRepository2Factory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static create mirrors the constructor so generated components can build it uniformly.
   */
  public static TodoRepository2Factory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new TodoRepository2Factory(module, contextProvider);
  }

  /**
   * A null repository from the module throws at injection time.
   */
  public static TodoRepository2 provideNoteDao(RepositoryModule module, Context context) {
    TodoRepository2 todoRepository2 = module.provideTodoRepository(context);
    Preconditions.checkNotNull(todoRepository2, "Cannot return null from a non-@Nullable @Provides method");
    return todoRepository2;
  }

  @Override
  public TodoRepository2 get() {
    return provideNoteDao(module, contextProvider.get());
  }
}
