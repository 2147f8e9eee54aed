package app.model

/**
 * What a repository call gives back: the data, or the error it failed with.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()

    data class Failure(val error: RepositoryError) : Outcome<Nothing>()
}

/**
 * The data of a success, null for a failure.
 */
val <T> Outcome<T>.result: T?
    get() = (this as? Outcome.Success)?.data
