package app.di

import app.feature.ComponentConfig
import app.base.mappers.toPlayHistoryItem

suspend fun HomeFeedViewModel.refreshState(
    data: ComponentConfig
) {
    // Records the config as a play history entry marked as last played.
    addPlayHistoryItem(toPlayHistoryItem(data, lastPlayed = true))
}
