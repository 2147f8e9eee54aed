/*
 * Builds the playback media source factory. Reads go to the cache first, and misses are fetched
 * over OkHttp after the advertisement resolver has had a chance to rewrite each data spec. Streams
 * are parsed with the shared Mp3ExtractorsFactory instance.
 */
package app.player.media

import android.content.Context

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import app.playback.AdvertisementUriResolver

class MediaSourceFactoryProvider (
    val contextProvider: Provider<Context>,
    val cacheProvider: Provider<Cache>,
    val uriResolverProvider: Provider<AdvertisementUriResolver>,
    val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<MediaSourceFactory> {
    override fun get(): MediaSourceFactory {
        val context = contextProvider.get()
        val cache = cacheProvider.get()
        val uriResolver = uriResolverProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val extractorsFactory = Mp3ExtractorsFactory.INSTANCE

        val userAgent = Util.getUserAgent(context, "SoundwaveCar")
        val dataSourceFactory = OkHttpDataSourceFactory(okHttpClient, userAgent)
        // Before each open, the resolver may return a changed data spec. The cache layer sits
        // above it, so cache keys come from the unresolved spec.
        val httpDataSourceFactory = ResolvingDataSource.Factory(dataSourceFactory, uriResolver)
        val cacheFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // Every media item built by this factory reads through the cache-backed data source and
        // the MP3 extractors.
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheFactory, extractorsFactory)

        return Preconditions.checkNotNullFromProvides(mediaSourceFactory)
    }
}
