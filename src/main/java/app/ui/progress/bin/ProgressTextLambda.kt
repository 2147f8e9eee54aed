/*
 * Returns the owner's progressText applied to its progress, or an empty string when unset.
 */
package app.ui.progress.bin

class ProgressTextLambda constructor(private val host: ProgressTextHost) : () -> String {

    private val invoke get() = host.owner.progressText?.run { invoke(host.owner.progress) } ?: ""

    override fun invoke(): String = this.invoke
}
