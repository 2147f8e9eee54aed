package app.playback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.media.browse.MetadataToMediaItemMapper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import javax.inject.Inject

class MediaSessionPreparer @Inject constructor(
    private val musicSource: PlaybackErrors,
    private val mediaPlayer: PlaybackQueueController,
    private val mapper: MetadataToMediaItemMapper
) : MediaSessionConnector.PlaybackPreparer {



    /**
     * Returning false leaves every custom command unhandled by this preparer.
     */
    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ) = false


    /**
     * Only media-ID and search requests are advertised; URI and plain prepare are accepted but do
     * nothing.
     */
    override fun getSupportedPrepareActions(): Long = PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

    override fun onPrepare(playWhenReady: Boolean) = Unit

    /**
     * An empty query falls back to the title, genre, album or artist extras,
     * and then to "Top Stories".
     */
    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        val finalQuery = if (query.isEmpty()) {
            // Non-empty extras that hold none of the four keys still end up at "Top Stories".
            if (extras == null || extras.isEmpty) {
                "Top Stories"
            } else {
                extras.getString(MediaStore.EXTRA_MEDIA_TITLE)
                    ?: extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                            ?: extras.getString(MediaStore.EXTRA_MEDIA_ALBUM)
                            ?: extras.getString(MediaStore.EXTRA_MEDIA_ARTIST) ?: "Top Stories"

            }
        } else {
            query

        }

        // Search results replace the queue with a null start ID, unlike the media-ID path, which
        // passes one.
        musicSource.search(finalQuery) { media ->
            val mediaItems = media.map{metadata-> mapper.toMediaItem(metadata)}
            mediaPlayer.playQueue(mediaItems,true,null,playWhenReady = playWhenReady)
        }

    }

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        // A null result plays nothing. Otherwise the string paired with the list goes to playQueue
        // with the mapped items.
        val callBack:(Pair<List<MediaMetadataCompat>,String>?)->Unit = {

        if(it != null){

            val mediaItems = it.first.map{metadata-> mapper.toMediaItem(metadata)}

            mediaPlayer.playQueue(mediaItems,true,it.second,playWhenReady = playWhenReady)}
        }

        musicSource.fetchMusic(mediaId, callBack)
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit
}
