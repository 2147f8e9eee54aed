/*
 * Root Dagger module for the SDK: it includes the listed modules and binds SDK-side classes to the
 * interfaces other code injects. Several imports are renamed with aliases, so the names in the
 * bindings differ from the real types. The @ContributesAndroidInjector methods give PlayerActivity
 * and MiniPlayer their own injectors. The @IntoMap bindings put view models into a map keyed by
 * class.
 */
package com.norvinia.norvinia_player.di

import androidx.lifecycle.ViewModel
import app.di.modules.ServiceModule
import app.di2.ModuleHolder
import app.feature.ProgressViewModel
import app.feature.ThemeColorStore as UpdatablePlayerConfiguration
import app.navigation.StackSizeSource
import app.di.AppModule
import app.util.ColorValueConsumer as PlayerConfigurationsSetter
import app.floating.player.AppModule as FentaDexModule
import app.player.factory.module.PlayerModule
import app.playback.AppProvidesModule
import app.player.ui.PlayerModule as PlayerUiModule
import app.di.module.ClientModule
import app.di.module.NetworkModule
import app.di.viewmodel.ViewModelModule
import com.norvinia.norvinia_player.MiniPlayer
import com.norvinia.norvinia_player.MiniPlayerViewModel
import com.norvinia.norvinia_player.PlayerActivity
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule
import com.norvinia.norvinia_player.di.modules.InterceptorsModule
import com.norvinia.norvinia_player.di.modules.LocationModule
import com.norvinia.norvinia_player.di.modules.LoggerModule
import com.norvinia.norvinia_player.di.modules.ProvidersModule
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.multibindings.IntoMap

@Module(
    includes = [
        AndroidSupportInjectionModule::class,
        ServiceModule::class,
        LoggerModule::class,
        ModuleHolder::class,
        LocationModule::class,
        ClientModule::class,
        InterceptorsModule::class,
        NetworkModule::class,
        AppProvidesModule::class,
        AppConfigurationModule::class,
        ProvidersModule::class,
        PlayerModule::class,
        FentaDexModule::class,
        PlayerUiModule::class,
        AppModule::class,
        ViewModelModule::class,
        HomeModule::class
    ]
)
internal abstract class SdkModule {

    /**
     * Through the aliases, this binds the ColorValueConsumer interface to the ThemeColorStore
     * implementation.
     */
    @Binds
    abstract fun bindPlayerConfigurationsSetter(updatablePlayerConfiguration: UpdatablePlayerConfiguration): PlayerConfigurationsSetter

    @Binds
    abstract fun bindNavigationStackSizeProvider(updatableNavigationStackSizeProvider: UpdatableNavigationStackSizeProvider): StackSizeSource

    @ContributesAndroidInjector
    internal abstract fun contributePlayerActivity(): PlayerActivity

    @ContributesAndroidInjector
    internal abstract fun contributeFragment(): MiniPlayer

    /**
     * Adds ProgressViewModel to the ViewModel map under its class key, and Dagger rejects a second
     * binding with the same key at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProgressViewModel::class)
    abstract fun bindSharedViewModel(viewModel: ProgressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MiniPlayerViewModel::class)
    abstract fun bindPlayerViewModel(viewModel: MiniPlayerViewModel): ViewModel
}
