/*
 * Supplies a Context through Dagger's Factory interface by asking AppModule.provideContext on
 * every get() call. A null from the module raises an exception with the given message instead of
 * being returned.
 */
package hbs.com.timetablescreen.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    /**
     * A static route that works without a factory instance; get() goes through it, so both paths
     * fail the same way on null.
     */
    public static Context provideContext(AppModule module) {
        return (Context) Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext(this.module);
    }
}
