/*
 * One static setter that stores a ResourceProvider in an UsageTimerActivity's resourceProvider
 * field.
 */
package hbs.com.timetablescreen.ui.usage;

import hbs.com.timetablescreen.utils.ResourceProvider;

public final class UsageTimerInjector {

  public static void injectTimer(UsageTimerActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
