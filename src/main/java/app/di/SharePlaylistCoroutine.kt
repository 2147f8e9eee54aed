package app.di

import app.feature.ComponentConfig
import app.base.playlistText
import com.norvinia.feed.R

internal suspend fun HomeFeedViewModel.sharePlaylist(
    data: ComponentConfig
) {
    // Nothing is shared when playlistText returns null; the title also fills the subject.
    getShareTexts().let { texts ->
        texts.playlistText(data.title, data.token)
    }?.let {
        val title = resourceProvider.getFormattedString(R.string.share_playlist_subject, data.title)
        urlOpener.share(it, title)
    }
}
