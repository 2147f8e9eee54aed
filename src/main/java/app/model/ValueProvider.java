/*
 * A one-method source of a value of type T.
 */
package app.model;

public interface ValueProvider<T> {
    T getValue();
}
