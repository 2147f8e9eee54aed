/*
 * Contract for supplying the current DeviceType, never null per its annotation.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.DeviceType;

public interface DeviceTypeGetter {
    @NotNull
    DeviceType get();
}
