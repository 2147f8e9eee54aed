/*
 * Supplies an SdkEventPayload, which may be null per its annotation.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

import app.model.SdkEventPayload;

public interface SdkEventPayloadProvider {
    @Nullable
    SdkEventPayload getSdkEventPayload();
}
