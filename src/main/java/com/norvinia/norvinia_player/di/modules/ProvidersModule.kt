/*
 * Maps three interfaces to the concrete classes Dagger builds. A request for
 * SdkEventPayloadProvider, PlayerSizeProvider or EventTrackerProvider gets
 * NorviniaPlayerSdkEventPayloadProvider, ActivityBasedPlayerTypeProvider or
 * ForegroundStateProvider in turn. Including IncludedModule brings its bindings into any component
 * that installs this module.
 */
package com.norvinia.norvinia_player.di.modules

import com.norvinia.norvinia_player.di.ActivityBasedPlayerTypeProvider
import com.norvinia.norvinia_player.di.NorviniaPlayerSdkEventPayloadProvider
import app.di2.ModuleHolder.IncludedModule
import app.lifecycle.ForegroundStateProvider
import app.util.EventTrackerProvider
import app.util.PlayerSizeProvider
import app.util.SdkEventPayloadProvider
import dagger.Binds
import dagger.Module

@Module(includes = [IncludedModule::class])
internal abstract class ProvidersModule {

    @Binds
    abstract fun bindExtraEventDataProvider(extraEventDataProvider: NorviniaPlayerSdkEventPayloadProvider): SdkEventPayloadProvider

    @Binds
    abstract fun bindPlayerTypeProvider(playerTypeProvider: ActivityBasedPlayerTypeProvider): PlayerSizeProvider

    @Binds
    abstract fun bindAppVisibilityProvider(appVisibilityProvider: ForegroundStateProvider): EventTrackerProvider
}
