/*
 * Holds the injected cache so DownloadQueue can remove every cached resource.
 */
package app.player.media

import com.google.android.exoplayer2.upstream.cache.Cache

import javax.inject.Inject

class BurstCacheCleaner @Inject constructor(
    val cache: Cache
)
