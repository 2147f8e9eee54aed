// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

/** Handle of a run loop executor. */
public class RunLoopExecutorHandle {
    public long peer;

    public RunLoopExecutorHandle(long peer) {
        this.peer = peer;
    }
}
