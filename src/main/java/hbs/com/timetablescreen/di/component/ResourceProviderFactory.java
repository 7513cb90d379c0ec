/*
 * Produces a ResourceProvider for Dagger from a Context. get() asks the context provider for a
 * Context, then hands it to AppModule.provideResourceProvider. ContextFactory implements
 * Factory<Context>, so it can serve as this class's Provider<Context>. Together the two factories
 * form a chain.
 */
package hbs.com.timetablescreen.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.ResourceProvider;

import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ResourceProviderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ResourceProviderFactory(module, contextProvider);
    }

    /**
     * A null result throws; a null context reaches the module unchecked.
     */
    public static ResourceProvider provideResourceProvider(AppModule module, Context context) {
        return (ResourceProvider) Preconditions.checkNotNull(module.provideResourceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public ResourceProvider get() {
        return provideResourceProvider(this.module, this.contextProvider.get());
    }
}
