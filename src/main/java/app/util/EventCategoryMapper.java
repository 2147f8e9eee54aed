package app.util;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.burst.player.model.PlaybackItem.PlaybackEntry;
import app.model.PlayerEvent.Data.ActionType;

public final class EventCategoryMapper {
    @Inject
    public EventCategoryMapper() {
    }

    /**
     * Picks the analytics category for a playback entry. Source and SourceId skip all the checks
     * and fall through to Source at the end.
     */
    public final ActionType toCategory(PlaybackEntry entry) {
        if (!(entry instanceof PlaybackEntry.Source) && !(entry instanceof PlaybackEntry.SourceId)) {
            if (!(entry instanceof PlaybackEntry.Url2)) {
                if (entry instanceof PlaybackEntry.AsyncPersonal) {
                    return ActionType.Personalized;
                }
                if ((entry instanceof PlaybackEntry.FromBurstId) || (entry instanceof PlaybackEntry.Favorites) || (entry instanceof PlaybackEntry.FromBurstIds) || (entry instanceof PlaybackEntry.RecentlyPlayed)) {
                    return ActionType.SingleBurst;
                }
                if (entry instanceof PlaybackEntry.UserGenerated) {
                    return ActionType.UserGenerated;
                }
                if (!(entry instanceof PlaybackEntry.Media)) {
                    if ((entry instanceof PlaybackEntry.Search) || (entry instanceof PlaybackEntry.VoiceSearch)) {
                        return ActionType.Search;
                    }
                    if (entry instanceof PlaybackEntry.ShowId) {
                        return ActionType.Show;
                    }
                    if (entry instanceof PlaybackEntry.Account) {
                        return ActionType.Account;
                    }
                    if (entry instanceof PlaybackEntry.WeatherTraffic) {
                        return ActionType.Intent;
                    }
                    if (entry instanceof PlaybackEntry.ByteData) {
                        return ActionType.Voice;
                    }
                    // Any entry subtype not listed here throws, so a new subtype needs its own
                    // branch.
                    throw new NoWhenBranchMatchedException();
                }
                // The media type's first constant maps to a channel, the second to personalized content.
                int ordinal = ((PlaybackEntry.Media) entry).mediaType.ordinal();
                // This switches on the enum's declaration position, so reordering the media type
                // constants silently changes the mapping.
                if (ordinal == 0) {
                    return ActionType.Channel;
                }
                if (ordinal == 1) {
                    return ActionType.Personalized;
                }
                // A media type beyond the first two constants throws here.
                throw new NoWhenBranchMatchedException();
            } else if (!StringsKt.contains(((PlaybackEntry.Url2) entry).url, "sourceId", true)) {
                return ActionType.Channel;
            }
        }
        return ActionType.Source;
    }
}
