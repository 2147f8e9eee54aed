// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.base.trip.model;

/** Where the trip stands. */
public enum RouteProgressState {
    LOCATION_TRACKING,
    ROUTE_COMPLETE
}
