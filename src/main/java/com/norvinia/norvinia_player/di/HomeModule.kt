package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.home.HomeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the SDK's home screen, so HomeActivity can be member-injected.
 */
@Module
internal abstract class HomeModule {

    @ContributesAndroidInjector
    internal abstract fun contributeHomeActivity(): HomeActivity
}
