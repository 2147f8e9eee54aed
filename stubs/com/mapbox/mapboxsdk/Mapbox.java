// Stand-in for the Mapbox Maps SDK's Mapbox class (mapbox-android-sdk 9.2.0 is served, but its getInstance needs the
// SDK's native library): it only keeps the access token that the Mapbox services are called with.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || !accessToken.equals(instance.accessToken)) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }

    /** The token given to getInstance; null before it. */
    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
