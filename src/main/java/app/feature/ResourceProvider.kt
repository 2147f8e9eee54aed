/*
 * Wraps the injected Context so callers can read strings, colors and formatted strings by resource
 * id.
 */
package app.feature

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ResourceProvider @Inject constructor(
    val context: Context
) {
    fun getString(@StringRes id: Int) = context.getString(id)

    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    /**
     * Spreads the vararg array so each argument fills its own placeholder in the format string.
     */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any) = context.getString(id, *formatArgs)
}
