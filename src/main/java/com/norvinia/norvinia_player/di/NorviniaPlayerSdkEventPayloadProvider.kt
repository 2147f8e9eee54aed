/*
 * Builds the SDK event payload from NorviniaPlayer's current application key, experience id and
 * experience player settings. It returns null until both key and experience are set, while
 * experienceId is passed through unchecked.
 */
package com.norvinia.norvinia_player.di

import app.model.SdkEventPayload
import app.util.SdkEventPayloadProvider
import com.norvinia.norvinia_player.NorviniaPlayer
import javax.inject.Inject

internal class NorviniaPlayerSdkEventPayloadProvider @Inject constructor() : SdkEventPayloadProvider {

    override fun getSdkEventPayload(): SdkEventPayload? {
        val experienceId = NorviniaPlayer.experienceId
        val applicationKey = NorviniaPlayer.applicationKey
        val playbackExperience = NorviniaPlayer.experience
        return if (applicationKey != null && playbackExperience != null) {
            SdkEventPayload(applicationKey, experienceId, playbackExperience.playerSettings)
        } else {
            null
        }
    }
}
