/*
 * Supplies a ViewModel built from a TimeTableInteractor: get fetches the interactor from its
 * provider and passes it to ViewModelModule.provideTimeTableViewModel. No result is cached here,
 * so each get call returns whatever the module produces for a fresh interactor request.
 */
package hbs.com.timetablescreen.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor;
import javax.inject.Provider;

public final class TimeTableViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<TimeTableInteractor> repoProvider;

  public TimeTableViewModelFactory(ViewModelModule module, Provider<TimeTableInteractor> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static TimeTableViewModelFactory create(ViewModelModule module,
      Provider<TimeTableInteractor> repoProvider) {
    return new TimeTableViewModelFactory(module, repoProvider);
  }

  /**
   * Null from the module causes NullPointerException instead of a null ViewModel.
   */
  public static ViewModel provideTimeTableViewModel(ViewModelModule module, TimeTableInteractor repository) {
    ViewModel viewModel = module.provideTimeTableViewModel(repository);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  @Override
  public ViewModel get() {
    return provideTimeTableViewModel(module, repoProvider.get());
  }
}
