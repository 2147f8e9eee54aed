package app.base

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
   * owner and factory are invoked on first read only; later reads return the cached instance.
   */
  override val value: VM
    get() = cachedViewModel ?: ViewModelProvider(
      owner = owner(),
      factory = factory()
    ).get(viewModelClass.java).also { cachedViewModel = it }

  override fun isInitialized(): Boolean = cachedViewModel != null
}
