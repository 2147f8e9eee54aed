/*
 * Immutable record of an id, a title, a subtitle and a Long duration, compared by value.
 */
package app.model

data class FavoriteBurst(val id: String, val title: String, val subtitle: String, val duration: Long)
