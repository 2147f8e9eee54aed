/*
 * Holds the services NorviniaPlayer reaches for after its component is built. AppComponent.inject
 * fills each lateinit field, and reading a field before that has run throws.
 */
package com.norvinia.norvinia_player

import app.burst.bin.GetExperienceUseCase
import app.burst.bin.LoadUserProfileUseCase
import app.feature.PlaybackController
import app.floating.player.FentaDexController
import app.model.AppDispatchers
import app.player.state.PlaybackState
import app.util.ColorValueConsumer
import com.norvinia.media.session_connection.MediaSessionConnection
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * What NorviniaPlayer takes from the SDK's component: AppComponent.inject fills these fields once,
 * when the player is initialised.
 */
internal class NorviniaDependencies {

    /**
     * NorviniaPlayer copies this injector into InjectorHolder and ServiceInjection, so activities
     * and services are injected from this same graph.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var mediaSessionConnection: MediaSessionConnection

    @Inject
    lateinit var getExperience: GetExperienceUseCase

    /**
     * loadPlaylist invokes this with a playlist request, and the bursts of a successful outcome go
     * to burstPlayer.loadBursts.
     */
    @Inject
    lateinit var mediaItemsPreparer: MediaItemsPreparer

    @Inject
    lateinit var burstPlayer: PlaybackController

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @Inject
    lateinit var playerConfigurationSetter: ColorValueConsumer

    @Inject
    lateinit var fentaDexManager: FentaDexController

    @Inject
    lateinit var configurationToExperienceMapper: ConfigurationToExperienceMapper

    @Inject
    lateinit var refreshInterestSettings: LoadUserProfileUseCase

    /**
     * NorviniaPlayer writes allowDisplayPlaybackNotification into its playingState once after
     * injection and again on every change of that flag.
     */
    @Inject
    lateinit var playbackNotificationController: PlaybackState
}
