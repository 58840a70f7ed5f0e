/*
 * Builds ViewModels from a Dagger multibound map of class keys to providers. create finds a
 * provider for the requested class, asks it for an instance and casts that instance to the
 * requested type. A class with no matching key ends in an IllegalArgumentException.
 */
package pl.weldevo.notepad.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = findProvider(modelClass)
                ?: throw IllegalArgumentException("Unknown model class $modelClass. Check if you added @Provide for $modelClass and annotate it with @${dagger.multibindings.IntoMap::class} and @${ViewModelKey::class}")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }

    /**
     * An exact key wins. Otherwise the first key, in map iteration order, that is a subclass of
     * the requested class is used. For example, asking for a supertype A when only its subclass B
     * is registered returns B's provider.
     */
    private fun <T : ViewModel> findProvider(modelClass: Class<T>): Provider<ViewModel>? {
        // if there is a perfect match, return it
        var provider = creators[modelClass]
        if (provider == null) {
            // take any of the key models that are assignable for the given class
            for (entry in creators) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    provider = entry.value
                    break
                }
            }
        }
        return provider
    }
}
