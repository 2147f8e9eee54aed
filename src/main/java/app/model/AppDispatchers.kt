package app.model

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles the three dispatchers so they are passed and replaced together.
 */
data class AppDispatchers(val io: CoroutineDispatcher,
                         val computation: CoroutineDispatcher,
                         val main: CoroutineDispatcher)
