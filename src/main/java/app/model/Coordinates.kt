package app.model

import org.threeten.bp.ZonedDateTime

data class Coordinates(val latitude: Double, val longitude: Double, val time: ZonedDateTime)

/**
 * Coordinates as stored with Gson, the time as ISO text.
 */
data class SerializableCoordinates(val latitude: Double, val longitude: Double, val time: String)
