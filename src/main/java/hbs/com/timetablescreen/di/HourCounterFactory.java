/*
 * Supplies an HourCounter from a Context by calling the static HelperModule.provideResourceHelper,
 * so no module object is kept and only the Context provider is stored.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.HourCounter;
import javax.inject.Provider;

public final class HourCounterFactory implements Factory<HourCounter> {
  private final Provider<Context> contextProvider;

  public HourCounterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static, so it needs no factory instance; fails with NullPointerException if the helper returns
   * null.
   */
  public static HourCounter provideResourceUtils(Context context) {
    HourCounter hourCounter = HelperModule.provideResourceHelper(context);
    Preconditions.checkNotNull(hourCounter, "Cannot return null from a non-@Nullable @Provides method");
    return hourCounter;
  }

  @Override
  public HourCounter get() {
    return provideResourceUtils(contextProvider.get());
  }
}
