/*
 * Supplies a ViewModel built from a MemoUseCase: get pulls the use case from its provider and
 * passes it to ViewModelModule.provideMemoMakeViewModel. MemoViewModelFactory and
 * MemoRemoveViewModelFactory take the same MemoUseCase provider type, so the three view models can
 * share one use case if that provider returns one instance.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.repository.sync.MemoUseCase;
import javax.inject.Provider;

public final class MemoMakeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<MemoUseCase> repoProvider;

  public MemoMakeViewModelFactory(ViewModelModule module, Provider<MemoUseCase> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static MemoMakeViewModelFactory create(ViewModelModule module,
      Provider<MemoUseCase> repoProvider) {
    return new MemoMakeViewModelFactory(module, repoProvider);
  }

  /**
   * Rejects a null ViewModel with NullPointerException.
   */
  public static ViewModel provideMemoMakeViewModel(ViewModelModule module, MemoUseCase repository) {
    ViewModel viewModel = module.provideMemoMakeViewModel(repository);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideMemoMakeViewModel(module, repoProvider.get());
  }
}
