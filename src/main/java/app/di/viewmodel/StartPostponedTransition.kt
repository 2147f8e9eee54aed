/*
 * Invoking it starts the fragment's postponed enter transition; the Unit argument is ignored.
 */
package app.di.viewmodel

class StartPostponedTransition(private val fragment: PlaylistListFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.startPostponedEnterTransition()
    }
}
