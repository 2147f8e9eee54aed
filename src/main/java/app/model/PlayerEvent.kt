/*
 * Immutable snapshot of one player event. It records who is listening, which burst and playlist
 * are playing, the playback position and totals, the player type and status, and the action behind
 * the event. The nested enums and the Action type fix the allowed values for player type, status
 * and action kind.
 */
package app.model

data class PlayerEvent(val userId: String,
                       val burstId: String?,
                       val playerType: PlayerType,
                       val playerVersion: String,
                       val time: Long,
                       val screenSize: String,
                       val playlistName: String?,
                       val appKey: String,
                       val appSessionId: String,
                       val burstLength: Double,
                       val playerInstanceId: String,
                       val playerStatus: PlayerStatus,
                       val playlistQueryId: Long,
                       val playlistId: String?,
                       val positionInBurst: Double,
                       val advertisementEvent: AdvertisementEvent?,
                       val stream:Boolean,
                       val totalPlayTime: Double,
                       val pageViewId: String,
                       val experienceId: String?,
                       val playerSettings: PlayerSettings?,
                       val action: Action,
                       val norviniaAppKey:String?,
                       val ctaButtonText: String?,
                       val ctaUrl: String?) {
    /**
     * The six player surfaces that an event's playerType can name.
     */
    enum class PlayerType {
        Mini,
        Full,
        Background,
        Auto,
        Floating,
        Automotive
    }


    enum class PlayerStatus {
        Playing, Stopped
    }

    /**
     * Pairs an action kind with an optional value string.
     */
    data class Action(val type: ActionType, val value: String?) {
        /**
         * Each action kind carries a wireName string that is separate from its Kotlin constant
         * name. All wireName values except Voice are lowercase, and Voice keeps a capitalised
         * value.
         */
        enum class ActionType(val wireName: String) {
            Source("s_playlist"),
            Personalized("p_playlist"),
            SingleBurst("single_burst"),
            UserGenerated("ug_playlist"),
            Channel("channel"),
            Search("search"),
            Account("a_playlist"),
            Intent("intent"),
            Show("sh_playlist"),
            Voice("Voice");

        }
    }
}
