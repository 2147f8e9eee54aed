/*
 * Immutable interest category holding a name, a source, the Int fields take and offer, and its
 * keys.
 */
package app.model

data class InterestCategory(val name: String,
                            val source: String,
                            val take: Int,
                            val offer: Int,
                            val keys: List<InterestCategoryKey>)
