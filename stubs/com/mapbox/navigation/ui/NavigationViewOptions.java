// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.ui;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;
import com.mapbox.navigation.ui.listeners.BannerInstructionsListener;
import com.mapbox.navigation.ui.listeners.NavigationListener;
import com.mapbox.navigation.ui.listeners.SpeechAnnouncementListener;

/**
 * What {@link NavigationView#startNavigation} runs: the route and who hears it. The stand-in always
 * runs the route's steps by time, so shouldSimulateRoute is kept but changes nothing.
 */
public final class NavigationViewOptions {
    final DirectionsRoute directionsRoute;
    final NavigationListener navigationListener;
    final SpeechAnnouncementListener speechAnnouncementListener;
    final BannerInstructionsListener bannerInstructionsListener;
    final boolean shouldSimulateRoute;
    final LocationEngine locationEngine;
    final RouteProgressObserver routeProgressObserver;

    private NavigationViewOptions(Builder builder) {
        directionsRoute = builder.directionsRoute;
        navigationListener = builder.navigationListener;
        speechAnnouncementListener = builder.speechAnnouncementListener;
        bannerInstructionsListener = builder.bannerInstructionsListener;
        shouldSimulateRoute = builder.shouldSimulateRoute;
        locationEngine = builder.locationEngine;
        routeProgressObserver = builder.routeProgressObserver;
    }

    /**
     * The context is ignored in this stub, while the SDK's builder uses it for its default
     * navigation options.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private DirectionsRoute directionsRoute;
        private NavigationListener navigationListener;
        private SpeechAnnouncementListener speechAnnouncementListener;
        private BannerInstructionsListener bannerInstructionsListener;
        private boolean shouldSimulateRoute;
        private LocationEngine locationEngine;
        private RouteProgressObserver routeProgressObserver;

        public Builder directionsRoute(DirectionsRoute directionsRoute) {
            this.directionsRoute = directionsRoute;
            return this;
        }

        public Builder navigationListener(NavigationListener navigationListener) {
            this.navigationListener = navigationListener;
            return this;
        }

        public Builder speechAnnouncementListener(SpeechAnnouncementListener speechAnnouncementListener) {
            this.speechAnnouncementListener = speechAnnouncementListener;
            return this;
        }

        public Builder bannerInstructionsListener(BannerInstructionsListener bannerInstructionsListener) {
            this.bannerInstructionsListener = bannerInstructionsListener;
            return this;
        }

        public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
            this.shouldSimulateRoute = shouldSimulateRoute;
            return this;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public Builder routeProgressObserver(RouteProgressObserver routeProgressObserver) {
            this.routeProgressObserver = routeProgressObserver;
            return this;
        }

        public NavigationViewOptions build() {
            return new NavigationViewOptions(this);
        }
    }
}
