/*
 * Assembles a TimeTableInteractor from five dependencies, a ResourceProvider and the time-table
 * item, time-table, cloud study and alarm repositories, by handing them to
 * UseCaseModule.provideTimeTableUseCase. The constructor only stores the module and the five
 * providers. Resolution happens in get(), which queries every provider once per call and keeps
 * nothing, so sharing across calls depends on the providers.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.cloud.CloudStudyRepository;
import hbs.com.timetablescreen.local.AlarmRepository;
import hbs.com.timetablescreen.local.TimeTableItemRepository;
import hbs.com.timetablescreen.local.TimeTableRepository;
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor;
import hbs.com.timetablescreen.utils.ResourceProvider;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTimeTableUseCaseFactory implements Factory<TimeTableInteractor> {
  private final UseCaseModule module;

  /**
   * Its get() yields the ResourceProvider that is passed first to the module method.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TimeTableItemRepository> timeTableItemRepositoryProvider;

  private final Provider<TimeTableRepository> timeTableRepositoryProvider;

  private final Provider<CloudStudyRepository> cloudStudyRepositoryProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  public UseCaseModule_ProvideTimeTableUseCaseFactory(UseCaseModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimeTableItemRepository> timeTableItemRepositoryProvider,
      Provider<TimeTableRepository> timeTableRepositoryProvider,
      Provider<CloudStudyRepository> cloudStudyRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.timeTableItemRepositoryProvider = timeTableItemRepositoryProvider;
    this.timeTableRepositoryProvider = timeTableRepositoryProvider;
    this.cloudStudyRepositoryProvider = cloudStudyRepositoryProvider;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
  }

  @Override
  public TimeTableInteractor get() {
    // Providers are read in the module method's parameter order: resources, item repository, table
    // repository, cloud repository, alarm repository; one get() here makes exactly five provider
    // calls and one module call.
    return provideTimeTableUseCase(module, resourceProvider.get(), timeTableItemRepositoryProvider.get(), timeTableRepositoryProvider.get(), cloudStudyRepositoryProvider.get(), alarmRepositoryProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor; since all five have
   * different types, passing two in swapped positions fails to compile.
   */
  public static UseCaseModule_ProvideTimeTableUseCaseFactory create(UseCaseModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimeTableItemRepository> timeTableItemRepositoryProvider,
      Provider<TimeTableRepository> timeTableRepositoryProvider,
      Provider<CloudStudyRepository> cloudStudyRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    return new UseCaseModule_ProvideTimeTableUseCaseFactory(module, resourceProvider, timeTableItemRepositoryProvider, timeTableRepositoryProvider, cloudStudyRepositoryProvider, alarmRepositoryProvider);
  }

  public static TimeTableInteractor provideTimeTableUseCase(UseCaseModule instance,
      ResourceProvider resourceProvider, TimeTableItemRepository timeTableItemRepository,
      TimeTableRepository timeTableRepository, CloudStudyRepository cloudStudyRepository,
      AlarmRepository alarmRepository) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideTimeTableUseCase(resourceProvider, timeTableItemRepository, timeTableRepository, cloudStudyRepository, alarmRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
