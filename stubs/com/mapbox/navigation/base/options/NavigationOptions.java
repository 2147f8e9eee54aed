// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.base.options;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;

/** What a {@code MapboxNavigation} is built with: the app, its token and where locations come from. */
public final class NavigationOptions {
    private final Context applicationContext;
    private final String accessToken;
    private final LocationEngine locationEngine;

    private NavigationOptions(Builder builder) {
        this.applicationContext = builder.applicationContext;
        this.accessToken = builder.accessToken;
        this.locationEngine = builder.locationEngine;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public static final class Builder {
        private final Context applicationContext;
        private String accessToken;
        private LocationEngine locationEngine;

        public Builder(Context context) {
            this.applicationContext = context.getApplicationContext();
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public NavigationOptions build() {
            return new NavigationOptions(this);
        }
    }
}
