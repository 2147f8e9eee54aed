/*
 * Groups three coroutine dispatchers, for I/O, computation and main-thread work, into one value.
 */
package app.model

import kotlinx.coroutines.CoroutineDispatcher

data class AppDispatchers(val ioDispatcher: CoroutineDispatcher,
                         val computationDispatcher: CoroutineDispatcher,
                         val mainDispatcher: CoroutineDispatcher)
