/*
 * Builds saved-state ViewModel factories that look up the requested class in two injected maps.
 * Creators that receive the SavedStateHandle are tried first, then plain providers. Each lookup
 * tries the exact class key, then the first entry whose key is a subtype of the requested class.
 * If neither map yields an instance, creation throws IllegalArgumentException.
 */
package app.di.modules

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
    private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards ViewModelCreator<out ViewModel>>,
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) {

    fun createFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null): AbstractSavedStateViewModelFactory {
        return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                var creator = assistedFactories[modelClass]
                if (creator == null) {
                    // When a base class is requested and several subclasses are registered, the
                    // one chosen depends on the map's iteration order.
                    for ((viewModelClass, value) in assistedFactories.entries) {
                        if (modelClass.isAssignableFrom(viewModelClass)) {
                            creator = value
                            break
                        }
                    }
                }

                var viewModel = creator?.create(handle) as? T

                // A missing creator leaves viewModel null, so the provider map is consulted only
                // then, and the SavedStateHandle is not used.
                if (viewModel == null) {
                    var viewModelProvider = viewModelProviders[modelClass]
                    if (viewModelProvider == null) {
                        for ((vmClass, provider) in viewModelProviders.entries) {
                            if (modelClass.isAssignableFrom(vmClass)) {
                                viewModelProvider = provider
                                break
                            }
                        }
                    }
                    viewModel = viewModelProvider?.get() as? T
                }

                return viewModel ?: throw IllegalArgumentException("Unknown model class $modelClass")
            }
        }
    }
}
