package app.di

import app.feature.ComponentConfig
import app.base.toPlayHistoryItem

internal suspend fun HomeFeedViewModel.refreshState(
    data: ComponentConfig
) {
    // Records the config as a play history entry added by the user.
    addPlayHistoryItem(data.toPlayHistoryItem(addedByUser = true))
}
