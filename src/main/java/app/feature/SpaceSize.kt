/*
 * Describes a spacing as zero, a dp amount or a dimension resource, resolved to whole pixels
 * against a Context only when it is needed.
 */
package app.feature

import android.content.Context
import androidx.annotation.DimenRes
import app.base.dpToPx

sealed class SpaceSize {
    class ZeroSpace : SpaceSize()
    class DpSpace(val value: Float) : SpaceSize()
    class ResSpace(@DimenRes val resId: Int) : SpaceSize()

    fun toPixels(context: Context): Int = when (this) {
        is ZeroSpace -> 0
        is DpSpace -> this.value.dpToPx(context)
        is ResSpace -> context.resources.getDimension(this.resId).toInt()
    }
}
