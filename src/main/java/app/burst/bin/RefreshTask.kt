package app.burst.bin

class RefreshTask(
    private val refresher: AppUseCase,
) {
    /**
     * Runs the wrapped use case and returns its result unchanged.
     */
    suspend operator fun invoke() = refresher()
}
