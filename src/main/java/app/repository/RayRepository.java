/*
 * Renames and saves FavoriteBurst entries and exposes them as a Flow of lists.
 */
package app.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.FavoriteBurst;

public interface RayRepository {
    @NotNull Object renameRay(@NotNull String name, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike renameRay, which yields Unit, saveRay yields a Boolean through the continuation.
     */
    @NotNull Object saveRay(@NotNull FavoriteBurst favoriteBurst, @NotNull Continuation<? super Boolean> continuation);

    @NotNull Flow<List<FavoriteBurst>> observeRays();
}
