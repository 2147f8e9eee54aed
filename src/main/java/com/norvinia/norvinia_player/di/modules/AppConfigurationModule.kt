/*
 * Builds the AppConfiguration that Dagger hands out, along with the AppBuildConfig inside it.
 * Dagger first makes AppBuildConfig from a fixed version name and the device's model and OS
 * release. It then passes that object, with a Context, into providesAppConfiguration.
 */
package com.norvinia.norvinia_player.di.modules

import android.content.Context
import android.os.Build
import app.model.AppBuildConfig
import app.model.AppConfiguration
import app.model.CarMode
import dagger.Module
import dagger.Provides

@Module
object AppConfigurationModule {

    @Provides
    fun providesAppConfiguration(
        context: Context,
        appBuildConfig: AppBuildConfig
    ): AppConfiguration {
        return AppConfiguration(
            SDK_APPLICATION_KEY,
            SDK_MIXPANEL_TOKEN,
            "${context.packageName}.AlbumArtContentProvider",
            appBuildConfig,
            CarMode.Auto,
            { null },
        )
    }

    @Provides
    fun provideAppBuildConfig() = AppBuildConfig(
        versionName = "0.2.21",
        osModel = Build.MODEL,
        osVersion = Build.VERSION.RELEASE,
    )

    private const val SDK_MIXPANEL_TOKEN = "NO_OP_MIXPANEL_TOKEN"
    private const val SDK_APPLICATION_KEY = "AndroidSDK"
}
