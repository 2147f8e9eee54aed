package app.burst.bin

import app.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base use case without parameters producing a [Flow] of [T].
 * The flow created by [createFlow] runs on the computation dispatcher.
 */
abstract class BaseFlowUseCase<T>(private val dispatchers: AppDispatchers) {
    /**
     * flowOn moves only upstream emission; createFlow itself and collection still run in the
     * caller's context.
     */
    suspend fun getFlow(): Flow<T> =
        createFlow().flowOn(dispatchers.computationDispatcher)

    abstract suspend fun createFlow(): Flow<T>
}
