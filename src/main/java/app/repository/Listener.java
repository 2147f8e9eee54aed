package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

import app.model.Coordinates;

/**
 * A source of the last known coordinates.
 */
public interface Listener {
    @Nullable Coordinates getIfNotExpired(@NotNull ZonedDateTime expireDate);
}
