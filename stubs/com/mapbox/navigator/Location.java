// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

/** A decoded location. */
public class Location {
    public final Point coordinate;

    public Location(Point coordinate) {
        this.coordinate = coordinate;
    }
}
