/*
 * Creates a ViewModel from a MemoUseCase fetched on each get call and passed to
 * ViewModelModule.provideMemoRemoveViewModel. It differs from the other memo view model factories
 * only in which module method it calls, so a change to that method's parameters must be mirrored
 * here.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.repository.sync.MemoUseCase;
import javax.inject.Provider;

public final class MemoRemoveViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<MemoUseCase> repoProvider;

  public MemoRemoveViewModelFactory(ViewModelModule module, Provider<MemoUseCase> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static MemoRemoveViewModelFactory create(ViewModelModule module,
      Provider<MemoUseCase> repoProvider) {
    return new MemoRemoveViewModelFactory(module, repoProvider);
  }

  /**
   * Null from the module throws NullPointerException, so callers never get a null ViewModel.
   */
  public static ViewModel provideMemoRemoveViewModel(ViewModelModule module, MemoUseCase repository) {
    ViewModel viewModel = module.provideMemoRemoveViewModel(repository);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideMemoRemoveViewModel(module, repoProvider.get());
  }
}
