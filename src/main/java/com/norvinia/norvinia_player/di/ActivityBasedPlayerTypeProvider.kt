/*
 * Picks the player size from app state, checked in order: PlayerActivity on top gives Full, even
 * while a floating window exists; otherwise an open floating window gives Floating; anything else
 * gives Mini.
 */
package com.norvinia.norvinia_player.di

import app.feature.ActivityTracker
import app.model.PlayerSize
import app.util.PlayerSizeProvider
import app.floating.player.FentaDexController
import com.norvinia.norvinia_player.PlayerActivity
import javax.inject.Inject

internal class ActivityBasedPlayerTypeProvider @Inject constructor(
    private val topActivityProvider: ActivityTracker,
    private val fentaDexManager: FentaDexController
) : PlayerSizeProvider {

    override fun provide(): PlayerSize {
        return when {
            topActivityProvider.currentActivity is PlayerActivity -> PlayerSize.Full
            fentaDexManager.floatingWindow != null -> PlayerSize.Floating
            else -> PlayerSize.Mini
        }
    }
}
