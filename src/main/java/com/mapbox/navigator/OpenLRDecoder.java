package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;

import java.util.List;

/**
 * The Decoder object
 */
public class OpenLRDecoder {

    static {
        // Native libraries must be loaded before any native method here runs, so loading happens
        // once when the class is initialized.
        NavNativeStaticInitializer.loadRequiredDependencies();
    }

    public long peer;

    /**
     * Wraps an existing native handle as is, without calling initialize.
     */
    public OpenLRDecoder(long p) {
        peer = p;
    }

    /**
     * Construct decoder over the given cache handle
     */
    public OpenLRDecoder(@androidx.annotation.NonNull CacheHandle tileStore) {
        // peer is not assigned in Java on this path; this instance and the cache handle go to
        // native initialize.
        initialize(this, tileStore);
    }

    private native void initialize(OpenLRDecoder self, @androidx.annotation.NonNull CacheHandle tileStore);

    /**
     * Finalize is called by platform's GC.
     */
    @Override
    public native void finalize() throws Throwable;


    /**
     * Decode the OpenLR lines/points
     * @param binaryData list of strings for the decode operation
     * @param line standard of the input strings
     * @param callback  action to be taken after completion
     */
    public native void decode(@androidx.annotation.NonNull List<String> binaryData, @androidx.annotation.NonNull Standard line, @androidx.annotation.NonNull DecodeCallback callback);

    /**
     * Decode the OpenLR points
     * @param points points to decode
     * @param distance distance
     * @param callback  callback returning resulting information
     */
    public native void decodePoints(@androidx.annotation.NonNull List<Point> points, double distance, @androidx.annotation.NonNull DecodePointsCallback callback);

}
