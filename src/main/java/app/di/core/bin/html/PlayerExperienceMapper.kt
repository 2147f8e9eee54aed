/*
 * Converts a network user-experience response into the app's PlaybackExperience by turning raw
 * strings for player mode, theme, accent color and action into typed values. transform builds the
 * player settings and the playlist request in one pass. The nested String extension reorders an
 * 8-digit hex color before colorParser resolves it. The playlist request is built inside a run
 * block on the injected Helper.
 */
package app.di.core.bin.html

import com.norvinia.data.network.models.UserExperienceResponse

import javax.inject.Inject

import app.model.PlaybackExperience
import app.model.PlayerMode
import app.model.PlayerSettings
import app.model.Playlist.PlaylistRequest
import app.feature.ColorParser
import app.util.Mapper

class PlayerExperienceMapper @Inject constructor(
    private val colorParser: ColorParser,
    private val playlistRequestCreator: Helper
) : Mapper<UserExperienceResponse, PlaybackExperience> {
    override fun transform(from: UserExperienceResponse): PlaybackExperience {
        // Theme is the first enum entry whose label equals the raw theme string, and it falls back
        // to Light when none match. rawAccentColor keeps the string as received so it can be sent
        // back unchanged.
        return PlaybackExperience(
            id = from.id,
            playerSettings = PlayerSettings(
                mode = from.playerSettings.run {
                    // "button" and "floating" become FloatingMode, and every other string,
                    // including unknown ones, falls back to MiniMode; both keep the raw mode
                    // string.
                    when (mode) {
                        "button", "floating" -> PlayerMode.FloatingMode(mode)
                        else -> PlayerMode.MiniMode(mode)
                    }
                },
                autoPlay = from.playerSettings.autoPlay,
                rawAccentColor = from.playerSettings.accentColor,
                accentColor = colorParser.findColorValue(from.playerSettings.accentColor.normalizeColor()),
                theme = from.playerSettings.run { PlayerSettings.Theme.values().firstOrNull { it.label == theme } } ?: PlayerSettings.Theme.Light
            ),
            request = playlistRequestCreator.run {
                // With a null playerActionValue the action string is ignored, and a settings
                // request keyed by settingsId is built.
                if (from.playerActionValue != null) {
                    // An unknown action falls back to the same settingsId request as a missing
                    // value. "channel" and "p_playlist" also pass the experience name as
                    // mediaName.
                    when (from.playerAction) {
                        "channel" -> PlaylistRequest.createCategory(
                            id = from.playerActionValue,
                            mediaName = from.name
                        )
                        "s_playlist" -> PlaylistRequest.Source(id = from.playerActionValue)
                        "a_playlist" -> PlaylistRequest.Account(id = from.playerActionValue)
                        "p_playlist" -> PlaylistRequest.createSettings(id = from.playerActionValue, mediaName = from.name)
                        "ug_playlist" -> PlaylistRequest.UserGenerated(id = from.playerActionValue)
                        else -> PlaylistRequest.createSettings(id = from.settingsId, mediaName = from.name)
                    }
                } else {
                    PlaylistRequest.createSettings(id = from.settingsId, mediaName = from.name)
                }
            }
        )
    }

    // Moves the trailing alpha byte of an 8-digit hex color to the front.
    fun String.normalizeColor(): String {
        val withoutHex = removePrefix("#")
        // Example: "#11223344" has 8 digits after removing "#", so it becomes "#44112233". Any
        // other length returns the receiver untouched, with or without its "#".
        return if (withoutHex.length == 8) "#${withoutHex.takeLast(2)}${withoutHex.take(6)}" else this
    }
}
