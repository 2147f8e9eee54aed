/*
 * Sets the wrapped view's background from the resource id it receives.
 */
package app.player.ui

import android.view.View

class SetBackgroundResourceFunction(private val view: View) : (Int) -> Unit {
  override fun invoke(it: Int) {
    view.setBackgroundResource(it)
  }
}
