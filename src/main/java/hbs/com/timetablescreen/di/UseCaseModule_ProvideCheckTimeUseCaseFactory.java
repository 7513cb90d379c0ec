/*
 * Builds a StudySyncManager by calling UseCaseModule.provideCheckTimeUseCase with a
 * CloudStudyRepository and a StudyStatsRepository taken from two providers. Nothing is cached
 * here: each get() asks both providers again and calls the module again, so whether instances are
 * shared depends on those providers and the module.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hbs.com.timetablescreen.cloud.CloudStudyRepository;
import hbs.com.timetablescreen.local.StudyStatsRepository;
import hbs.com.timetablescreen.repository.sync.StudySyncManager;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCheckTimeUseCaseFactory implements Factory<StudySyncManager> {
  private final UseCaseModule module;

  private final Provider<CloudStudyRepository> cloudStudyRepositoryProvider;

  private final Provider<StudyStatsRepository> studyStatsRepositoryProvider;

  public UseCaseModule_ProvideCheckTimeUseCaseFactory(UseCaseModule module,
      Provider<CloudStudyRepository> cloudStudyRepositoryProvider,
      Provider<StudyStatsRepository> studyStatsRepositoryProvider) {
    this.module = module;
    this.cloudStudyRepositoryProvider = cloudStudyRepositoryProvider;
    this.studyStatsRepositoryProvider = studyStatsRepositoryProvider;
  }

  @Override
  public StudySyncManager get() {
    // The cloud repository is fetched before the stats repository, matching the module method's
    // parameter order; calling get() twice means two fetches from each provider and two module
    // calls.
    return provideCheckTimeUseCase(module, cloudStudyRepositoryProvider.get(), studyStatsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckTimeUseCaseFactory create(UseCaseModule module,
      Provider<CloudStudyRepository> cloudStudyRepositoryProvider,
      Provider<StudyStatsRepository> studyStatsRepositoryProvider) {
    return new UseCaseModule_ProvideCheckTimeUseCaseFactory(module, cloudStudyRepositoryProvider, studyStatsRepositoryProvider);
  }

  /**
   * For callers that already hold both repositories; a null result from the module raises
   * NullPointerException instead of being returned.
   */
  public static StudySyncManager provideCheckTimeUseCase(UseCaseModule instance,
      CloudStudyRepository cloudStudyRepository, StudyStatsRepository studyStatsRepository) {
    return Preconditions.checkNotNull(instance.provideCheckTimeUseCase(cloudStudyRepository, studyStatsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
