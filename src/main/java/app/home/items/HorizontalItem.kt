/*
 * Binds a card whose width and height are fractions of the screen width, with an optional vertical
 * gradient background, a title and album art. Both pixel sizes are fixed when the item is built
 * and reused on every bind, both as the root view's minimum size and as the size of the image
 * request. Each bind also registers a one-shot pre-draw listener that centres the card with equal
 * left and right margins. The ComponentConfig getters return fields of defaultPlayableItem
 * unchanged.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener
import app.feature.ComponentConfig
import app.feature.PlayableItem
import app.image.AlbumArtLoader
import app.model.Size
import com.norvinia.norvinia_player.databinding.ItemHorizontalBinding
import app.ui.bin.GradientBuilder.buildGradient
import app.ui.bin.getScreenWidth
import com.norvinia.home_items.R
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.roundToInt

data class HorizontalItem(
    private val id: Long,
    val widthRatio: Double?,
    val heightRatio: Double?,
    val showInCarousel: Boolean,
    val defaultPlayableItem: PlayableItem
) : BindableItem<ItemHorizontalBinding>(), ComponentConfig {
    /**
     * Height is scaled from screen width, not screen height; with a 1080 px screen and a null
     * heightRatio this is 0.3 × 1080 = 324 px, and toInt truncates any fraction.
     */
    private val heightPx = ((heightRatio ?: 0.3) * getScreenWidth()).toInt()
    /**
     * A null widthRatio gives the full screen width, e.g. 1080 px.
     */
    private val widthPx = (getScreenWidth() * (widthRatio ?: 1.0)).toInt()

    override fun getName() = defaultPlayableItem.sectionTitle

    override fun bind(viewBinding: ItemHorizontalBinding, position: Int) {
        viewBinding.root.apply {
            // Set on each bind, so a recycled holder takes this item's size.
            minimumWidth = widthPx
            minimumHeight = heightPx
            // Centers the card horizontally once the root view has been laid out.
            val onPreDrawListener = object : OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    try {
                        // rootView is the top of the hierarchy, so the margins come from the
                        // window width, not the parent's width.
                        val decorView = viewBinding.root.rootView
                        // With a 1080 px window and a 864 px card (widthRatio 0.8), each side gets
                        // (1080 − 864) / 2 = 108 px; a card wider than the window gives a negative
                        // margin.
                        val initialHorizontalMargin =
                            ((decorView.width - minimumWidth).toFloat() / 2).roundToInt()
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            leftMargin = initialHorizontalMargin
                            rightMargin = initialHorizontalMargin
                        }
                    } finally {
                        // Removal sits in finally so the listener runs only once, even when the
                        // cast throws; each bind adds a fresh listener.
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    // Returning true lets the current frame draw.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        }
        val color = defaultPlayableItem.verticalGradient
        val cornerRadius = viewBinding.root.context.resources.getDimension(R.dimen.corner_radius_small)
        // A null verticalGradient sets the background to null, clearing a gradient left from the
        // item that last used this view; otherwise the top colour is passed twice, then the bottom
        // colour.
        val background = color?.run {
            buildGradient(
                viewBinding.root.context,
                GradientDrawable.Orientation.TOP_BOTTOM,
                cornerRadius,
                arrayOf(top, top, bottom)
            )
        }
        viewBinding.gradientView.background = background
        viewBinding.textView.text = defaultPlayableItem.text
        // The image is requested at the same size set as the root's minimum size.
        AlbumArtLoader.loadImage(
            viewBinding.root.context,
            imageSource = defaultPlayableItem.imageUrl,
            placeholder = R.drawable.image_placeholder,
            imageView = viewBinding.imageView,
            size = Size(widthPx, heightPx)
        )
    }

    override fun getId2() = defaultPlayableItem.playlistId

    override fun getFlags() = defaultPlayableItem.sectionIndex

    override fun getPlaylistRequest() = defaultPlayableItem.playlistRequest

    override fun getExtra() = defaultPlayableItem.verticalGradient

    override fun getToken() = defaultPlayableItem.shareUrl

    override fun getVersion() = defaultPlayableItem.playlistIndex

    override fun getTheme() = defaultPlayableItem.imageUrl

    override fun initializeViewBinding(view: View) = ItemHorizontalBinding.bind(view)

    override fun getTitle() = defaultPlayableItem.text

    override fun getId(): Long = id

    /**
     * One span whatever the span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun getLayout() = R.layout.item_horizontal
}
