/*
 * A single-line, centered text chip whose whole look is rebuilt from an immutable Configuration
 * snapshot. The init block reads styled attributes into the snapshot and applies it. The closeable
 * and chipSelected setters and setTheme each replace the snapshot with a copy, then call
 * applyConfiguration again, so any change becomes visible only through a copy followed by that
 * call.
 */
package app.ui.shared.chip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.chip.ThemeColors
import com.norvinia.domain.R

open class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int? = null
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Snapshot of everything applyConfiguration draws; colors are resolved ARGB ints and sizes are
     * whole pixels.
     */
    data class Configuration(
        val closeable: Boolean = false,
        val selectable: Boolean = false,
        val chipSelected: Boolean = false,
        val chipBackgroundColor: Int = 0,
        val chipSelectedBackgroundColor: Int = 0,
        val chipTextColor: Int = 0,
        val chipSelectedTextColor: Int = 0,
        val cornerRadius: Int = 0,
        val strokeSize: Int = 0,
        val minimumHeight: Int = 0,
        val chipSelectedStrokeColor: Int = 0,
        val chipStrokeColor: Int = 0,
        val drawablePadding: Int = 0,
        val horizontalPadding: Int = 0
    )

    /**
     * Storing a value copies it into the configuration and redraws at once; the getter reads the
     * backing field, not the configuration.
     */
    var closeable: Boolean = false
        set(value) {
            field = value
            configuration = configuration.copy(closeable = field)
            applyConfiguration(
                configuration = configuration
            )
        }
    /**
     * Set from the selectable attribute in init; nothing in this class changes it afterwards.
     */
    val selectable: Boolean get() = configuration.selectable
    /**
     * Toggling redraws, so text, background and stroke colors switch between their selected and
     * unselected variants.
     */
    var chipSelected: Boolean = false
        set(value) {
            field = value
            configuration = configuration.copy(chipSelected = field)
            applyConfiguration(
                configuration = configuration
            )
        }

    /**
     * Each theme entry is a color resource id resolved against this view's context; flags and
     * sizes in the snapshot are kept.
     */
    fun setTheme(theme: ThemeColors) {
        this.configuration = configuration.copy(
            chipBackgroundColor = ContextCompat.getColor(context, theme.textColor),
            chipSelectedBackgroundColor = ContextCompat.getColor(context, theme.accentColor),
            chipTextColor = ContextCompat.getColor(context, theme.secondaryColor),
            chipSelectedTextColor = ContextCompat.getColor(context, theme.iconColor),
            chipSelectedStrokeColor = ContextCompat.getColor(context, theme.borderColor),
            chipStrokeColor = ContextCompat.getColor(context, theme.highlightColor)
        )
        applyConfiguration(configuration)
    }

    /**
     * Assigned in init, which runs after the initializers above, so closeable and chipSelected
     * already hold false when used as attribute defaults.
     */
    private var configuration: Configuration

    init {
        ellipsize = TextUtils.TruncateAt.END
        // Without a given defStyleRes, the Chip style supplies values for attributes the layout
        // leaves unset.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Chip, defStyleAttr, defStyleRes ?: R.style.Chip
        )
        // Arguments are positional and must follow Configuration's field order. Dimensions are
        // truncated to whole pixels, for example 12.6px becomes 12. The array is recycled only
        // after every value is read.
        configuration = typedArray.run {
            Configuration(
                getBoolean(R.styleable.Chip_closeable, closeable),
                getBoolean(R.styleable.Chip_selectable, false),
                getBoolean(R.styleable.Chip_chipSelected, chipSelected),
                getColor(R.styleable.Chip_chipBackgroundColor, Color.TRANSPARENT),
                getColor(R.styleable.Chip_chipSelectedBackgroundColor, Color.TRANSPARENT),
                getColor(R.styleable.Chip_chipTextColor, Color.TRANSPARENT),
                getColor(R.styleable.Chip_chipSelectedTextColor, Color.TRANSPARENT),
                getDimension(R.styleable.Chip_cornerRadius, 0f).toInt(),
                getDimension(R.styleable.Chip_strokeSize, 0f).toInt(),
                getDimension(R.styleable.Chip_minimumHeight, 0f).toInt(),
                getColor(R.styleable.Chip_chipSelectedStrokeColor, Color.TRANSPARENT),
                getColor(R.styleable.Chip_chipStrokeColor, Color.TRANSPARENT),
                getDimension(R.styleable.Chip_drawablePadding, 0f).toInt(),
                getDimension(R.styleable.Chip_horizontalPadding, 0f).toInt()
            ).also { typedArray.recycle() }
        }
        applyConfiguration(configuration)
    }

    private fun applyConfiguration(configuration: Configuration) {
        this@ChipView.apply {
            setSingleLine()
            gravity = Gravity.CENTER
            // Vertical padding is always reset to zero, and relative padding swaps sides in
            // right-to-left layouts.
            configuration.horizontalPadding.let { horizontalPadding -> setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0) }
            setTextColor(if (configuration.chipSelected) configuration.chipSelectedTextColor else configuration.chipTextColor)
            // Id 0 clears the drawable; the icon goes in the right slot, not the end slot, so it
            // stays right in RTL layouts.
            val drawableId = if (configuration.closeable) R.drawable.ic_close else 0
            compoundDrawablePadding = configuration.drawablePadding
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                drawableId,
                0
            )
            val cornerRadius = configuration.cornerRadius.toFloat()
            // Eight values are x and y radius pairs for the four corners, so one radius rounds
            // every corner equally.
            val cornersRadius = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = cornersRadius
                setColor(if (configuration.chipSelected) configuration.chipSelectedBackgroundColor else configuration.chipBackgroundColor)
                setStroke(
                    configuration.strokeSize,
                    if (configuration.chipSelected) configuration.chipSelectedStrokeColor else configuration.chipStrokeColor
                )
            }
            minimumHeight = configuration.minimumHeight
        }
    }
}
