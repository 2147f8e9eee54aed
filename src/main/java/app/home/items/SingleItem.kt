/*
 * Binds a full-width image card with an optional title, an optional icon and optional bottom text.
 * Each bind sets every view's visibility in both directions, so a recycled view shows only what
 * the current item provides. The image request is sized from the screen width and heightRatio,
 * while the ComponentConfig getters return fields of defaultPlayableItem.
 */
package app.home.items

import android.view.View
import app.feature.ComponentConfig
import app.feature.PlayableItem
import app.image.AlbumArtLoader
import app.model.Alignment
import app.model.Size
import app.ui.binding.ItemSingleBinding
import app.ui.bin.getScreenWidth
import com.norvinia.home_items.R
import com.xwray.groupie.viewbinding.BindableItem

data class SingleItem(
    private val id: Long,
    val heightRatio: Double?,
    val isIcon: Boolean?,
    val bottomText: String?,
    val bottomTextAlignment: app.model.Alignment?,
    val defaultPlayableItem: PlayableItem
) : BindableItem<ItemSingleBinding>(), ComponentConfig {
    override fun getName() = defaultPlayableItem.sectionTitle

    override fun bind(viewBinding: ItemSingleBinding, position: Int) {
        viewBinding.apply {
            textTextView.apply {
                text = defaultPlayableItem.text
                // An empty title hides the view.
                visibility =
                    if (defaultPlayableItem.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // A null isIcon shows the icon.
            val isDisplayIcon = isIcon ?: true
            iconImageView.visibility = if (isDisplayIcon) View.VISIBLE else View.GONE
            bottomTextView.apply {
                // Null or empty bottomText hides the view.
                visibility = if (bottomText?.isNotEmpty() == true) View.VISIBLE else View.GONE
                text = bottomText
                // When bottomTextAlignment is null, textAlignment is not set, so the view keeps
                // whatever alignment it already had.
                bottomTextAlignment?.let {
                    textAlignment = when (it) {
                        Alignment.Left -> View.TEXT_ALIGNMENT_TEXT_START
                        Alignment.Center -> View.TEXT_ALIGNMENT_CENTER
                        Alignment.Right -> View.TEXT_ALIGNMENT_TEXT_END
                    }
                }
            }
            val widthPx = getScreenWidth()
            // With a 1080 px screen and a null heightRatio, 0.53 × 1080 = 572.4 is truncated to
            // 572 px; this size goes only to the image loader and is not set on any view.
            val heightPx = ((heightRatio ?: 0.53) * widthPx).toInt()
            AlbumArtLoader.loadImage(
                root.context,
                imageSource = defaultPlayableItem.imageUrl,
                placeholder = R.drawable.image_placeholder,
                imageView = imageView,
                size = Size(widthPx, heightPx)
            )
        }
    }

    override fun getId2() = defaultPlayableItem.playlistId

    override fun getFlags() = defaultPlayableItem.sectionIndex

    override fun getPlaylistRequest() = defaultPlayableItem.playlistRequest

    override fun getExtra() = defaultPlayableItem.verticalGradient

    override fun getToken() = defaultPlayableItem.shareUrl

    override fun getVersion() = defaultPlayableItem.playlistIndex

    override fun getTheme() = defaultPlayableItem.imageUrl

    override fun initializeViewBinding(view: View) = ItemSingleBinding.bind(view)

    override fun getTitle() = defaultPlayableItem.text

    override fun getId(): Long = id

    override fun getLayout() = R.layout.item_single
}
