/*
 * Function object that applies each toolbar configuration it receives to the one toolbar it was
 * built with.
 */
package app.di

import com.norvinia.base.custom_views.AppToolbar

class SetToolbarConfigReference(private val toolbar: AppToolbar) : (AppToolbar.Configuration) -> Unit {
    override fun invoke(configuration: AppToolbar.Configuration) {
        toolbar.setUp(configuration)
    }
}
