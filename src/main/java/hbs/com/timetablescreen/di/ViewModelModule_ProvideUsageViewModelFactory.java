/*
 * Yields a ViewModel, typed only as the base class, by passing the UsageStatsInteractor from its
 * provider to ViewModelModule.provideUsageViewModel. With UseCaseModule_ProvideUsageUseCaseFactory
 * as that provider, one get() here runs its get() once, which in turn asks once for a
 * UsageStatsProvider.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor;

import javax.inject.Provider;

public final class ViewModelModule_ProvideUsageViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<UsageStatsInteractor> usageStatsInteractorProvider;

  public ViewModelModule_ProvideUsageViewModelFactory(ViewModelModule module,
      Provider<UsageStatsInteractor> usageStatsInteractorProvider) {
    this.module = module;
    this.usageStatsInteractorProvider = usageStatsInteractorProvider;
  }

  @Override
  public ViewModel get() {
    // The interactor is resolved anew on each call, and nothing is kept between calls.
    return provideUsageViewModel(module, usageStatsInteractorProvider.get());
  }

  public static ViewModelModule_ProvideUsageViewModelFactory create(ViewModelModule module,
      Provider<UsageStatsInteractor> usageStatsInteractorProvider) {
    return new ViewModelModule_ProvideUsageViewModelFactory(module, usageStatsInteractorProvider);
  }

  public static ViewModel provideUsageViewModel(ViewModelModule instance,
      UsageStatsInteractor usageStatsInteractor) {
    // checkNotNull turns a null ViewModel from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUsageViewModel(usageStatsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
