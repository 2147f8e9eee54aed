package app.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Burst;
import app.model.BurstShareUrl;
import app.model.Outcome;

public interface ContentQuery {
    /**
     * Suspend function; the share URL comes back wrapped in an Outcome.
     */
    @NotNull Object fetchShareUrl(@NotNull Burst burst, @NotNull Continuation<? super Outcome<BurstShareUrl>> continuation);
}
