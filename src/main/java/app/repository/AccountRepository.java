/*
 * Declares account operations: reading a user, interest settings and promote data, saving
 * settings, updating a user, registering a device token, and sending download logs, player events
 * and reports. observeAccounts is the one non-suspending member and returns a Flow of
 * InterestSettings that callers collect instead of polling.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.DownloadLogMode;
import app.model.HlsWithAd;
import app.model.InterestSettings;
import app.model.PlayerEvent;
import app.model.PromoteData;
import app.model.ReportingData;
import app.model.Outcome;
import app.model.User;

/**
 * All but observeAccounts are Kotlin suspend functions returning the value or the suspension
 * marker; outcomes come wrapped in Outcome.
 */
public interface AccountRepository {
    /**
     * Takes no User, while fetchSettings takes one; both yield InterestSettings in the Outcome.
     */
    @NotNull Object fetchInterestSettings(@NotNull Continuation<? super Outcome<InterestSettings>> continuation);

    @NotNull Object fetchPromote(@NotNull HlsWithAd hlsWithAd, @NotNull Continuation<? super Outcome<PromoteData>> continuation);

    @NotNull Object fetchSettings(@NotNull User user, @NotNull Continuation<? super Outcome<InterestSettings>> continuation);

    @NotNull Object fetchUser(@NotNull String id, @NotNull Continuation<? super Outcome<User>> continuation);

    /**
     * time is a raw long, and downloadLogMode selects one of the two DownloadLogMode codes.
     */
    @NotNull Object logDownload(@NotNull User user, @NotNull String id, long time, @NotNull DownloadLogMode downloadLogMode, @NotNull Continuation<? super Outcome<Unit>> continuation);

    @NotNull Object registerDevice(@NotNull User user, @NotNull String token, @NotNull Continuation<? super Outcome<Unit>> continuation);

    /**
     * Yields the InterestSettings in the Outcome, unlike the other writes here, which all yield
     * Unit.
     */
    @NotNull Object saveSettings(@NotNull User user, @NotNull InterestSettings interestSettings, @NotNull Continuation<? super Outcome<InterestSettings>> continuation);

    @NotNull Object sendPlayerEvent(@NotNull String id, @NotNull PlayerEvent playerEvent, @NotNull Continuation<? super Outcome<Unit>> continuation);

    @NotNull Object sendReport(@NotNull ReportingData reportingData, @NotNull Continuation<? super Outcome<Unit>> continuation);

    @NotNull Flow<InterestSettings> observeAccounts();

    @NotNull Object updateUser(@NotNull User user, @NotNull String name, @NotNull Continuation<? super Outcome<Unit>> continuation);
}
