/*
 * Creates a MemoDataBase by giving a Context from the provider to
 * DatabaseModule.provideMemoDatabase. Each get repeats the module call and this class caches no
 * instance. That matters because MemoDaoFactory and MemoRepositoryFactory both request this type.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.MemoDataBase;
import javax.inject.Provider;

public final class MemoDataBaseFactory implements Factory<MemoDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public MemoDataBaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MemoDataBaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new MemoDataBaseFactory(module, contextProvider);
  }

  /**
   * Static path that needs no factory instance; null from the module throws NullPointerException.
   */
  public static MemoDataBase provideMemoDataBase(DatabaseModule module, Context context) {
    MemoDataBase memoDataBase = module.provideMemoDatabase(context);
    Preconditions.checkNotNull(memoDataBase, "Cannot return null from a non-@Nullable @Provides method");
    return memoDataBase;
  }

  @Override
  public MemoDataBase get() {
    return provideMemoDataBase(module, contextProvider.get());
  }
}
