/*
 * Wraps a use case so that invoking the task runs it.
 */
package app.burst.bin

class RefreshTask<T>(
    private val refresher: AppUseCase<T>,
) {
    suspend operator fun invoke() = refresher()
}
