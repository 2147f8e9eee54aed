/*
 * Exposes ColorValue as a StateFlow, which always holds a current value for collectors.
 */
package app.util;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import app.model.ColorValue;

public interface ColorValueFlowProvider {
    @NotNull
    StateFlow<ColorValue> colorFlow();
}
