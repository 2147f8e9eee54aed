// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

/** Handle of a tile cache. */
public class CacheHandle {
    public long peer;

    public CacheHandle(long peer) {
        this.peer = peer;
    }
}
