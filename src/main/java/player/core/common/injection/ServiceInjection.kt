package player.core.common.injection

import dagger.android.AndroidInjector

/**
 * The injector that the SDK's services use, set by NorviniaPlayer.init; while it is null they fall
 * back to AndroidInjection.
 */
object ServiceInjection {

    @JvmStatic
    var injector: AndroidInjector<Any>? = null
}
