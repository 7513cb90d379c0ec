/*
 * Creates a TimeTableRepository from a Context via
 * RepositoryModule.provideTimeTableInfoRepository. Unlike TimeTableItemRepositoryFactory, it needs
 * no TimeTableDbHelper, only the Context, which is read from the provider on each get.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.local.TimeTableRepository;
import javax.inject.Provider;

public final class TimeTableRepositoryFactory implements Factory<TimeTableRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public TimeTableRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TimeTableRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new TimeTableRepositoryFactory(module, contextProvider);
  }

  /**
   * Static path needing no factory instance. The module result is null-checked and a null throws
   * NullPointerException, so callers always receive a repository.
   */
  public static TimeTableRepository providePrefsDao(RepositoryModule module, Context context) {
    TimeTableRepository timeTableRepository = module.provideTimeTableInfoRepository(context);
    Preconditions.checkNotNull(timeTableRepository, "Cannot return null from a non-@Nullable @Provides method");
    return timeTableRepository;
  }

  @Override
  public TimeTableRepository get() {
    return providePrefsDao(module, contextProvider.get());
  }
}
