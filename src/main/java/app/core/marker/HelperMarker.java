package app.core.marker;

/**
 * Marks a helper class; {@link MarkerImpl} is the type that helpers implement.
 */
public interface HelperMarker {

    interface MarkerImpl {
    }
}
