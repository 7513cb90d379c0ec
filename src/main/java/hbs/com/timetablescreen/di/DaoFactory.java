/*
 * Produces a TimeTableDbHelper by handing a Context from its provider to
 * RepositoryModule.provideAddTimeTableDao. This is the same type TimeTableItemRepositoryFactory
 * takes a Provider of, so a helper built here can feed the timetable item repository.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.TimeTableDbHelper;
import javax.inject.Provider;

public final class DaoFactory implements Factory<TimeTableDbHelper> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public DaoFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DaoFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new DaoFactory(module, contextProvider);
  }

  /**
   * The module call's result is null-checked; null raises NullPointerException instead of being
   * returned.
   */
  public static TimeTableDbHelper provideBaseDao(RepositoryModule module, Context context) {
    TimeTableDbHelper timeTableDbHelper = module.provideAddTimeTableDao(context);
    Preconditions.checkNotNull(timeTableDbHelper, "Cannot return null from a non-@Nullable @Provides method");
    return timeTableDbHelper;
  }

  @Override
  public TimeTableDbHelper get() {
    return provideBaseDao(module, contextProvider.get());
  }
}
