/*
 * Produces a ViewModel needing no inputs: get calls ViewModelModule.provideShopViewModel on the
 * held module and throws NullPointerException if the result is null.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ShopViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  /**
   * Static creation point equivalent to the constructor, taking only the module.
   */
  public static ShopViewModelFactory create(ViewModelModule module) {
    return new ShopViewModelFactory(module);
  }

  public static ViewModel provideShopViewModel(ViewModelModule module) {
    ViewModel viewModel = module.provideShopViewModel();
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideShopViewModel(module);
  }
}
