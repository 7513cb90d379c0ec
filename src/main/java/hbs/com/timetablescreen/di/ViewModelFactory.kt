/*
 * Creates view models for ViewModelProvider by looking up a Dagger Provider in the multibound
 * class-to-provider map. When there is no exact key, it falls back to a registered subtype of the
 * requested class.
 */
package hbs.com.timetablescreen.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // No exact match: use the first creator registered for a subtype of the requested class
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // Any exception thrown while building the view model is rethrown wrapped in a
        // RuntimeException.
        if (creator != null)
            try {
                @Suppress("UNCHECKED_CAST")
                return creator.get() as T
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        else
            throw IllegalArgumentException("unknown model class $modelClass")
    }
}
