/*
 * Contract for reporting a Throwable as a non-fatal exception.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public interface ErrorLogger {
    void logNonFatalException(@NotNull Throwable throwable);
}
