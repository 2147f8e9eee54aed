/*
 * Reports the screen size, taking width from getScreenWidth and height in pixels from the system
 * display metrics.
 */
package app.feature

import android.content.res.Resources
import app.model.Size
import app.ui.bin.getScreenWidth
import app.util.SizeProvider
import javax.inject.Inject

class ScreenSizeProvider @Inject constructor(): SizeProvider {
    override fun provide(): Size = Size(
        getScreenWidth(),
        Resources.getSystem().displayMetrics.heightPixels
    )
}
