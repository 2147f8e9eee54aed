// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

/** The native library is not available here: nothing to load. */
public final class NavNativeStaticInitializer {
    private NavNativeStaticInitializer() {
    }

    public static void loadRequiredDependencies() {
    }
}
