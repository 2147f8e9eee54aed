/*
 * Saves PlayHistoryItem entries and exposes them as a Flow of lists.
 */
package app.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlayHistoryItem;

public interface PlaylistRepository {
    /**
     * Suspends until done and yields Unit, with no Outcome wrapper around the result.
     */
    @NotNull Object savePlaylist(@NotNull PlayHistoryItem playHistoryItem, @NotNull Continuation<? super Unit> continuation);

    @NotNull Flow<List<PlayHistoryItem>> observePlaylists();
}
