package com.norvinia.norvinia_player.di.modules

import app.repository.Marker2
import app.sdk.common.cache.LocationCache
import dagger.Binds
import dagger.Module

/**
 * The cache that the location repository keeps the last location in.
 */
@Module
internal abstract class LocationModule {

    @Binds
    abstract fun bindLocationCache(locationCache: LocationCache): Marker2
}
