/*
 * Gives every variant SectionBase as a common sealed root, so a when over Section2 can be
 * exhaustive without an else branch.
 */
package app.model

/** Sealed class representing a section */
sealed class Section2 : SectionBase() {
    /**
     * This is the only variant carrying data: a title, a platform configuration, flags for showing
     * the title, the more action and the icon, and an optional theme.
     */
    class ContentSection(
        val sectionTitle: String,
        val homeConfiguration: PlatformType,
        val showTitle: Boolean,
        val showMore: Boolean,
        val showIcon: Boolean,
        val theme: Theme?
    ) : Section2() {
        enum class Theme { Light, Dark }
    }

    /**
     * Each object is a single stateless instance, so equality is identity.
     */
    object PlaceholderSection : Section2()
    object EmptySection : Section2()
    object ErrorSection : Section2()
    object LoadingSection : Section2()
    object RetrySection : Section2()
}
