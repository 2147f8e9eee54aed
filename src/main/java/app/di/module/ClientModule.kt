package app.di.module

import dagger.Module

/**
 * The SDK's HTTP clients; their factories (ConfiguredOkHttpClientFactory and the others here) are
 * the component's bindings.
 */
@Module
object ClientModule
