/*
 * Groupie grid cell that shows a PlayableItem's text and artwork, with every ComponentConfig call
 * forwarded to that same item by delegation. Groupie inflates the layout from getLayout, wraps it
 * through initializeViewBinding and then calls bind. Equality and hashing use id and the item
 * together, so two cells match only when both agree.
 */
package app.home.items

import android.view.View

import com.norvinia.home_items.R
import com.xwray.groupie.viewbinding.BindableItem

import app.feature.ComponentConfig
import app.feature.PlayableItem
import app.image.AlbumArtLoader
import app.model.Size
import app.ui.bin.DialogUtils
import app.ui.binding.ItemGridBinding

class EquallySizedGridItem(
    @JvmField val id: Long,
    val defaultPlayableItem: PlayableItem
) : BindableItem<ItemGridBinding>(), ComponentConfig by defaultPlayableItem {

    override fun bind(viewBinding: ItemGridBinding, position: Int) {
        viewBinding.apply {
            textView.text = defaultPlayableItem.text
            // The root view is used only for its context when loading the image.
            viewBinding.root.let {
                // Three items per row, each a square a third of the screen wide
                val side = DialogUtils.getScreenWidth() / 3
                // The image is requested at the cell's size. For example, a 1080-pixel-wide screen
                // gives a 360 by 360 request, and integer division drops any remainder.
                AlbumArtLoader.loadImage(
                    it.context,
                    defaultPlayableItem.imageUrl,
                    placeholder = R.drawable.image_placeholder,
                    imageView = imageView,
                    size = Size(side, side)
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_grid

    override fun initializeViewBinding(view: View): ItemGridBinding {
        return ItemGridBinding.bind(view)
    }

    override fun getId(): Long = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EquallySizedGridItem) {
            return false
        }

        // A cell whose id is unchanged but whose item differs is unequal, so changes to the item's
        // content are seen.
        return id == other.id && defaultPlayableItem == other.defaultPlayableItem
    }

    /**
     * Hashes the same two fields that equals compares, so equal cells always share a hash.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + defaultPlayableItem.hashCode()

    override fun toString(): String =
        "EquallySizedGridItem(id=$id, defaultPlayableItem=$defaultPlayableItem)"

    /**
     * Takes a single span whatever spanCount is.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}
