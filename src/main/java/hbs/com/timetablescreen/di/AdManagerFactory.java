/*
 * Builds an AdManager from a Context by calling the static HelperModule.provideSettingsHelper, so
 * no module instance is held. The Context comes from the injected provider on every get call.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.AdManager;
import javax.inject.Provider;

public final class AdManagerFactory implements Factory<AdManager> {
  private final Provider<Context> contextProvider;

  public AdManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Throws NullPointerException with the given message if the helper returns null.
   */
  public static AdManager provideAppUtils(Context context) {
    AdManager adManager = HelperModule.provideSettingsHelper(context);
    Preconditions.checkNotNull(adManager, "Cannot return null from a non-@Nullable @Provides method");
    return adManager;
  }

  @Override
  public AdManager get() {
    return provideAppUtils(contextProvider.get());
  }
}
