/*
 * Supplies a NotificationHelper by calling the static HelperModule.provideNotificationHelper with
 * a Context from the provider. No module instance or static create method is declared.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.NotificationHelper;
import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static, so it is usable without a factory; a null helper from the module throws
   * NullPointerException with the given message.
   */
  public static NotificationHelper provideWebUtils(Context context) {
    NotificationHelper notificationHelper = HelperModule.provideNotificationHelper(context);
    Preconditions.checkNotNull(notificationHelper, "Cannot return null from a non-@Nullable @Provides method");
    return notificationHelper;
  }

  @Override
  public NotificationHelper get() {
    return provideWebUtils(contextProvider.get());
  }
}
