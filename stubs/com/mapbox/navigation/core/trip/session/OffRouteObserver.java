// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.core.trip.session;

/** Hears when a location leaves the route (true) or comes back to it (false). */
public interface OffRouteObserver {
    void onOffRouteStateChanged(boolean offRoute);
}
