/*
 * Abstract base whose invoke operator delegates straight to subclass execute.
 */
package app.burst.bin

import app.model.AppDispatchers

abstract class AppUseCase<out T>(
    val appDispatchers: AppDispatchers
) {
    abstract suspend fun execute(): T

    suspend operator fun invoke(): T = execute()
}
