/*
 * Builds a Config; build() makes a fresh Options when none was given, and create() is the same as
 * builder().build(). The constructor keeps nothing, so all instances behave alike.
 */
package hbs.com.jandiview.component;

import dagger.internal.Preconditions;

/**
 * The component of the jandi view (interface Config, module Options). Options provides nothing,
 * so the component holds no bindings.
 */
public final class DaggerJandiComponentImpl implements Config {

    private DaggerJandiComponentImpl(Options options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Config create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Options options;

        private Builder() {
        }

        public Builder options(Options options) {
            // A null module throws here at once instead of being replaced in build().
            this.options = Preconditions.checkNotNull(options);
            return this;
        }

        public Config build() {
            if (options == null) {
                this.options = new Options();
            }
            return new DaggerJandiComponentImpl(options);
        }
    }
}
