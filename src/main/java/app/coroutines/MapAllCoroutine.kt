/*
 * Applies transform to each item concurrently and returns the results in the same order as items.
 */
package app.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MapAllCoroutine<T : Any, R>(
    val items: List<T>,
    val transform: suspend (T) -> R
) {
    suspend operator fun invoke(): List<R> = coroutineScope {
        // Every async starts before any await, so the transforms run at the same time rather than
        // one after another.
        items
            .map { item -> async { transform(item) } }
            .map { deferredResult -> deferredResult.await() }
    }
}
