/*
 * Sets the feed fragment's root view background, doing nothing while no view exists.
 */
package app.di

internal class BackgroundColorSetter(
    private val fragment: FeedFragment
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        fragment.view?.setBackgroundColor(color)
    }
}
