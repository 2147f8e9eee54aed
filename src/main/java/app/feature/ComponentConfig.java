/*
 * Read-only view of a component's settings: flags, version, title, name, identifiers, theme image
 * source and playlist request. Only getExtra and getToken may return null; every other object
 * getter is declared non-null.
 */
package app.feature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Playlist;
import app.model.VerticalGradient;
import music.analytics.events.ImageSource;

public interface ComponentConfig {
    int getFlags();

    @Nullable
    VerticalGradient getExtra();

    @NotNull
    Playlist.PlaylistRequest getPlaylistRequest();

    @NotNull
    String getTitle();

    @NotNull
    ImageSource getTheme();

    @NotNull
    String getId2();

    @NotNull
    String getName();

    @Nullable
    String getToken();

    int getVersion();
}
