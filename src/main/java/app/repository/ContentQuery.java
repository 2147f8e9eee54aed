package app.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Burst;
import app.model.BurstShareUrl;
import app.model.Result;

public interface ContentQuery {
    /**
     * Suspend function; the share URL comes back wrapped in a Result.
     */
    @Nullable Object fetchShareUrl(@NotNull Burst burst, @NotNull Continuation<? super Result<BurstShareUrl>> continuation);
}
