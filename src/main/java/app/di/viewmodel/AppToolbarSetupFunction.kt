/*
 * Applies each given configuration to the one held toolbar, exposed as a plain function type.
 */
package app.di.viewmodel

import com.norvinia.base.custom_views.AppToolbar

class AppToolbarSetupFunction(private val toolbar: AppToolbar) : (AppToolbar.Configuration) -> Unit {
    override operator fun invoke(configuration: AppToolbar.Configuration) {
        toolbar.setUp(configuration)
    }
}
