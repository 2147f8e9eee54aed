/*
 * Keeps one random UUID string per instance, made on first read and reused after that.
 */
package app.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LazyUuid @Inject constructor(
    private val uuidProvider: UuidProvider
) {
    val uuid by lazy { uuidProvider.randomUuid() }
}
