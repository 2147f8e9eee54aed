/*
 * Holds a section image's full URL, thumbnail and SVG forms as strings.
 */
package app.model

data class SectionImage(
        val url: String,
        val thumbnail: String,
        val svg: String)
