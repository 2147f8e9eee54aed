/*
 * Generic one-way conversion from an F input to a T result.
 */
package app.util;

public interface Mapper<F, T> {
    T transform(F input);
}
