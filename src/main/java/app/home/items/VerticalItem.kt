/*
 * Binds a row with a title, a description and a square image whose side comes from a dimension
 * resource. It holds no layout logic of its own, and its ComponentConfig getters return fields of
 * defaultPlayableItem.
 */
package app.home.items

import android.view.View
import app.feature.ComponentConfig
import app.feature.PlayableItem
import app.image.AlbumArtLoader
import app.model.Size
import app.ui.binding.ItemVerticalBinding
import com.norvinia.home_items.R
import com.xwray.groupie.viewbinding.BindableItem

data class VerticalItem(
    private val id: Long,
    val description: String,
    val defaultPlayableItem: PlayableItem
) : BindableItem<ItemVerticalBinding>(), ComponentConfig {
    override fun getName() = defaultPlayableItem.sectionTitle

    override fun bind(viewBinding: ItemVerticalBinding, position: Int) {
        viewBinding.apply {
            titleTextView.text = defaultPlayableItem.text
            descriptionTextView.text = description
            // getDimension returns a pixel float already scaled for the screen density; toInt
            // truncates it and uses it for both sides, so the image request is always square.
            val widthPx = root.context.resources.getDimension(R.dimen.vertical_item_image_size)
            AlbumArtLoader.loadImage(
                root.context,
                imageSource = defaultPlayableItem.imageUrl,
                placeholder = R.drawable.image_placeholder,
                imageView = imageView,
                size = Size(widthPx.toInt(), widthPx.toInt())
            )
        }
    }

    /**
     * The getters from here to getTitle pass PlayableItem fields through unchanged.
     */
    override fun getId2() = defaultPlayableItem.playlistId

    override fun getFlags() = defaultPlayableItem.sectionIndex

    override fun getPlaylistRequest() = defaultPlayableItem.playlistRequest

    override fun getExtra() = defaultPlayableItem.verticalGradient

    override fun getToken() = defaultPlayableItem.shareUrl

    override fun getVersion() = defaultPlayableItem.playlistIndex

    override fun getTheme() = defaultPlayableItem.imageUrl

    override fun initializeViewBinding(view: View) = ItemVerticalBinding.bind(view)

    override fun getTitle() = defaultPlayableItem.text

    override fun getId(): Long = id

    override fun getLayout() = R.layout.item_vertical
}
