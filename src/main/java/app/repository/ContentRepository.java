/*
 * Fetches and saves a PlaybackExperience by id and source; results come through the continuation
 * wrapped in an Outcome.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlaybackExperience;
import app.model.Outcome;

public interface ContentRepository {
    @NotNull Object fetchExperience(@NotNull String id, @NotNull String source, @NotNull Continuation<? super Outcome<PlaybackExperience>> continuation);

    /**
     * Every argument except target may be null here, while fetchExperience requires both of its
     * strings.
     */
    @NotNull Object saveExperience(@Nullable String id, @Nullable PlaybackExperience playbackExperience, @Nullable String source, @NotNull String target, @NotNull Continuation<? super Outcome<Unit>> continuation);
}
