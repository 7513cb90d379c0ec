/*
 * Creates a StudyStatsRepository from two inputs, a Context and an AppDataBase, and passes them to
 * RepositoryModule.provideActivityRepository. AppDataBase is the type AppDataBaseFactory produces,
 * so a database built there can back this repository. Both providers are read on every get call,
 * the context first.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.AppDataBase;
import hbs.com.timetablescreen.local.StudyStatsRepository;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<StudyStatsRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDataBase> appDataBaseProvider;

  public DataSourceFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<AppDataBase> appDataBaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDataBaseProvider = appDataBaseProvider;
  }

  public static DataSourceFactory create(RepositoryModule module, Provider<Context> contextProvider,
      Provider<AppDataBase> appDataBaseProvider) {
    return new DataSourceFactory(module, contextProvider, appDataBaseProvider);
  }

  /**
   * Context and database must be passed in this order to match the module method; a null
   * repository from the module throws NullPointerException.
   */
  public static StudyStatsRepository provideDataSource(RepositoryModule module, Context context,
      AppDataBase appDataBase) {
    StudyStatsRepository studyStatsRepository = module.provideActivityRepository(context, appDataBase);
    Preconditions.checkNotNull(studyStatsRepository, "Cannot return null from a non-@Nullable @Provides method");
    return studyStatsRepository;
  }

  @Override
  public StudyStatsRepository get() {
    return provideDataSource(module, contextProvider.get(), appDataBaseProvider.get());
  }
}
