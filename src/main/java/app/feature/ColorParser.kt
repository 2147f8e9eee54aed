/*
 * Implements ColorValueLookup by parsing color strings with Android's Color.parseColor into a
 * RawColor.
 */
package app.feature

import android.graphics.Color
import app.model.ColorValue
import app.util.ColorValueLookup
import javax.inject.Inject

class ColorParser @Inject constructor(): ColorValueLookup {
    override fun findColorValue(colorString: String): ColorValue? {
        return try {
            ColorValue.RawColor(Color.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
