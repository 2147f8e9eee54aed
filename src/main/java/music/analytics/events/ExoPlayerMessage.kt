/*
 * Typed payload for a playlist position and millisecond offset, tagged with one of two message
 * types.
 */
package music.analytics.events

data class ExoPlayerMessage<T>(
    val payload: T,
    val positionInPlaylist: Int,
    val positionMs: Long,
    val deleteAfterDelivery: Boolean,
    val type: MessageType
) {
    enum class MessageType(val code: Int) {
        Advertisement(0x1234),
        AdvertisementListened(0x3245),
    }
}
