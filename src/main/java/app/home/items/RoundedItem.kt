/*
 * Groupie cell that shows a PlayableItem's artwork circle-cropped, with an optional caption. The
 * image is sized as a fraction of the screen width, and ComponentConfig calls are forwarded to the
 * item by delegation. On each bind, the caption is set, a pre-draw listener is attached to the
 * root view, and the image load starts. Equality and hashing cover all four constructor fields.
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
import app.ui.binding.ItemRoundedBinding

class RoundedItem(
    @JvmField val id: Long,
    val widthRatio: Double?,
    val showInCarousel: Boolean,
    val defaultPlayableItem: PlayableItem
) : BindableItem<ItemRoundedBinding>(), ComponentConfig by defaultPlayableItem {

    override fun bind(viewBinding: ItemRoundedBinding, position: Int) {
        viewBinding.textView.apply {
            text = defaultPlayableItem.text
            // An empty caption is set to GONE instead of INVISIBLE, so it takes no layout space.
            visibility = if (defaultPlayableItem.text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        val screenWidth = DialogUtils.getScreenWidth()
        // When widthRatio is null the full screen width is used. For example, 1080 × 0.3 gives
        // 324, since toInt truncates 324.0, and the image is requested as a 324 by 324 square.
        val width =  (screenWidth * (widthRatio ?: 1.0)).toInt()

        viewBinding.root.let {
            val observer = it.viewTreeObserver

            // A new listener is added on every bind. It is given the root view, the same observer
            // and this item.
            observer.addOnPreDrawListener(ItemWidthPreDrawListener(it, observer, this))

            AlbumArtLoader.loadImage(
                it.context,
                defaultPlayableItem.imageUrl,
                placeholder = R.drawable.image_placeholder,
                imageView = viewBinding.imageView,
                size = Size(width, width),
                circleCrop = true
            )
        }
    }

    override fun getLayout(): Int = R.layout.item_rounded

    override fun initializeViewBinding(view: View): ItemRoundedBinding {
        return ItemRoundedBinding.bind(view)
    }

    override fun getId(): Long = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoundedItem) {
            return false
        }

        // widthRatio is nullable, so two items with null ratios count as equal here.
        return id == other.id
                && widthRatio == other.widthRatio
                && showInCarousel == other.showInCarousel
                && defaultPlayableItem == other.defaultPlayableItem
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null ratio hashes as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (widthRatio?.hashCode() ?: 0)
        // The flag adds 1 or 0, so items that differ only in showInCarousel usually land in
        // different buckets.
        result = 31 * result + (if (showInCarousel) 1 else 0)
        result = 31 * result + defaultPlayableItem.hashCode()
        return result
    }

    override fun toString(): String =
        "RoundedItem(id=$id, widthRatio=$widthRatio, showInCarousel=$showInCarousel, defaultPlayableItem=$defaultPlayableItem)"

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}
