/*
 * Mixes read-only values such as key, type, items and filter with three setters; only title has
 * both a getter and a setter.
 */
package app.settings;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.ContentUri;
import app.model.Coordinates;

public interface PlayerSettings {
    boolean isEnabled();

    @Nullable String getDescription();

    boolean isHidden();

    @Nullable String getTitle();

    void setTitle(@Nullable String title);

    /**
     * Returned as a non-null Set, so equal RemoteUri values appear once.
     */
    @NotNull Set<ContentUri.RemoteUri> getItems();

    @NotNull String getKey();

    @NotNull String getType();

    @Nullable Coordinates getFilter();

    void setLabel(@Nullable String label);

    void setAutoPlay(boolean autoPlay);
}
