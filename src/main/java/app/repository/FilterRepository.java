package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlatformType;
import app.model.Result;
import app.model.Section;

public interface FilterRepository {
    /**
     * Suspends; the Result wraps a List of Section for the given platform.
     */
    @Nullable Object fetchFilters(@NotNull PlatformType platformType, @NotNull Continuation<? super Result<? extends List<Section>>> continuation);
}
