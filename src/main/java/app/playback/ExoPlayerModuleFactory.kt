/*
 * A Dagger factory for the ExoPlayer that takes the context, analytics collector and media source
 * factory from their providers and passes them to ExoPlayerFactory.provideExoPlayer.
 */
package app.playback

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.MediaSourceFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ExoPlayerModuleFactory(
    private val contextProvider: Provider<Context>,
    private val analyticsCollectorProvider: Provider<AnalyticsCollector>,
    private val mediaSourceFactoryProvider: Provider<MediaSourceFactory>
) : Factory<ExoPlayer> {

    /**
     * Each call asks the providers and builds a new player; a null from provideExoPlayer throws
     * through checkNotNullFromProvides.
     */
    override fun get(): ExoPlayer = Preconditions.checkNotNullFromProvides(
        ExoPlayerFactory.provideExoPlayer(
            contextProvider.get(),
            analyticsCollectorProvider.get(),
            mediaSourceFactoryProvider.get()
        )
    )
}
