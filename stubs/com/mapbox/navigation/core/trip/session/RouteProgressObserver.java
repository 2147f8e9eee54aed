// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.core.trip.session;

import com.mapbox.navigation.base.trip.model.RouteProgress;

/** Hears the progress along the route after each step. */
public interface RouteProgressObserver {
    void onRouteProgressChanged(RouteProgress routeProgress);
}
