// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.core;

import com.mapbox.navigation.base.options.NavigationOptions;

/** Makes a {@link MapboxNavigation}. */
public final class MapboxNavigationProvider {
    private MapboxNavigationProvider() {
    }

    public static MapboxNavigation create(NavigationOptions navigationOptions) {
        return new MapboxNavigation(navigationOptions);
    }
}
