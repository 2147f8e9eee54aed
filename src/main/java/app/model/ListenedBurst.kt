package app.model

import org.threeten.bp.ZonedDateTime

/**
 * A burst the user has listened to, and when.
 */
data class ListenedBurst(val id: String, val title: String, val subtitle: String, val duration: Long, val date: ZonedDateTime)
