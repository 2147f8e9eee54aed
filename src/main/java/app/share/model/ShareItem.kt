/*
 * Describes one shareable entry: its text, an optional subject, and the title and icon resources
 * it exposes through ResourceIds.
 */
package app.share.model

import music.analytics.events.ResourceIds
import com.norvinia.player.R

/**
 * Sealed, so a when over ShareItem covers only Burst and Playlist.
 */
sealed class ShareItem : ResourceIds {
    abstract val shareText: String
    abstract val shareSubject: String?

    data class Burst(override val shareText: String, override val shareSubject: String?) :
        ShareItem() {
        override fun titleResId() = R.string.player_share_burst
        override fun iconResId() = R.drawable.ic_share_burst
    }

    data class Playlist(override val shareText: String, override val shareSubject: String?) :
        ShareItem() {
        override fun titleResId() = R.string.player_share_playlist
        override fun iconResId() = R.drawable.ic_share_playlist
    }
}
