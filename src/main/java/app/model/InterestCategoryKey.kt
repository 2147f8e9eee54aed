/*
 * An interest category's key, source, list position and selection state.
 */
package app.model

data class InterestCategoryKey(
    val key: String,
    val segCategory: String,
    val source: String,
    val sourceId: String,
    val position: Int,
    val selected: Boolean
)
