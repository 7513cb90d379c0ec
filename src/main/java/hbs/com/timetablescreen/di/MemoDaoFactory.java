/*
 * Builds a MemoDao by passing a MemoDataBase from its provider to
 * RepositoryModule.provideMemoGalleryRepository. MemoDataBase is the type MemoDataBaseFactory
 * makes, and MemoRepositoryFactory consumes the same type, so both can draw on one database if the
 * provider returns a shared instance.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.dao.MemoDataBase;
import hbs.com.timetablescreen.local.MemoDao;
import javax.inject.Provider;

public final class MemoDaoFactory implements Factory<MemoDao> {
  private final RepositoryModule module;

  private final Provider<MemoDataBase> memoDataBaseProvider;

  public MemoDaoFactory(RepositoryModule module, Provider<MemoDataBase> memoDataBaseProvider) {
    this.module = module;
    this.memoDataBaseProvider = memoDataBaseProvider;
  }

  public static MemoDaoFactory create(RepositoryModule module,
      Provider<MemoDataBase> memoDataBaseProvider) {
    return new MemoDaoFactory(module, memoDataBaseProvider);
  }

  /**
   * A null return from the module raises NullPointerException.
   */
  public static MemoDao provideMemoDao(RepositoryModule module, MemoDataBase memoDataBase) {
    MemoDao memoDao = module.provideMemoGalleryRepository(memoDataBase);
    Preconditions.checkNotNull(memoDao, "Cannot return null from a non-@Nullable @Provides method");
    return memoDao;
  }

  @Override
  public MemoDao get() {
    return provideMemoDao(module, memoDataBaseProvider.get());
  }
}
