/*
 * Pushes a newly playing track into the full player's UI state. It looks the track up in the
 * current queue, then refreshes the cards, burst items, player, progress bar and mini player
 * states and the current index. Nothing changes while the queue value is null.
 */
package app.player.ui

import com.norvinia.domain.R
import com.norvinia.player.custom_views.MiniPlayerView
import kotlin.math.floor
import app.feature.PlaybackController.PlaybackStatus.Media as TrackEvent

internal class TrackSelectionUpdater(val viewModel: FullPlayerViewModel) {
    fun update(trackEvent: TrackEvent) {
        val playlistTracks = viewModel.burstPlayer.queueFlow().value

        if (playlistTracks != null) {
            val indexOfSelectedTrack =
                    playlistTracks.bursts.indexOfFirst { it.id == trackEvent.burst.id }

            // The cards refresh only when the track is in the queue, but the updates below run
            // even when the index is -1.
            if (indexOfSelectedTrack != -1) {
                viewModel.playlistCards.value = viewModel.toPlaylistCards(playlistTracks.bursts)
            }

            viewModel.hiddenBurstIds.add(trackEvent.burst.id)
            viewModel.burstItems.value = viewModel.toBurstItems(playlistTracks.bursts, trackEvent.burst.id)
            // The mini player shows only in List layout mode, and a null state stays null because
            // of the safe call.
            viewModel.playerState.value = viewModel.playerState.value?.copy(
                    miniPlayerVisible = viewModel.layoutMode.value == LayoutMode.List
            )

            viewModel.progressBarState.value = viewModel.progressBarState.value?.copy(
                    text = with(viewModel.resourceProvider) {
                        // The duration is in milliseconds: 125500 gives 125 seconds, which makes 2
                        // minutes and 5 seconds.
                        val intSeconds = floor(trackEvent.duration.toDouble() / 1000).toInt()
                        val minutes = intSeconds / 60
                        val seconds = intSeconds - (minutes * 60)

                        // Any negative duration shows the unknown text, and the minutes and
                        // seconds worked out above go unused in that case.
                        if (trackEvent.duration < 0) {
                            getString(R.string.duration_unknown)
                        } else {
                            String.format(
                                    getString(R.string.duration_format),
                                    minutes,
                                    seconds
                            )
                        }
                    },
                    max = trackEvent.duration.toInt()
            )

            viewModel.miniPlayerState.value = viewModel.miniPlayerState.value?.copy(
                    contentDescription = trackEvent.burst.showName,
                    description = trackEvent.burst.title,
                    totalTime = trackEvent.duration.toInt(),
                    ctaButtonData = trackEvent.burst.ctaData?.let { ctaData ->
                        MiniPlayerView.CtaButtonData(
                                ctaData.buttonText
                        ) {
                            viewModel.onCtaClicked(ctaData)
                        }
                    }
            )

            // Writes only when the index changes, so the same index is not written again; an
            // unfound track stores -1.
            if (viewModel.currentIndex.value == null || viewModel.currentIndex.value != indexOfSelectedTrack) {
                viewModel.currentIndex.value = indexOfSelectedTrack
            }
        }
    }
}
