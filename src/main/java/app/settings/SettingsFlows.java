/*
 * Three Boolean ValueProvider sources, for enabled, active and visible state.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import app.model.ValueProvider;

public interface SettingsFlows {
    @NotNull ValueProvider<Boolean> getEnabledFlow();

    @NotNull ValueProvider<Boolean> getActiveFlow();

    @NotNull ValueProvider<Boolean> getVisibleFlow();
}
