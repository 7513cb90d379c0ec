/*
 * Builds a UsageStatsInteractor by passing the UsageStatsProvider from its provider to
 * UseCaseModule.provideUsageUseCase. UsageStatsProvider is the type that
 * RepositoryModule_ProvideUsageRepositoryFactory supplies, so that factory can serve as this
 * provider.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.local.UsageStatsProvider;
import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUsageUseCaseFactory implements Factory<UsageStatsInteractor> {
  private final UseCaseModule module;

  private final Provider<UsageStatsProvider> usageRepositoryProvider;

  public UseCaseModule_ProvideUsageUseCaseFactory(UseCaseModule module,
      Provider<UsageStatsProvider> usageRepositoryProvider) {
    this.module = module;
    this.usageRepositoryProvider = usageRepositoryProvider;
  }

  @Override
  public UsageStatsInteractor get() {
    // The provider is queried on every get(), so the interactor receives whatever
    // UsageStatsProvider that provider hands out at that time.
    return provideUsageUseCase(module, usageRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUsageUseCaseFactory create(UseCaseModule module,
      Provider<UsageStatsProvider> usageRepositoryProvider) {
    return new UseCaseModule_ProvideUsageUseCaseFactory(module, usageRepositoryProvider);
  }

  public static UsageStatsInteractor provideUsageUseCase(UseCaseModule instance,
      UsageStatsProvider usageRepository) {
    // A null return from the module ends in NullPointerException rather than a null interactor.
    return Preconditions.checkNotNull(instance.provideUsageUseCase(usageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
