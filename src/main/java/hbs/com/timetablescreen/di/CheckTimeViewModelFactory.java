/*
 * Creates a ViewModel from a StudySyncManager and a ResourceProvider, each drawn fresh from its
 * provider when get runs, and forwards both to ViewModelModule.provideCheckTimeViewModel. Argument
 * order matters: the sync manager goes first and the resource provider second, matching the module
 * method's parameters.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.repository.sync.StudySyncManager;
import hbs.com.timetablescreen.utils.ResourceProvider;
import javax.inject.Provider;

public final class CheckTimeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<StudySyncManager> repoProvider;

  /**
   * Supplies the ResourceProvider passed as the second module argument.
   */
  private final Provider<ResourceProvider> sessionStoreProvider;

  public CheckTimeViewModelFactory(ViewModelModule module, Provider<StudySyncManager> repoProvider,
      Provider<ResourceProvider> sessionStoreProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static CheckTimeViewModelFactory create(ViewModelModule module,
      Provider<StudySyncManager> repoProvider,
      Provider<ResourceProvider> sessionStoreProvider) {
    return new CheckTimeViewModelFactory(module, repoProvider, sessionStoreProvider);
  }

  /**
   * A null ViewModel from the module throws NullPointerException with the given message.
   */
  public static ViewModel provideCheckTimeViewModel(ViewModelModule module, StudySyncManager repository,
      ResourceProvider sessionStore) {
    ViewModel viewModel = module.provideCheckTimeViewModel(repository, sessionStore);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideCheckTimeViewModel(module, repoProvider.get(), sessionStoreProvider.get());
  }
}
