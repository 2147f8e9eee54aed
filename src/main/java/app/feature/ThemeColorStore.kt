/*
 * Holds the current theme color in a single StateFlow and serves as both the color source and the
 * color sink; it starts with the pink color resource until setColor replaces it.
 */
package app.feature

import app.model.ColorValue
import app.util.ColorValueConsumer
import app.util.ColorValueFlowProvider
import com.norvinia.domain.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class ThemeColorStore @Inject constructor() : ColorValueFlowProvider, ColorValueConsumer {

    private val colorState = MutableStateFlow<ColorValue>(ColorValue.ResourceColor(R.color.pink))

    /**
     * Returns the mutable flow typed as a read-only StateFlow, so collectors see each value passed
     * to setColor.
     */
    override fun colorFlow(): StateFlow<ColorValue> = colorState

    override fun setColor(color: ColorValue) {
        colorState.value = color
    }

}
