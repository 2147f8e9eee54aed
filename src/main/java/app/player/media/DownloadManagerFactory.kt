/*
 * Assembles an ExoPlayer DownloadManager from the context, the database, a cache and an OkHttp
 * client. Downloads are fetched over HTTP with a fixed user agent, and up to three run at once.
 */
package app.player.media

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util

import dagger.internal.Factory
import dagger.internal.Preconditions

import java.util.concurrent.Executors

import javax.inject.Provider

import okhttp3.OkHttpClient

class DownloadManagerFactory (
    val contextProvider: Provider<Context>,
    val databaseProvider: Provider<ExoDatabaseProvider>,
    val cacheProvider: Provider<Cache>,
    val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<DownloadManager> {
    override fun get(): DownloadManager {
        val context = contextProvider.get()
        val database = databaseProvider.get()
        val cache = cacheProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        // Util.getUserAgent adds the app's version name and platform details to the given name.
        val userAgent = Util.getUserAgent(context, "SoundwaveCar")
        val dataSourceFactory = OkHttpDataSourceFactory(okHttpClient, userAgent)
        // This pool runs the manager's download tasks; its size of three matches the parallel
        // limit set below.
        val downloadDirectoryExecutor = Executors.newFixedThreadPool(3)
        val downloadManager = DownloadManager(
            context, database, cache, dataSourceFactory, downloadDirectoryExecutor
        )
        // Caps active downloads at three; any further requests stay queued in the manager until a
        // slot frees.
        downloadManager.maxParallelDownloads = 3

        return Preconditions.checkNotNullFromProvides(downloadManager)
    }
}
