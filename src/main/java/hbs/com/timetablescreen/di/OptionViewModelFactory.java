/*
 * Provides a dependency-free ViewModel by calling ViewModelModule.provideOptionViewModel on the
 * held module each time get runs. It throws NullPointerException if that method returns null.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public OptionViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  public static OptionViewModelFactory create(ViewModelModule module) {
    return new OptionViewModelFactory(module);
  }

  /**
   * Static, so a ViewModel can be produced from a module without building this factory.
   */
  public static ViewModel provideOptionViewModel(ViewModelModule module) {
    ViewModel viewModel = module.provideOptionViewModel();
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideOptionViewModel(module);
  }
}
