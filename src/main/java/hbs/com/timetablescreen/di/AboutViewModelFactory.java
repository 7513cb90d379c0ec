/*
 * Supplies a ViewModel to Dagger by calling provideAboutViewModel on the held ViewModelModule each
 * time get runs. If that method returns null, it fails fast with a NullPointerException.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public AboutViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  public static AboutViewModelFactory create(ViewModelModule module) {
    return new AboutViewModelFactory(module);
  }

  /**
   * Static, so it can produce the ViewModel without a factory instance; each call goes back to the
   * module.
   */
  public static ViewModel provideAboutViewModel(ViewModelModule module) {
    ViewModel viewModel = module.provideAboutViewModel();
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideAboutViewModel(module);
  }
}
