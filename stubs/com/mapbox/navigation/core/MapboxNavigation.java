// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.core;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.navigation.base.options.NavigationOptions;
import com.mapbox.navigation.core.directions.session.RoutesRequestCallback;
import com.mapbox.navigation.core.trip.session.OffRouteObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes through the served Directions client (mapbox-sdk-services' MapboxDirections), and runs a
 * trip session: each location from the LocationEngine is measured against the route, and the
 * off-route observers hear when it lies farther than {@link #OFF_ROUTE_THRESHOLD_METERS}.
 */
public class MapboxNavigation {
    /** A location farther than this from the route line is off the route. */
    public static final double OFF_ROUTE_THRESHOLD_METERS = 50;
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private final NavigationOptions navigationOptions;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OffRouteObserver> offRouteObservers = new ArrayList<>();
    private final LocationEngineCallback<LocationEngineResult> locationCallback =
        new LocationEngineCallback<LocationEngineResult>() {
            @Override
            public void onSuccess(LocationEngineResult result) {
                Location location = result.getLastLocation();
                if (location != null) {
                    onLocation(location);
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        };
    private List<Point> routeLine = Collections.emptyList();
    private boolean offRoute;
    private boolean tripSessionStarted;

    public MapboxNavigation(NavigationOptions navigationOptions) {
        this.navigationOptions = navigationOptions;
    }

    public static NavigationOptions.Builder defaultNavigationOptionsBuilder(Context context, String accessToken) {
        return new NavigationOptions.Builder(context).accessToken(accessToken);
    }

    /** Asks the Directions API named by the options' baseUrl; the callback hears on the main thread. */
    public void requestRoutes(RouteOptions routeOptions, RoutesRequestCallback routesRequestCallback) {
        List<Point> coordinates = routeOptions.coordinates();
        MapboxDirections.Builder builder = MapboxDirections.builder()
            .baseUrl(routeOptions.baseUrl())
            .user(routeOptions.user())
            .profile(routeOptions.profile())
            .origin(coordinates.get(0))
            .destination(coordinates.get(coordinates.size() - 1))
            .accessToken(routeOptions.accessToken())
            .geometries(routeOptions.geometries())
            .overview(DirectionsCriteria.OVERVIEW_FULL)
            .steps(true)
            .voiceInstructions(true)
            .bannerInstructions(true)
            .voiceUnits(routeOptions.voiceUnits())
            .exclude(routeOptions.exclude());
        for (Point waypoint : coordinates.subList(1, coordinates.size() - 1)) {
            builder.addWaypoint(waypoint);
        }
        if (routeOptions.language() != null) {
            builder.language(Locale.forLanguageTag(routeOptions.language()));
        }
        MapboxDirections directions;
        try {
            directions = builder.build();
        } catch (RuntimeException invalid) {
            routesRequestCallback.onRoutesRequestFailure(invalid, routeOptions);
            return;
        }
        directions.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                DirectionsResponse body = response.body();
                mainHandler.post(() -> {
                    if (body == null) {
                        routesRequestCallback.onRoutesRequestFailure(
                            new IOException("Directions answered " + response.code()), routeOptions);
                    } else {
                        routesRequestCallback.onRoutesReady(
                            body.routes() == null ? Collections.emptyList() : body.routes());
                    }
                });
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
                mainHandler.post(() -> {
                    if (call.isCanceled()) {
                        routesRequestCallback.onRoutesRequestCanceled(routeOptions);
                    } else {
                        routesRequestCallback.onRoutesRequestFailure(throwable, routeOptions);
                    }
                });
            }
        });
    }

    /** The route the trip session measures locations against: the first one given. */
    public void setRoutes(List<? extends DirectionsRoute> routes) {
        if (routes.isEmpty() || routes.get(0).geometry() == null) {
            routeLine = Collections.emptyList();
            return;
        }
        DirectionsRoute route = routes.get(0);
        int precision = route.routeOptions() != null
            && DirectionsCriteria.GEOMETRY_POLYLINE.equals(route.routeOptions().geometries()) ? 5 : 6;
        routeLine = PolylineUtils.decode(route.geometry(), precision);
    }

    /** Starts listening to the LocationEngine of the options. */
    @SuppressWarnings("MissingPermission")
    public void startTripSession() {
        LocationEngine locationEngine = navigationOptions.getLocationEngine();
        if (locationEngine != null && !tripSessionStarted) {
            tripSessionStarted = true;
            locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(1000)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY).build(), locationCallback, Looper.getMainLooper());
        }
    }

    public void registerOffRouteObserver(OffRouteObserver offRouteObserver) {
        offRouteObservers.add(offRouteObserver);
    }

    /** Stops the trip session and forgets the observers. */
    public void onDestroy() {
        if (tripSessionStarted) {
            navigationOptions.getLocationEngine().removeLocationUpdates(locationCallback);
            tripSessionStarted = false;
        }
        offRouteObservers.clear();
    }

    private void onLocation(Location location) {
        if (routeLine.isEmpty()) {
            return;
        }
        // This stub calls a location off the route only when it lies more than 50 meters from the
        // decoded route line, measured on a flat plane around the location, with no regard to
        // heading, speed or accuracy; the SDK instead takes the off-route state from its native
        // navigator.
        boolean nowOffRoute = distanceToRoute(location.getLatitude(), location.getLongitude()) > OFF_ROUTE_THRESHOLD_METERS;
        if (nowOffRoute != offRoute) {
            offRoute = nowOffRoute;
            for (OffRouteObserver observer : new ArrayList<>(offRouteObservers)) {
                observer.onOffRouteStateChanged(nowOffRoute);
            }
        }
    }

    /** Meters from the point to the nearest segment of the route line, on a plane local to the point. */
    private double distanceToRoute(double latitude, double longitude) {
        double metersPerDegree = Math.toRadians(1) * EARTH_RADIUS_METERS;
        double cosLatitude = Math.cos(Math.toRadians(latitude));
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < routeLine.size(); i++) {
            Point a = routeLine.get(i);
            Point b = routeLine.get(Math.min(i + 1, routeLine.size() - 1));
            double ax = (a.longitude() - longitude) * cosLatitude * metersPerDegree;
            double ay = (a.latitude() - latitude) * metersPerDegree;
            double bx = (b.longitude() - longitude) * cosLatitude * metersPerDegree;
            double by = (b.latitude() - latitude) * metersPerDegree;
            double dx = bx - ax;
            double dy = by - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / lengthSquared));
            nearest = Math.min(nearest, Math.hypot(ax + t * dx, ay + t * dy));
        }
        return nearest;
    }
}
