/*
 * Callback contract that takes an HlsWithAd value together with its PromoteData, both non-null.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

import app.model.HlsWithAd;
import app.model.PromoteData;

public interface ActionHandler {
    void handle(@NotNull HlsWithAd hlsWithAd, @NotNull PromoteData promoteData);
}
