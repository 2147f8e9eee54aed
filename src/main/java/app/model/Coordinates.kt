package app.model

import org.threeten.bp.ZonedDateTime

data class Coordinates(val latitude: Double, val longitude: Double, val time: ZonedDateTime)
