package player.core.common.injection

import dagger.android.AndroidInjector

/**
 * Injects the SDK's services in place of AndroidInjection when set (as InjectorHolder does for
 * activities and fragments).
 */
object ServiceInjection {
    @JvmStatic
    var injector: AndroidInjector<Any>? = null
}
