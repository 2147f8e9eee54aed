package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlaybackExperience;
import app.model.Result;

public interface ContentRepository {
    @Nullable Object fetchExperience(@NotNull String id, @NotNull String source, @NotNull Continuation<? super Result<PlaybackExperience>> continuation);

    /**
     * Only target is non-null; id, experience and source may all be null. Suspends like
     * fetchExperience.
     */
    @Nullable Object saveExperience(@Nullable String id, @Nullable PlaybackExperience playbackExperience, @Nullable String source, @NotNull String target, @NotNull Continuation<? super Result<Unit>> continuation);
}
