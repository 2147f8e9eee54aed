package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;

public class Router {

    static {
        // Loads native libraries when the class is initialized, before any native method of this
        // class can run.
        NavNativeStaticInitializer.loadRequiredDependencies();
    }

    public long peer;

    /**
     * Wraps an existing native handle as is, without calling initialize.
     */
    public Router(long p) {
        peer = p;
    }

    /**
     * Construct router over the given cache handle
     */
    public Router(@androidx.annotation.NonNull CacheHandle tileStore) {
        // peer is not assigned in Java on this path; this instance is handed to native initialize
        // with the cache handle.
        initialize(this, tileStore);
    }

    private native void initialize(Router self, @androidx.annotation.NonNull CacheHandle tileStore);

    /**
     * Finalize is called by platform's GC.
     */
    @Override
    public native void finalize() throws Throwable;

    /**
     * Delete graph tiles between two points
     * @param path the graph path
     * @param request first point of the area
     * @param request1 second point of the area
     */
    public native static long removeTiles(@androidx.annotation.NonNull String path, @androidx.annotation.NonNull Point request, @androidx.annotation.NonNull Point request1);

    /**
     * Unpack graph tiles to the graph path
     * @param path the tar file path
     * @param request the graph path
     */
    public native static long unpackTiles(@androidx.annotation.NonNull String path, @androidx.annotation.NonNull String request);

    /**
     * Fetch route from locally generated routes.
     * @param request Json route request.
     * @param callback Result callback that is invoked with json route object.
     **/
    public native void getRoute(@androidx.annotation.NonNull String request, @androidx.annotation.NonNull RouterCallback callback);
}
