/*
 * Injects each activity before the framework restores its state, using the injector in
 * InjectorHolder when one is set and Dagger's AndroidInjection otherwise. It then hands the
 * injected dispatching injector to child fragments and builds default view models from the intent
 * extras.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.modules.InjectorHolder
import app.di.modules.ViewModelFactory
import dagger.Lazy
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

  @Inject
  lateinit var injector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var factory: Lazy<ViewModelFactory>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection has to come before super.onCreate, because fragments restored there look up this
    // activity's injector while they attach.
    InjectorHolder.injector
      ?.inject(this)
      ?: AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun androidInjector(): AndroidInjector<Any>? = injector

  /**
   * The factory is Lazy, so ViewModelFactory is only built when the first view model is requested.
   */
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    factory.get().createFactory(this, intent.extras)
}
