package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlatformType;
import app.model.Outcome;
import app.model.Section;

public interface FilterRepository {
    /**
     * Suspends; the Outcome wraps a List of Section for the given platform.
     */
    @NotNull Object fetchFilters(@NotNull PlatformType platformType, @NotNull Continuation<? super Outcome<? extends List<Section>>> continuation);
}
