/*
 * Applies each toolbar configuration it receives to the wrapped AppToolbar through setUp.
 */
package app.player.ui

import com.norvinia.base.custom_views.AppToolbar

class ToolbarSetUpFunction (private val toolbar: AppToolbar) : (AppToolbar.Configuration) -> Unit {
  override fun invoke(configuration: AppToolbar.Configuration) {
    toolbar.setUp(configuration)
  }
}
