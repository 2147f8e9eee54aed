/*
 * Builds a SimpleCache for media data from the context and ExoPlayer database providers. Data is
 * stored in a "downloads" folder, and the least recently used data is evicted first.
 */
package app.player.media

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import dagger.internal.Factory
import dagger.internal.Preconditions

import java.io.File

import javax.inject.Provider

class CacheFactory (
    val contextProvider: Provider<Context>,
    val databaseProvider: Provider<ExoDatabaseProvider>
) : Factory<Cache> {
    override fun get(): Cache {
        val context = contextProvider.get()
        val database = databaseProvider.get()

        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // falls back to internal app storage.
        val downloadContentDirectory = File(
            context.getExternalFilesDir(null) ?: context.filesDir,
            "downloads"
        )

        // 200 * 1024 * 1024 = 209,715,200 bytes; once the cache grows past this, the least
        // recently used spans are evicted.
        val cacheEviction = LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024L)

        return Preconditions.checkNotNullFromProvides(SimpleCache(downloadContentDirectory, cacheEviction, database))
    }
}
