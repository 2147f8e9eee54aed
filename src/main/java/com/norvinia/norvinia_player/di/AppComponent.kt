package com.norvinia.norvinia_player.di

import android.content.Context
import com.norvinia.norvinia_player.NorviniaDependencies
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The SDK's graph; NorviniaPlayer.init creates it once and injects NorviniaDependencies from it.
 */
@Singleton
@Component(modules = [SdkModule::class])
internal interface AppComponent {

    fun inject(dependencies: NorviniaDependencies)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }
}
