/*
 * Maps each kind of playlist request to the ActionType category used for reporting. One method
 * tests the request's concrete type in a fixed order of instanceof checks and returns the matching
 * category; URL requests are split by their text and media requests by the position of their media
 * type. A request of any unlisted type ends in NoWhenBranchMatchedException instead of a default.
 */
package app.util;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.model.Playlist.PlaylistRequest;
import app.model.PlayerEvent.Action.ActionType;

public final class EventCategoryMapper {
    @Inject
    public EventCategoryMapper() {
    }

    public final ActionType toCategory(PlaylistRequest entry) {
        // Source and SourceId skip every nested check and fall through to the final return of
        // Source.
        if (!(entry instanceof PlaylistRequest.Source) && !(entry instanceof PlaylistRequest.SourceId)) {
            if (!(entry instanceof PlaylistRequest.Url)) {
                if (entry instanceof PlaylistRequest.AsyncPersonal) {
                    return ActionType.Personalized;
                }
                // These four request types are grouped under SingleBurst.
                if ((entry instanceof PlaylistRequest.FromBurstId) || (entry instanceof PlaylistRequest.Favorites) || (entry instanceof PlaylistRequest.FromBurstIds) || (entry instanceof PlaylistRequest.RecentlyPlayed)) {
                    return ActionType.SingleBurst;
                }
                if (entry instanceof PlaylistRequest.UserGenerated) {
                    return ActionType.UserGenerated;
                }
                if (!(entry instanceof PlaylistRequest.Media)) {
                    if ((entry instanceof PlaylistRequest.Search) || (entry instanceof PlaylistRequest.VoiceSearch)) {
                        return ActionType.Search;
                    }
                    if (entry instanceof PlaylistRequest.ShowId) {
                        return ActionType.Show;
                    }
                    if (entry instanceof PlaylistRequest.Account) {
                        return ActionType.Account;
                    }
                    if (entry instanceof PlaylistRequest.WeatherTraffic) {
                        return ActionType.Intent;
                    }
                    if (entry instanceof PlaylistRequest.ByteData) {
                        return ActionType.Voice;
                    }
                    // A null entry also ends here, since instanceof is false for null at every
                    // step.
                    throw new NoWhenBranchMatchedException();
                }
                // The media type's first constant maps to a channel, the second to personalized content.
                int ordinal = ((PlaylistRequest.Media) entry).getMediaType().ordinal();
                if (ordinal == 0) {
                    return ActionType.Channel;
                }
                if (ordinal == 1) {
                    return ActionType.Personalized;
                }
                // A media type with ordinal 2 or higher has no category and throws.
                throw new NoWhenBranchMatchedException();
            } else if (!StringsKt.contains(((PlaylistRequest.Url) entry).getUrl(), "sourceId", true)) {
                return ActionType.Channel;
            }
        }
        return ActionType.Source;
    }
}
