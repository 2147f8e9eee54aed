/*
 * Function object that sets each color int it receives as the wrapped layout's background color.
 */
package app.player.ui

import androidx.constraintlayout.widget.ConstraintLayout

internal class BackgroundColorRef(private val layout: ConstraintLayout) : (Int) -> Unit {
    override fun invoke(value: Int) {
        layout.setBackgroundColor(value)
    }
}
