/*
 * Wraps a nullable callback so invoking it does nothing when null.
 */
package app.ui.bin

class OptionalCallback(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
