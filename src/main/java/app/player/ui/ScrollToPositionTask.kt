/*
 * Runnable that scrolls the parent's layout manager so the given position sits at offset 0,
 * ignoring any position below 0 or at or beyond itemCount.
 */
package app.player.ui

internal class ScrollToPositionTask(
    private val ctx: ScrollToPositionLambda,
    private val position: Int,
) : Runnable {
    override fun run() {
        val outer = ctx.parent
        if (position >= 0 && position < outer.layoutManager.itemCount) {
            outer.layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
