/*
 * Produces a MemoUseCase by passing a MemoRepository and a MemoDao, each taken from its own
 * provider, to UseCaseModule.provideMemoUseCase on every get().
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.local.MemoDao;
import hbs.com.timetablescreen.local.MemoRepository;
import hbs.com.timetablescreen.repository.sync.MemoUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMemoUseCaseFactory implements Factory<MemoUseCase> {
  private final UseCaseModule module;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<MemoDao> memoDaoProvider;

  /**
   * Only stores the module and both providers without calling them; no dependency is resolved
   * until get().
   */
  public UseCaseModule_ProvideMemoUseCaseFactory(UseCaseModule module,
      Provider<MemoRepository> memoRepositoryProvider, Provider<MemoDao> memoDaoProvider) {
    this.module = module;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.memoDaoProvider = memoDaoProvider;
  }

  @Override
  public MemoUseCase get() {
    // Both providers are queried on each call, repository first, and this factory keeps no
    // MemoUseCase between calls.
    return provideMemoUseCase(module, memoRepositoryProvider.get(), memoDaoProvider.get());
  }

  public static UseCaseModule_ProvideMemoUseCaseFactory create(UseCaseModule module,
      Provider<MemoRepository> memoRepositoryProvider, Provider<MemoDao> memoDaoProvider) {
    return new UseCaseModule_ProvideMemoUseCaseFactory(module, memoRepositoryProvider, memoDaoProvider);
  }

  /**
   * Same construction without providers; if the module returns null, checkNotNull throws
   * NullPointerException carrying the message below.
   */
  public static MemoUseCase provideMemoUseCase(UseCaseModule instance,
      MemoRepository memoRepository, MemoDao memoDao) {
    return Preconditions.checkNotNull(instance.provideMemoUseCase(memoRepository, memoDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
