package app.burst.bin

import app.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base use case taking a parameter of type [P] and producing a [Flow] of [T].
 * The flow created by [createFlow] runs on the computation dispatcher.
 */
abstract class BaseParamFlowUseCase<in P, T>(private val dispatchers: AppDispatchers) {
    /**
     * createFlow runs in the caller's context; only the returned flow's upstream moves to the
     * computation dispatcher.
     */
    suspend fun getFlow(parameters: P): Flow<T> =
        createFlow(parameters).flowOn(dispatchers.computationDispatcher)

    abstract suspend fun createFlow(parameters: P): Flow<T>

    suspend operator fun invoke(parameters: P): Flow<T> = getFlow(parameters)
}
