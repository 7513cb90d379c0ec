/*
 * Supplies a ViewModel that needs no dependencies: get calls ViewModelModule.provideCropViewModel
 * on the held module and rejects a null result.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public CropViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  /**
   * Equivalent to the constructor; a static creation point that takes only the module.
   */
  public static CropViewModelFactory create(ViewModelModule module) {
    return new CropViewModelFactory(module);
  }

  public static ViewModel provideCropViewModel(ViewModelModule module) {
    ViewModel viewModel = module.provideCropViewModel();
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideCropViewModel(module);
  }
}
