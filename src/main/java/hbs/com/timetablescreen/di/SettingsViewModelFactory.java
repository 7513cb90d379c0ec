/*
 * Supplies a ViewModel with no dependencies by calling ViewModelModule.provideSettingsViewModel on
 * the held module at every get. A null result is rejected with NullPointerException.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public SettingsViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  public static SettingsViewModelFactory create(ViewModelModule module) {
    return new SettingsViewModelFactory(module);
  }

  /**
   * Static form of get that takes the module directly and applies the same null check.
   */
  public static ViewModel provideSettingsViewModel(ViewModelModule module) {
    ViewModel viewModel = module.provideSettingsViewModel();
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideSettingsViewModel(module);
  }
}
