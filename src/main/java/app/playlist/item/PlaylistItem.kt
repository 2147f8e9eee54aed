/*
 * Renders one playlist row inside a swipe layout as a Groupie item. bind fills the title and
 * subtitle, showing sized placeholders when either is null, then sets the right-hand label and
 * colours and opens or closes the swipe to match isExpanded. createViewHolder connects swipe, row
 * click and the delete button to onEvent, passing the holder's adapter position rather than the
 * item id. getChangePayload and the payload bind overload work together: when an item goes from
 * expanded to collapsed, payload 0 makes the row animate shut instead of being fully rebound.
 */
package app.playlist.item

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.feature.ResourceProvider
import app.playlist.item.favorites.ViewPlaylistItemBinding
import com.norvinia.playlist_recycler_view.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Because this is a data class, equality compares every constructor property, including the
 * onEvent lambda.
 */
data class PlaylistItem(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val rightText: RightText,
    @VisibleForTesting internal val theme: Theme? = null,
    val isExpanded: Boolean = false,
    val isDeletable: Boolean = true,
    val isPlaying: Boolean = false,
    val onEvent: (PlaylistEvent) -> Unit
) : BindableItem<ViewPlaylistItemBinding>() {

    /**
     * These widths are picked by row position, so placeholder rows next to each other get
     * different lengths.
     */
    private val titlePlaceholderWidths = listOf(
        R.dimen.player_list_item_title_placeholder_width_1,
        R.dimen.player_list_item_title_placeholder_width_2,
        R.dimen.player_list_item_title_placeholder_width_3
    )

    private val subtitlePlaceholderWidths = listOf(
        R.dimen.player_list_item_subtitle_placeholder_width_1,
        R.dimen.player_list_item_subtitle_placeholder_width_2,
        R.dimen.player_list_item_subtitle_placeholder_width_3
    )

    override fun bind(viewBinding: ViewPlaylistItemBinding, position: Int) {
        // A full bind sets the swipe state again from isExpanded, because a recycled view may
        // still hold the swipe state of the row it showed before.
        if (!isExpanded) {
            viewBinding.swipeLayout.reset()
        } else {
            viewBinding.swipeLayout.animateSwipeRight()
        }

        // Rows that are not deletable cannot be swiped, so they never reach the clamp that
        // requests deletion.
        viewBinding.swipeLayout.setSwipeEnabled(isDeletable)
        bindPlaceholderText(
            viewBinding.titleTextView,
            viewBinding.titlePlaceholderView,
            title,
            titlePlaceholderWidths,
            position
        )
        bindPlaceholderText(
            viewBinding.subtitleTextView,
            viewBinding.subtitlePlaceholderView,
            subtitle,
            subtitlePlaceholderWidths,
            position
        )
        viewBinding.rightTextView.text = rightText.text
        viewBinding.rightTextView.setTextColor(rightText.textColor)

        val context = viewBinding.root.context
        // When no theme is set, the title and subtitle fall back to R.color.colorText.
        val colorText = ContextCompat.getColor(context, theme?.textColor ?: R.color.colorText)
        // Only the playing row gets a background; resource 0 clears any background left on a
        // recycled view.
        viewBinding.root.setBackgroundResource(
                if (isPlaying) theme?.backgroundColor ?: R.color.player_list_playing_item_background else 0
        )
        viewBinding.titleTextView.setTextColor(colorText)
        viewBinding.subtitleTextView.setTextColor(colorText)
    }

    fun bindPlaceholderText(
        textView: TextView,
        placeholderView: View,
        text: String?,
        widths: List<Int>,
        position: Int
    ) {
        // The index wraps around the list, so with three widths position 4 uses index 1, which is
        // width_2. The width is always computed but only applied when text is null.
        val width = textView.context.resources.getDimension(widths[position % widths.size]).toInt()

        textView.text = text
        placeholderView.visibility =
                if (text == null) View.VISIBLE else View.GONE

        if (text == null) {
            // The cast requires the placeholder's parent to be a ConstraintLayout; with any other
            // parent it throws a ClassCastException.
            val layoutParams = placeholderView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = width
            placeholderView.layoutParams = layoutParams
        }
    }

    override fun bind(viewHolder: GroupieViewHolder<ViewPlaylistItemBinding>, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; anything other than 0 falls through to the full bind.
        if (payloads.firstOrNull() == 0) {
            viewHolder.binding.swipeLayout.animateReset()
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewPlaylistItemBinding> {
        val holder = super.createViewHolder(itemView)

        // The listeners are attached once per holder and read adapterPosition when an event fires,
        // so the position reported is the current one, not the position at creation.
        holder.binding.swipeLayout.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onBeginSwipe(layout: SwipeLayout?, moveToRight: Boolean) {
            }

            // Reaching the swipe clamp sends the same DeleteRequested event as tapping the delete
            // button.
            override fun onSwipeClampReached(layout: SwipeLayout?, moveToRight: Boolean) {
                onEvent(PlaylistEvent.DeleteRequested(holder.adapterPosition))
            }

            override fun onLeftStickyEdge(layout: SwipeLayout?, moveToRight: Boolean) {
            }

            // SwipeStuck is reported only when the row reaches the right sticky edge while moving
            // left.
            override fun onRightStickyEdge(layout: SwipeLayout?, moveToRight: Boolean) {
                if (!moveToRight) {
                    onEvent(PlaylistEvent.SwipeStuck(holder.adapterPosition))
                }
            }
        })

        holder.binding.root.setOnClickListener { onEvent(PlaylistEvent.ItemClicked(holder.adapterPosition)) }

        holder.binding.deleteButton.setOnClickListener { onEvent(PlaylistEvent.DeleteRequested(holder.adapterPosition)) }

        return holder
    }

    /**
     * The id string's hash can collide, so two different ids may map to the same stable id.
     */
    override fun getId(): Long = id.hashCode().toLong()

    override fun getLayout(): Int = R.layout.view_playlist_item

    // Payload 0 asks bind to animate the swipe layout back when the item collapses
    override fun getChangePayload(newItem: Item<*>): Any? =
        when {
            // Any other change, including collapsed to expanded, returns null and gets a full
            // rebind.
            newItem is PlaylistItem && !newItem.isExpanded && isExpanded -> 0
            else -> null
        }

    override fun initializeViewBinding(view: View): ViewPlaylistItemBinding =
        ViewPlaylistItemBinding.bind(view)

    sealed class PlaylistEvent {
        abstract val position: Int

        class SwipeStuck(override val position: Int) : PlaylistEvent()
        class DeleteRequested(override val position: Int) : PlaylistEvent()
        class ItemClicked(override val position: Int) : PlaylistEvent()
    }

    sealed class RightText {
        abstract val text: String
        abstract val textColor: Int

        /**
         * The label text is resolved once, when the label is constructed.
         */
        class ListenedLabel(resourceProvider: ResourceProvider, colorPrimaryDark: Int) : RightText() {
            override val textColor: Int = colorPrimaryDark
            override val text: String = resourceProvider.getString(R.string.player_listened)
        }

        class PlayingLabel(resourceProvider: ResourceProvider, colorPrimaryDark: Int) : RightText() {
            override val textColor: Int = colorPrimaryDark
            override val text: String = resourceProvider.getString(R.string.player_playing)
        }

        /**
         * The colour is resolved here to a colour int, matching setTextColor in bind; with no
         * theme it uses R.color.colorText.
         */
        class Text(resourceProvider: ResourceProvider, override val text: String, val colorTheme: Theme?) : RightText() {
            override val textColor: Int = resourceProvider.getColor(colorTheme?.textColor ?: R.color.colorText)
        }
    }

    /**
     * Both themes use the same playing background and differ only in text colour.
     */
    enum class Theme(@ColorRes val textColor: Int, @ColorRes val backgroundColor: Int) {
        Light(R.color.black, R.color.player_list_playing_item_background),
        Dark(R.color.white, R.color.player_list_playing_item_background)
    }

    companion object;
}
