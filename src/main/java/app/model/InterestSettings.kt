/*
 * Holds one user's interest categories, with an optional location and a source type.
 */
package app.model

data class InterestSettings(
    val id: String,
    val userId: String,
    val location: String?,
    val sourceType: String,
    val categories: List<InterestCategory>
)
