/*
 * Chip view that takes its text, close state, selection state and theme from a Configuration.
 * Clicks on selectable chips are reported to the configuration's callback with its parent name and
 * title.
 */
package app.ui.chip

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import app.ui.shared.chip.ChipView as ChipView2

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    var config: Configuration?,
    @StyleRes chipStyle: Int? = null
) : ChipView2(context, attrs, defStyleAttr, chipStyle) {

    init {
        setOnClickListener {
            // Copying the mutable property into a local allows the null check to smart-cast it.
            val config = this.config
            if (config != null && selectable) {
                config.checkedCallback.invoke(config.parentName, config.title)
            }
        }
        config?.let { setUp(it) }
    }

    fun setUp(configuration: Configuration) {
        // A null theme leaves the current theme unchanged, while the other fields are always
        // overwritten.
        configuration.theme?.let { setTheme(it) }
        config = configuration
        this.text = configuration.title
        closeable = configuration.isCloseable
        chipSelected = configuration.isSelected
    }

    data class Configuration(
        val title: String,
        val parentName: String,
        val isSelected: Boolean = false,
        val isCloseable: Boolean = false,
        val theme: ThemeColors? = null,
        val checkedCallback: (String, String) -> Unit = { _, _ -> }
    )
}
