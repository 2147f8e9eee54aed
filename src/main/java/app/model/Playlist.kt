/*
 * Describes a playlist: the query, its bursts, the request that produced it, the player session,
 * and a completion flag whose null value create uses. The title, overrideTitle and shareUrl fields
 * are worked out once from the kind of request at construction, while resolvedTitle is recomputed
 * on each read. PlaylistRequest is a sealed hierarchy of request kinds, and its companion
 * factories fill in the fixed fields for the Media and AsyncPersonal kinds.
 */
package app.model

data class Playlist(
    val query: String,
    val bursts: List<Burst>,
    val request: PlaylistRequest,
    val playerSessionId: String,
    val isDone: Boolean?,
) {
    /**
     * For Media, the flag picks between mediaName and query. For example, mediaName "News" with
     * the flag set and query "q" gives "q". The search-like kinds take query, SourceId takes the
     * first burst's sourceName or an empty string if there are no bursts, and the remaining kinds
     * fall back to request.title.
     */
    val title = when (request) {
        is PlaylistRequest.Media -> when (request.useTopStoryQueryAsTitle) {
            false -> request.title
            true -> query
        }
        is PlaylistRequest.Search,
        is PlaylistRequest.VoiceSearch,
        is PlaylistRequest.UserGenerated,
        is PlaylistRequest.Source,
        is PlaylistRequest.Account,
        is PlaylistRequest.ByteData -> query
        is PlaylistRequest.SourceId -> bursts.firstOrNull()?.sourceName ?: ""
        else -> request.title
    }

    /**
     * Not null only for a Url request whose showPlaylistKeyword is true; then it uses the keyword
     * name, or query when that name is null.
     */
    val overrideTitle = when {
        request is PlaylistRequest.Url &&
            request.showPlaylistKeyword -> request.playlistKeywordName ?: query
        else -> null
    }

    /**
     * Null for every request kind except Url, and also for a Url request that has no shareUrl.
     */
    val shareUrl = (request as? PlaylistRequest.Url)?.shareUrl

    /**
     * For FromBurstIds this returns playStartId; otherwise it needs at least one burst, because
     * first() throws NoSuchElementException on an empty list.
     */
    val resolvedTitle: String
        get() = when (request) {
            is PlaylistRequest.FromBurstIds -> request.playStartId
            else -> bursts.first().id
        }

    companion object {
        /**
         * The result has no bursts and a null isDone, so reading resolvedTitle on it throws unless
         * the request is FromBurstIds.
         */
        fun create(
            request: PlaylistRequest,
            playerSessionId: String,
            query: String,
        ): Playlist {
            return Playlist(
                request = request,
                playerSessionId = playerSessionId,
                query = query,
                bursts = emptyList(),
                isDone = null
            )
        }
    }

    sealed class PlaylistRequest(
        val title: String
    ) {
        /**
         * Null unless a subclass overrides it; Media, AsyncPersonal and Url take theirs from the
         * constructor.
         */
        open val playlistId: String?
            get() = null

        companion object {
            /**
             * Because mediaName is left null, createCategory reuses the id, so the title is also
             * "Top Stories".
             */
            fun createTopStories(): Media {
                return createCategory(
                    id = "Top Stories"
                )
            }

            fun createSettings(
                id: String,
                mediaName: String,
                showsIds: String? = null
            ): Media {
                // Settings media never uses the query as its title and carries no playlistId.
                return Media(
                    mediaName = mediaName,
                    id = id,
                    mediaType = SettingsTab.Settings,
                    useTopStoryQueryAsTitle = false,
                    playlistId = null
                )
            }

            fun createCategory(
                id: String,
                mediaName: String? = null,
                useTopStoryQueryAsTitle: Boolean = false,
                feedName: String? = null
            ): Media {
                // A missing mediaName falls back to id, and that value becomes the request's
                // title.
                return Media(
                    mediaName = mediaName ?: id,
                    id = id,
                    mediaType = SettingsTab.Category,
                    useTopStoryQueryAsTitle = useTopStoryQueryAsTitle,
                    playlistId = null
                )
            }

            fun createPersonalized(
                mediaName: String? = null,
                isLoadMore: Boolean = false,
                playlistId: String?
            ): AsyncPersonal {
                // Always built without an onboarding callback.
                return AsyncPersonal(
                    mediaName = mediaName,
                    isLoadMore = isLoadMore,
                    onboardingCallback = null,
                    playlistId = playlistId
                )
            }
        }

        data class Media(
            val mediaName: String,
            val id: String,
            val mediaType: SettingsTab,
            val useTopStoryQueryAsTitle: Boolean,
            override val playlistId: String?
        ) : PlaylistRequest(
            title = mediaName
        )

        /**
         * The title is "Personalized List" when mediaName is null. Data-class equality compares
         * onboardingCallback by reference, so two instances holding different lambdas are not
         * equal.
         */
        data class AsyncPersonal(
            val mediaName: String?,
            val isLoadMore: Boolean,
            val onboardingCallback: (() -> Unit)?,
            override val playlistId: String?
        ) : PlaylistRequest(
            title = mediaName ?: "Personalized List"
        )

        data class Search(val query: String) : PlaylistRequest(
            title = query
        )

        data class WeatherTraffic(val mediaName: String) : PlaylistRequest(
            title = mediaName
        )

        // All instances compare equal
        class SourceId : PlaylistRequest(
            title = ""
        ) {
            override fun equals(other: Any?): Boolean = other is SourceId

            /**
             * A constant hash matches the equals above, so every instance lands in the same hash
             * bucket and still satisfies the equals/hashCode contract.
             */
            override fun hashCode(): Int = 0

            override fun toString(): String = "SourceId(sourceId=0)"
        }

        /**
         * showPlaylistKeyword and playlistKeywordName feed Playlist.overrideTitle, and shareUrl
         * feeds Playlist.shareUrl.
         */
        data class Url(
            val mediaName: String,
            val url: String,
            val playlistKeywordName: String? = null,
            val showPlaylistKeyword: Boolean = false,
            val shareUrl: String? = null,
            override val playlistId: String? = null,
        ) : PlaylistRequest(
            title = mediaName
        )

        data class RecentlyPlayed(val mediaName: String) : PlaylistRequest(
            title = mediaName
        )

        data class Favorites(val mediaName: String) : PlaylistRequest(
            title = mediaName
        )

        data class UserGenerated(val id: String): PlaylistRequest(
            title = id
        )

        data class Source(val id: String): PlaylistRequest(
            title = id
        )

        data class Account(val id: String) : PlaylistRequest(
            title = id
        )

        // All instances compare equal
        class FromBurstId : PlaylistRequest(
            title = ""
        ) {
            override fun equals(other: Any?): Boolean = other is FromBurstId

            override fun hashCode(): Int = 0

            override fun toString(): String = "FromBurstId(burstId=null, mediaName=null, id=null)"
        }

        /**
         * playStartId is what Playlist.resolvedTitle returns for this request kind, whatever the
         * bursts hold.
         */
        data class FromBurstIds(
            val burstIds: List<String>,
            val mediaName: String,
            val playStartId: String
        ) : PlaylistRequest(
            title = mediaName
        )

        // All instances compare equal
        class ShowId : PlaylistRequest(
            title = ""
        ) {
            override fun equals(other: Any?): Boolean = other is ShowId

            override fun hashCode(): Int = 0

            override fun toString(): String = "ShowId(showId=0)"
        }

        /**
         * This is not a data class, so equality is by reference. playlistName is kept only as
         * title, yet Playlist.title shows query for this kind.
         */
        class ByteData(val byteArray: ByteArray, playlistName: String): PlaylistRequest(
            title = playlistName
        )

        // All instances compare equal
        class VoiceSearch : PlaylistRequest(
            title = ""
        ) {
            override fun equals(other: Any?): Boolean = other is VoiceSearch

            override fun hashCode(): Int = 0

            override fun toString(): String = "VoiceSearch(query=null)"
        }
    }
}
