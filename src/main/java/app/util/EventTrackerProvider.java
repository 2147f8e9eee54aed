/*
 * Contract whose single method supplies a non-null UiMode.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.UiMode;

public interface EventTrackerProvider {
    @NotNull
    UiMode provide();
}
