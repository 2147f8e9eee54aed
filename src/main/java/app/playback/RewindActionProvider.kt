/*
 * Exposes a Rewind custom action in the media session that jumps back to the start of the current
 * item.
 */
package app.playback

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.norvinia.media.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class RewindActionProvider : MediaSessionConnector.CustomActionProvider {
    /**
     * The same fixed action string, label and icon are returned whatever the player's state.
     */
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.Builder(
            "com.norvinia.mobile.services.music_service.RewindAction",
            "Rewind",
            R.drawable.ic_rewind_big
        ).build()
    }

    override fun onCustomAction(
        player: Player,
        action: String,
        extras: Bundle?
    ) {
        // The action name and extras are not checked, so any call to this provider seeks to
        // position 0 of the current item.
        player.seekTo(0)
    }
}
