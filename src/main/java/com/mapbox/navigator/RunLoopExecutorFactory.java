package com.mapbox.navigator;

import androidx.annotation.NonNull;

public class RunLoopExecutorFactory {

    static {
        // Loads native libraries when the class is initialized, before the static builders can
        // run.
        NavNativeStaticInitializer.loadRequiredDependencies();
    }

    public long peer;

    /**
     * Wraps an existing handle; executors come from the static builders.
     */
    public RunLoopExecutorFactory(long p) {
        peer = p;
    }

    /**
     * Builds a run loop executor
     */
    @androidx.annotation.NonNull
    public native static RunLoopExecutorHandle build();

    /**
     * Builds a manually driven run loop executor
     */
    @androidx.annotation.NonNull
    public native static RunLoopExecutorHandle buildManual();

    /**
     * Finalize is called by platform's GC.
     */
    @Override
    public native void finalize() throws Throwable;
}
