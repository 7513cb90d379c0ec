/*
 * Offers ViewModelModule.provideViewModelFactory as a static call that turns a map from ViewModel
 * classes to their providers into a ViewModelFactory, rejecting a null result.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  @Override
  public ViewModelFactory get() {
    // This factory holds no module or map provider to build from.
    throw new UnsupportedOperationException();
  }

  /**
   * The caller supplies both the module and the map, whose entries are keyed by ViewModel
   * subclass.
   */
  public static ViewModelFactory provideViewModelFactory(ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
