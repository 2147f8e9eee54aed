// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.ui;

/** Told by {@link NavigationView#initialize} once the view is ready to start navigation. */
public interface OnNavigationReadyCallback {
    void onNavigationReady(boolean isRunning);
}
