/*
 * Adds a Like custom action to the media session, with an icon that shows whether the current item
 * is a favorite, and passes each tap to onFavoriteChange with the current media id.
 */
package app.playback

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.norvinia.media.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class FavoriteActionProvider(
    private val isFavorite: (mediaId: String) -> Boolean,
    private val onFavoriteChange: (mediaId: String) -> Unit
) : MediaSessionConnector.CustomActionProvider {

    /**
     * This action string is what the session sends back to onCustomAction when a controller
     * triggers the Like button.
     */
    private val name = "com.norvinia.mobile.services.music_service.CustomAction"
    private val label = "Like"

    /**
     * Runs when the connector builds playback state, so the icon follows isFavorite at that
     * moment. With no current item or no media id, the border icon is shown.
     */
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        val mediaId = player?.currentMediaItem?.mediaId
        return PlaybackStateCompat.CustomAction.Builder(
            name,
            label,
            if (mediaId != null && isFavorite(mediaId))
                R.drawable.ic_favorite_full_pink
            else
                R.drawable.ic_favorite_border_pink
        ).build()
    }

    override fun onCustomAction(
        player: Player,
        action: String,
        extras: Bundle?
    ) {
        // Taps with no current media id are dropped; any add or remove decision is left to
        // onFavoriteChange.
        val mediaId = player?.currentMediaItem?.mediaId
        if (mediaId != null) {
            onFavoriteChange(mediaId)
        }
    }
}
