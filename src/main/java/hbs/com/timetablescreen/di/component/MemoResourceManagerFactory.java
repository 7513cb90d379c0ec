/*
 * Builds a MemoResourceManager for Dagger in two steps. get() first pulls a ResourceProvider from
 * the injected provider, then passes it to AppModule.provideResourceHelper. A null result from the
 * module becomes an exception instead of a returned value.
 */
package hbs.com.timetablescreen.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hbs.com.timetablescreen.utils.MemoResourceManager;
import hbs.com.timetablescreen.utils.ResourceProvider;

import javax.inject.Provider;

public final class MemoResourceManagerFactory implements Factory<MemoResourceManager> {
    private final AppModule module;
    private final Provider<ResourceProvider> utilsProvider;

    public MemoResourceManagerFactory(AppModule module, Provider<ResourceProvider> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    public static MemoResourceManagerFactory create(AppModule module, Provider<ResourceProvider> utilsProvider) {
        return new MemoResourceManagerFactory(module, utilsProvider);
    }

    /**
     * The null check covers only the module's result; a null utils argument is passed on to the
     * module unchecked.
     */
    public static MemoResourceManager provideMemoResourceManager(AppModule module, ResourceProvider utils) {
        return (MemoResourceManager) Preconditions.checkNotNull(module.provideResourceHelper(utils), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MemoResourceManager get() {
        // A ResourceProvider is requested anew on each call, so sharing depends entirely on the
        // provider passed to the constructor.
        return provideMemoResourceManager(this.module, this.utilsProvider.get());
    }
}
