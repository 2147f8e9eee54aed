/*
 * Groupie item that binds a section header into a three-text layout. The title goes in the second
 * view and the optional subtitle in the third. The first view is an underlined button that is
 * hidden unless showButton is set.
 */
package app.home.items

import android.graphics.Paint
import android.view.View
import app.ui.bin.DialogUtils
import app.ui.binding.ThreeTextBinding
import com.norvinia.home_items.R
import com.xwray.groupie.viewbinding.BindableItem

data class HeaderItem(
    val title: String,
    private val id: Long,
    val showButton: Boolean,
    val buttonText: String?,
    val subtitle: String?,
    val theme: ThemeColor?,
    val callback: ((String) -> Unit)?
) : BindableItem<ThreeTextBinding>() {
    override fun bind(viewBinding: ThreeTextBinding, position: Int) {
        // With a null theme the title color is left untouched, so a recycled view keeps whatever
        // color it already had.
        theme?.let {
            val colorInt = DialogUtils.getColorCompat(viewBinding.root.context, it.colorRes)
            viewBinding.second.setTextColor(colorInt)
        }

        viewBinding.second.text = title
        viewBinding.third.apply {
            // A null subtitle hides the third view entirely instead of leaving an empty line.
            visibility = when (subtitle != null) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            text = subtitle
        }
        viewBinding.first.apply {
            // The flag is OR-ed in, so repeated binds keep the underline without toggling it off.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = buttonText
            visibility = when (showButton) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // A fresh listener is set on each bind, which replaces any listener left by an item
            // this view showed before.
            setOnClickListener(ItemClickListener(this@HeaderItem, viewBinding))
        }
    }

    override fun getId(): Long = id

    override fun getLayout(): Int = R.layout.item_header

    override fun initializeViewBinding(view: View): ThreeTextBinding {
        return ThreeTextBinding.bind(view)
    }
}
