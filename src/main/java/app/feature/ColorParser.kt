package app.feature

import android.graphics.Color
import app.model.ColorValue
import app.util.ColorStringParser
import javax.inject.Inject

class ColorParser @Inject constructor(): ColorStringParser {
    override fun parseColor(colorString: String): ColorValue? {
        return try {
            ColorValue.RawColor(Color.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
