/*
 * Supplies a BillingManager by passing two provided dependencies, a Context and a
 * ResourceProvider, to UtilModule.provideCache. Both providers are read on every get, the context
 * first and then the resource provider.
 */
package hbs.com.timetablescreen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.ResourceProvider;
import hbs.com.timetablescreen.utils.billing.BillingManager;
import javax.inject.Provider;

public final class BillingManagerFactory implements Factory<BillingManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * No static create method is declared, so instances are made through this constructor.
   */
  public BillingManagerFactory(UtilModule module, Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The value comes from the module's provideCache; a null return throws NullPointerException
   * rather than being injected.
   */
  public static BillingManager provideScheduleHelper(UtilModule module, Context context,
      ResourceProvider resourceProvider) {
    BillingManager billingManager = module.provideCache(context, resourceProvider);
    Preconditions.checkNotNull(billingManager, "Cannot return null from a non-@Nullable @Provides method");
    return billingManager;
  }

  @Override
  public BillingManager get() {
    return provideScheduleHelper(module, contextProvider.get(), resourceProviderProvider.get());
  }
}
