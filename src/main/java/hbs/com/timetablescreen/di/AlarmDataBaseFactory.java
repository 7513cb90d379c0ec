/*
 * Creates an AlarmDataBase by passing a Context from its provider to
 * DatabaseModule.provideAlarmDatabase. No instance is cached here; each get call invokes the
 * module method again, so any single-instance guarantee has to come from the module or from
 * whatever wraps this factory.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.AlarmDataBase;
import javax.inject.Provider;

public final class AlarmDataBaseFactory implements Factory<AlarmDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AlarmDataBaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AlarmDataBaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new AlarmDataBaseFactory(module, contextProvider);
  }

  /**
   * A null result from the module causes NullPointerException here.
   */
  public static AlarmDataBase provideAlarmDataBase(DatabaseModule module, Context context) {
    AlarmDataBase alarmDataBase = module.provideAlarmDatabase(context);
    Preconditions.checkNotNull(alarmDataBase, "Cannot return null from a non-@Nullable @Provides method");
    return alarmDataBase;
  }

  @Override
  public AlarmDataBase get() {
    return provideAlarmDataBase(module, contextProvider.get());
  }
}
