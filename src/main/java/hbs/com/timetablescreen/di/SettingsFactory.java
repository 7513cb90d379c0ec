/*
 * Creates a CloudStudyRepository by handing a Context from its provider to
 * RepositoryModule.provideFirebaseRepository. The Context is read from the provider on each get,
 * and the module call is repeated each time with no caching here.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.cloud.CloudStudyRepository;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<CloudStudyRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public SettingsFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SettingsFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  /**
   * Returns the module's CloudStudyRepository after a null check; a null value throws
   * NullPointerException.
   */
  public static CloudStudyRepository provideSettingsHolder(RepositoryModule module, Context context) {
    CloudStudyRepository cloudStudyRepository = module.provideFirebaseRepository(context);
    Preconditions.checkNotNull(cloudStudyRepository, "Cannot return null from a non-@Nullable @Provides method");
    return cloudStudyRepository;
  }

  @Override
  public CloudStudyRepository get() {
    return provideSettingsHolder(module, contextProvider.get());
  }
}
