/*
 * Describes one layout section with its position, type and items, plus optional button, ratios and
 * items URL; maxNumberOfItems can't be null.
 */
package app.model

data class Section(
    val index: Int,
    val sectionId: Int?,
    val title: String,
    val showTitle: Boolean,
    val sectionType: LayoutStyle,
    val items: List<SectionItem>,
    val subtitle: String?,
    val showButton: Boolean,
    val buttonText: String?,
    val widthRatio: Double?,
    val heightRatio: Double?,
    val contentType: NavDestination?,
    val itemsUrl: String?,
    val maxNumberOfItems: Int,
)
/**
 * Section3 is just another name for Section, not a separate type.
 */
typealias Section3 = Section
