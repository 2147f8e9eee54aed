/*
 * Injects each fragment as it attaches, preferring InjectorHolder's injector over
 * AndroidSupportInjection. It then serves as the injector source for its child fragments and
 * builds default view models from the fragment arguments.
 */
package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.modules.InjectorHolder
import app.di.modules.ViewModelFactory
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), HasAndroidInjector {

  @Inject
  lateinit var injector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var factory: Lazy<ViewModelFactory>

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the injected fields are already set when child
    // fragments or onCreate use them.
    InjectorHolder.injector
      ?.inject(this)
      ?: AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun androidInjector(): AndroidInjector<Any>? = injector

  /**
   * Arguments may be null here and are passed to createFactory unchanged.
   */
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    factory.get().createFactory(this, arguments)
}
