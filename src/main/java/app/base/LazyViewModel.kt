/*
 * Resolves a view model lazily, calling the owner and factory lambdas only on first access, and
 * caches the result for later reads.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class LazyViewModel<VM : ViewModel>(
  private val owner: () -> ViewModelStoreOwner,
  private val factory: () -> ViewModelProvider.Factory,
  private val viewModelClass: KClass<VM>
) : Lazy<VM> {

  private var cachedViewModel: VM? = null

  /**
   * The provider returns the store's existing instance for this class if there is one. The cache
   * only skips repeated provider lookups.
   */
  override val value: VM
    get() = cachedViewModel ?: ViewModelProvider(
      owner = owner(),
      factory = factory()
    ).get(viewModelClass.java).also { cachedViewModel = it }

  /**
   * Becomes true once value has been read for the first time.
   */
  override fun isInitialized(): Boolean = cachedViewModel != null
}

/**
 * The fragment's view model, built by its default factory on first use.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel() = LazyViewModel({ this }, { defaultViewModelProviderFactory }, VM::class)
