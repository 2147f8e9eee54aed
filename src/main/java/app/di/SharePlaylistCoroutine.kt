package app.di

import app.feature.ComponentConfig
import app.base.mappers.buildPlaylistText
import com.norvinia.feed.R

suspend fun HomeFeedViewModel.sharePlaylist(
    data: ComponentConfig
) {
    // Nothing is opened when buildPlaylistText returns null; the label also fills the subject.
    fetchStateCreator().let { texts ->
        buildPlaylistText(texts, data.playlist.label, data.token)
    }?.let {
        val title = resourceProvider.getString(R.string.share_playlist_subject, data.playlist.label)
        urlOpener.open(it, title)
    }
}
