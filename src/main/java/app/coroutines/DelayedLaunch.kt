package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Perform [body] and call [action] after [delayMillis] if [body] did not complete */
class DelayedLaunch<T>(private val delayMillis: Long, private val action: suspend () -> Unit, private val body: suspend () -> T?) {
    suspend operator fun CoroutineScope.invoke(): T? {
        // The timer runs alongside body; action fires only if body has not returned within
        // delayMillis.
        val job = launch {
            delay(delayMillis)
            action()
        }
        val result = body()
        job.cancel()
        return result
    }
}
