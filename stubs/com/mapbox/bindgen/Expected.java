// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.bindgen;

/** Either a value or an error, as navigation-native hands results back. */
public final class Expected<V, E> {
    private final V value;
    private final E error;

    private Expected(V value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <V, E> Expected<V, E> value(V value) {
        return new Expected<>(value, null);
    }

    public static <V, E> Expected<V, E> error(E error) {
        return new Expected<>(null, error);
    }

    public boolean isValue() {
        return error == null;
    }

    public V getValue() {
        return value;
    }

    public E getError() {
        return error;
    }
}
