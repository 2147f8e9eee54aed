/*
 * Dagger module that builds the app's ExoPlayer from an injected context, analytics collector and
 * media source factory. Playback goes through AudioRenderersFactory and the injected
 * MediaSourceFactory. ExtractorsFactory.EMPTY adds no built-in extractors.
 */
package app.playback

import android.content.Context

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.MediaSourceFactory

import dagger.Module
import dagger.Provides

@Module
internal object ExoPlayerFactory {

    @Provides
    @JvmStatic
    fun provideExoPlayer(
        context: Context,
        analyticsCollector: AnalyticsCollector,
        mediaSourceFactory: MediaSourceFactory
    ): ExoPlayer = SimpleExoPlayer.Builder(context, AudioRenderersFactory(context), ExtractorsFactory.EMPTY)
        .setAnalyticsCollector(analyticsCollector)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()
        .apply {
            // Media usage with music content; passing true makes the player manage audio focus
            // itself.
            setAudioAttributes(AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(), true)
        }
}
