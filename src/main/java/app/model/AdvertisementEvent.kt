package app.model

/**
 * An advertisement heard in the player, reported with a player event.
 */
data class AdvertisementEvent(
    val id: String,
    val type: String,
    val pixelUrl: String,
    val duration: String,
    val audioUrl: String,
    val provider: String,
    val position: String,
    val positionText: String,
    val currentPosition: Double,
    val currentPixelUrl: String
)
