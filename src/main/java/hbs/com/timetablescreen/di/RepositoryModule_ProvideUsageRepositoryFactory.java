/*
 * Supplies a UsageStatsProvider by taking a Context from its provider and handing it to
 * RepositoryModule.provideUsageRepository.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.local.UsageStatsProvider;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUsageRepositoryFactory implements Factory<UsageStatsProvider> {
  private final RepositoryModule module;

  /**
   * Read again on every get() and never stored, so the Context used is whatever this provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideUsageRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsageStatsProvider get() {
    return provideUsageRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideUsageRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideUsageRepositoryFactory(module, contextProvider);
  }

  public static UsageStatsProvider provideUsageRepository(RepositoryModule instance,
      Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get() never receive a null UsageStatsProvider.
    return Preconditions.checkNotNull(instance.provideUsageRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
