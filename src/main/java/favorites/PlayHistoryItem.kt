/*
 * Describes a play-history row together with its joined playlist request; PlayHistoryItemData is
 * its data-class form.
 */
package favorites

import app.player.factory.source.SourceType
import org.threeten.bp.ZonedDateTime

/**
 * A row of selectAllHistory: the playHistory columns, then the joined playlistRequest ones.
 */
interface PlayHistoryItem {
    /**
     * Absent from insertHistory's parameters, so the caller never supplies it.
     */
    val id: Long
    val name: String
    /**
     * Null when the row has no image.
     */
    val image_url: String?
    val date_text: ZonedDateTime
    /**
     * The history side's request id; playlistRequestId below is the joined side's.
     */
    val playlist_request_id: Long
    /**
     * Nullable colors held as Long, as is bottom_gradient_color.
     */
    val top_gradient_color: Long?
    val bottom_gradient_color: Long?
    val playlist_id: String
    /**
     * Nullable; may be absent for a row.
     */
    val share_url: String?
    val added_by_user: Boolean
    /**
     * First of the joined playlistRequest columns. Every field above it matches an insertHistory
     * parameter, plus id.
     */
    val playlistRequestId: Long
    val playlistRequestName: String
    val play_id: String
    /**
     * PlaylistRequestAdapter's sourceTypeAdapter converts SourceType to and from a String.
     */
    val request_type: SourceType
    /**
     * Nullable, and paired with the show_playlist_keyword flag.
     */
    val playlist_keyword_name: String?
    val show_playlist_keyword: Boolean

    /**
     * Equality and copy cover all sixteen fields.
     */
    data class PlayHistoryItemData(
        override val id: Long,
        override val name: String,
        override val image_url: String?,
        override val date_text: ZonedDateTime,
        override val playlist_request_id: Long,
        override val top_gradient_color: Long?,
        override val bottom_gradient_color: Long?,
        override val playlist_id: String,
        override val share_url: String?,
        override val added_by_user: Boolean,
        override val playlistRequestId: Long,
        override val playlistRequestName: String,
        override val play_id: String,
        override val request_type: SourceType,
        override val playlist_keyword_name: String?,
        override val show_playlist_keyword: Boolean
    ) : PlayHistoryItem
}
