package com.norvinia.norvinia_player.di.modules

import app.model.BuildType
import app.util.BuildTypeProvider
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The interceptors every SDK client starts with: request logging in debug builds only.
 */
@Module
object InterceptorsModule {

    @Provides
    fun provideInterceptors(deviceInfo: BuildTypeProvider): List<Interceptor> =
        if (deviceInfo.provide() == BuildType.Debug) {
            listOf(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        } else {
            emptyList()
        }
}
