/*
 * Produces an AlarmRepository for Dagger: get first pulls an AlarmDataBase from its provider, then
 * hands it to RepositoryModule.provideAlarmRepository. The database is requested again on every
 * get, so whether one database is shared depends on the provider passed to the constructor.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.AlarmDataBase;
import hbs.com.timetablescreen.local.AlarmRepository;
import javax.inject.Provider;

public final class AlarmDaoFactory implements Factory<AlarmRepository> {
  private final RepositoryModule module;

  private final Provider<AlarmDataBase> alarmDataBaseProvider;

  public AlarmDaoFactory(RepositoryModule module, Provider<AlarmDataBase> alarmDataBaseProvider) {
    this.module = module;
    this.alarmDataBaseProvider = alarmDataBaseProvider;
  }

  public static AlarmDaoFactory create(RepositoryModule module,
      Provider<AlarmDataBase> alarmDataBaseProvider) {
    return new AlarmDaoFactory(module, alarmDataBaseProvider);
  }

  /**
   * Rejects a null repository with NullPointerException instead of letting null reach an injection
   * site.
   */
  public static AlarmRepository provideAlarmDao(RepositoryModule module, AlarmDataBase alarmDataBase) {
    AlarmRepository alarmRepository = module.provideAlarmRepository(alarmDataBase);
    Preconditions.checkNotNull(alarmRepository, "Cannot return null from a non-@Nullable @Provides method");
    return alarmRepository;
  }

  @Override
  public AlarmRepository get() {
    return provideAlarmDao(module, alarmDataBaseProvider.get());
  }
}
