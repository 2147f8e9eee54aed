package app.burst.bin

import app.model.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * Base use case taking a parameter of type [P] and producing a result of type [T].
 * [run] is executed on the computation dispatcher.
 */
abstract class BaseUseCase<in P, T>(private val dispatchers: AppDispatchers) {
    /**
     * Switches to the computation dispatcher for run, then resumes in the caller's context.
     */
    suspend fun execute(parameters: P): T = withContext(dispatchers.computationDispatcher) {
        run(parameters)
    }

    abstract suspend fun run(parameters: P): T

    suspend operator fun invoke(parameters: P): T = execute(parameters)
}
