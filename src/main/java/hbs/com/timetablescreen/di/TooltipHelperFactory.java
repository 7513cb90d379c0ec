/*
 * Supplies a TooltipHelper from the static HelperModule.provideClockHelper, needing no module,
 * Context or constructor arguments; a null result throws NullPointerException.
 */
package hbs.com.timetablescreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.TooltipHelper;

public final class TooltipHelperFactory implements Factory<TooltipHelper> {
  /**
   * Static, so it can be called without creating this factory.
   */
  public static TooltipHelper provideDeviceInfo() {
    TooltipHelper tooltipHelper = HelperModule.provideClockHelper();
    Preconditions.checkNotNull(tooltipHelper, "Cannot return null from a non-@Nullable @Provides method");
    return tooltipHelper;
  }

  @Override
  public TooltipHelper get() {
    return provideDeviceInfo();
  }
}
