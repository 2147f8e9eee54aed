// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.base.trip.model;

/** The progress the navigation view reports after each step. */
public final class RouteProgress {
    private final RouteProgressState currentState;

    public RouteProgress(RouteProgressState currentState) {
        this.currentState = currentState;
    }

    public RouteProgressState getCurrentState() {
        return currentState;
    }
}
