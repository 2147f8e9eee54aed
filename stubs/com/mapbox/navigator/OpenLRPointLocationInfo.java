// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

/** A decoded OpenLR point location. */
public class OpenLRPointLocationInfo {
    public final Point coordinate;

    public OpenLRPointLocationInfo(Point coordinate) {
        this.coordinate = coordinate;
    }
}
