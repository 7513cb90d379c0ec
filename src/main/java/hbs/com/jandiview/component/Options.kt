/*
 * Declares an empty Dagger module, which JandiView hands to the component builder.
 */
package hbs.com.jandiview.component

import dagger.Module

@Module
class Options
