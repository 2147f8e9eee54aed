/*
 * Wraps a single tag name, so two tags are equal when their names match.
 */
package app.model

data class PopularTag(val name: String)
