/*
 * Contract for analytics tracking of player, search and navigation activity. Its methods split
 * into set calls that pass context values such as origin, target, query and sources, a reset call,
 * and track calls that each report one action. Two nested enums name the action kinds for
 * trackAction and the source kinds for trackPlaySource.
 */
package app.util;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model.CtaData;
import app.model.NavTab;
import app.model.PlaybackAction;
import app.model.Playlist;
import app.model.UiEvent.BurstEvent.BurstPayload;
import app.model.UiEvent.PlayerScreenViewEvent.PlayerOpenSource;

public interface EventTracker {
    /**
     * Has the same signature as ErrorLogger's method, though this interface does not extend
     * ErrorLogger.
     */
    void logNonFatalException(@NotNull Throwable throwable);

    void reset();

    void setOrigin(@NotNull BurstPayload burstPayload);

    void setQueries(@NotNull List<String> queries);

    void setQuery(@NotNull String query);

    void setSource(@NotNull String source);

    void setSources(@NotNull List<String> sources);

    void setTarget(@NotNull BurstPayload burstPayload);

    /**
     * Takes one of the four EventAction values plus the tab and the origin and extra strings, all
     * non-null.
     */
    void trackAction(@NotNull EventTracker.EventAction action, @NotNull NavTab navTab, @NotNull String origin, @NotNull String extra);

    void trackAdd(@NotNull BurstPayload burstPayload);

    void trackEvent(@NotNull Playlist entry);

    void trackEventWithType(@NotNull Playlist entry, @NotNull PlayerOpenSource openSource);

    void trackItem(@NotNull PlaybackAction action, @NotNull BurstPayload payload);

    void trackPlay(@NotNull BurstPayload burstPayload);

    /**
     * The EventSourceType argument is either Burst or Playlist.
     */
    void trackPlaySource(@NotNull BurstPayload burstPayload, @NotNull EventSourceType sourceType);

    void trackPlayWithFlow(@NotNull BurstPayload burstPayload, @NotNull CtaData cta);

    void trackPosition(int pos, @NotNull String value, int count);

    void trackRemove(@NotNull BurstPayload burstPayload);

    void trackSearch(@NotNull String query);

    void trackSearchResults(@NotNull List<String> queries);

    void trackShare(@NotNull BurstPayload burstPayload);

    void trackSkip(@NotNull BurstPayload burstPayload);

    void trackSource(@NotNull NavTab navTab, @NotNull String value, @NotNull String extra);

    void trackToggle(@NotNull BurstPayload burstPayload, boolean enabled, @NotNull String value);

    /**
     * The four action kinds accepted by trackAction.
     */
    enum EventAction {
        Play,
        Share,
        Add,
        Configure
    }

    /**
     * The two source kinds accepted by trackPlaySource.
     */
    enum EventSourceType {
        Burst,
        Playlist
    }
}
