/*
 * Builds a TimeTableItemRepository from a TimeTableDbHelper: get pulls the helper from its
 * provider and passes it to RepositoryModule.provideTimeTableRepository. DaoFactory produces this
 * helper type from a Context, giving a chain from Context to helper to repository.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.TimeTableDbHelper;
import hbs.com.timetablescreen.local.TimeTableItemRepository;
import javax.inject.Provider;

public final class TimeTableItemRepositoryFactory implements Factory<TimeTableItemRepository> {
  private final RepositoryModule module;

  private final Provider<TimeTableDbHelper> daoProvider;

  public TimeTableItemRepositoryFactory(RepositoryModule module, Provider<TimeTableDbHelper> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  public static TimeTableItemRepositoryFactory create(RepositoryModule module,
      Provider<TimeTableDbHelper> daoProvider) {
    return new TimeTableItemRepositoryFactory(module, daoProvider);
  }

  /**
   * The dao argument is the TimeTableDbHelper; a null repository from the module throws
   * NullPointerException.
   */
  public static TimeTableItemRepository provideBaseRepo(RepositoryModule module, TimeTableDbHelper dao) {
    TimeTableItemRepository timeTableItemRepository = module.provideTimeTableRepository(dao);
    Preconditions.checkNotNull(timeTableItemRepository, "Cannot return null from a non-@Nullable @Provides method");
    return timeTableItemRepository;
  }

  @Override
  public TimeTableItemRepository get() {
    return provideBaseRepo(module, daoProvider.get());
  }
}
