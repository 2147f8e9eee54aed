/*
 * Sorts stream URLs into MediaUri variants by a substring match on the file extension.
 */
package app.model

sealed class MediaUri {
    abstract val url: String

    companion object {
        /**
         * The checks run in order, so "a.mp3?f=b.m3u8" becomes ProgressiveSource, and any URL with
         * neither extension becomes HlsWithAd.
         */
        fun fromUrl(url: String): MediaUri =
            when {
                url.contains(".mp3") -> ProgressiveSource(url)
                url.contains(".m3u8") -> HlsSource(url)
                else -> HlsWithAd(url)
            }

        /**
         * Also accepts ".ts", which fromUrl maps to HlsWithAd.
         */
        fun isStreamUrl(url: String): Boolean =
            url.contains(".mp3") || url.contains(".m3u8") || url.contains(".ts")
    }
}
