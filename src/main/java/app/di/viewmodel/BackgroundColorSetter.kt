/*
 * Sets the given color as the background of the fragment's view, and does nothing while that view
 * is null.
 */
package app.di.viewmodel

class BackgroundColorSetter(private val fragment: PlaylistListFragment) : (Int) -> Unit {
    override fun invoke(color: Int) {
        fragment.view?.setBackgroundColor(color)
    }

}
