// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

/** OpenLR encoding standards. */
public enum Standard {
    TOM_TOM,
    TPEG
}
