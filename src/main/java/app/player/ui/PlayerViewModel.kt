/*
 * Shows the keyword chips of the playing burst and forwards player button presses to the playback
 * controller. A coroutine started at construction combines playback status with the selected
 * keywords and posts a new KeywordsView.State on each change; playerTheme is read on each update.
 */
package app.player.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.toKeywordTheme
import app.feature.ResourceProvider
import app.burst.bin.UserFavoritesUseCase as GetSelectedKeywordsUseCase
import app.feature.PlaybackController
import app.feature.PlaybackController.PlaybackStatus
import app.model.Burst
import app.player.ui2.PlayerTheme
import com.norvinia.base.custom_views.KeywordsView
import com.norvinia.player.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.combine as flowCombine
import app.ui.chip.ChipView
import kotlinx.coroutines.flow.mapNotNull

class PlayerViewModel constructor(
    private val burstPlayer: PlaybackController,
    private val observeSelectedKeywords: GetSelectedKeywordsUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel2() {

    internal val keywordsState = MutableLiveData<KeywordsView.State>()
    var playerTheme: PlayerTheme? = null

    init {
        // Shows the keyword chips of the burst that is currently playing.
        io {
            // Only Media statuses pass, and the burst is looked up by id in the current queue; if
            // the queue is null or lacks that id, the emission is dropped.
            val playingBurst = burstPlayer.mediaStatusFlow()
                .filterIsInstance<PlaybackStatus.Media>()
                .mapNotNull { status ->
                    burstPlayer.queueFlow().value?.bursts?.find { it.id == status.burst.id }
                }
            // The combined flow emits only once both flows have emitted, then again whenever
            // either one changes.
            flowCombine(playingBurst, observeSelectedKeywords.getFlow()) { burst, keywords ->
                buildKeywordChips(burst, keywords)
            }.collect { chips ->
                keywordsState.value = KeywordsView.State(
                    title = if (chips.isNotEmpty()) resourceProvider.getString(R.string.player_keywords_title) else "",
                    theme = playerTheme?.toKeywordTheme(),
                    keywords = chips.map { ChipView.Configuration(it.second, it.second, it.first) }
                )
            }
        }
    }

    fun onPauseClicked() {
        burstPlayer.playPause()
    }

    fun onPauseRequested() {
        burstPlayer.pause()
    }

    fun onNextClicked() {
        burstPlayer.skipToNext()
    }

    fun keywordsState(): LiveData<KeywordsView.State> = keywordsState

    /**
     * Pairs each keyword with whether it is selected, for example keywords [a, b] with selected
     * {b} give [(false, a), (true, b)]; null keywords give an empty list, which also blanks the
     * title.
     */
    fun buildKeywordChips(burst: Burst, selected: Set<String>) =
        burst.keywords?.map { keyword ->
            selected.any { it == keyword } to keyword
        }.orEmpty()

}
