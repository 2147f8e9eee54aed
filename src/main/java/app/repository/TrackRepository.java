/*
 * Saves ListenedBurst entries through a suspend call and exposes them as a Flow of lists.
 */
package app.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.ListenedBurst;

public interface TrackRepository {
    /**
     * Yields Unit, with no Outcome wrapper around the result.
     */
    @NotNull Object saveTrack(@NotNull ListenedBurst listenedBurst, @NotNull Continuation<? super Unit> continuation);

    @NotNull Flow<List<ListenedBurst>> observeTracks();
}
