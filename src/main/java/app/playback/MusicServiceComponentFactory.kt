/*
 * Dagger factory that provides a ComponentName pointing at MusicService within the provider's
 * context, with checkNotNullFromProvides guarding the result against null.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import com.norvinia.media.MusicService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class MusicServiceComponentFactory(
    private val contextProvider: Provider<Context>
) : Factory<ComponentName> {
    override fun get(): ComponentName {
        return Preconditions.checkNotNullFromProvides(
            ComponentName(
                contextProvider.get(),
                MusicService::class.java
            )
        )
    }
}
