/*
 * Builds the AppDataBase: get reads a Context from the provider and passes it, with the held
 * DatabaseModule, to provideAppDataBase, which delegates to the module's provideAppDatabase.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.AppDataBase;
import javax.inject.Provider;

public final class AppDataBaseFactory implements Factory<AppDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AppDataBaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppDataBaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new AppDataBaseFactory(module, contextProvider);
  }

  /**
   * Static entry point usable without a factory instance. The module's result is checked and a
   * null throws NullPointerException, so callers always receive a non-null database.
   */
  public static AppDataBase provideAppDataBase(DatabaseModule module, Context context) {
    AppDataBase appDataBase = module.provideAppDatabase(context);
    Preconditions.checkNotNull(appDataBase, "Cannot return null from a non-@Nullable @Provides method");
    return appDataBase;
  }

  @Override
  public AppDataBase get() {
    return provideAppDataBase(module, contextProvider.get());
  }
}
