/*
 * Produces a MemoRepository by passing a MemoDataBase from its provider to
 * RepositoryModule.provideMemoRepository. It consumes the same database type as MemoDaoFactory,
 * and the database is requested anew on every get. Whether the two share one database depends on
 * the provider handed to the constructor.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.MemoDataBase;
import hbs.com.timetablescreen.local.MemoRepository;
import javax.inject.Provider;

public final class MemoRepositoryFactory implements Factory<MemoRepository> {
  private final RepositoryModule module;

  private final Provider<MemoDataBase> memoDataBaseProvider;

  public MemoRepositoryFactory(RepositoryModule module, Provider<MemoDataBase> memoDataBaseProvider) {
    this.module = module;
    this.memoDataBaseProvider = memoDataBaseProvider;
  }

  public static MemoRepositoryFactory create(RepositoryModule module,
      Provider<MemoDataBase> memoDataBaseProvider) {
    return new MemoRepositoryFactory(module, memoDataBaseProvider);
  }

  /**
   * A null repository from the module raises NullPointerException here.
   */
  public static MemoRepository provideMemoStore(RepositoryModule module,
      MemoDataBase memoDataBase) {
    MemoRepository memoRepository = module.provideMemoRepository(memoDataBase);
    Preconditions.checkNotNull(memoRepository, "Cannot return null from a non-@Nullable @Provides method");
    return memoRepository;
  }

  @Override
  public MemoRepository get() {
    return provideMemoStore(module, memoDataBaseProvider.get());
  }
}
