/*
 * Describes one playlist card as a Groupie BindableItem and renders it into a
 * ViewPlaylistCardBinding. Groupie calls the three-argument bind, whose super call runs the
 * two-argument bind to fill the views; after that, four click listeners are attached that route
 * taps back to this item's callbacks. A null subtitle, time text, right button or action button
 * hides its view. The title's line limit is fitted to the view's measured height, either now or
 * after the next layout, and unbind restores the default cap so a recycled view starts from it.
 * Equality covers every field, callbacks included, while getId depends only on itemId.
 */
package com.norvinia.player.custom_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import app.model.VerticalGradient
import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import app.ui.bin.GradientBuilder
import app.ui.bin.MaxLinesLayoutListener
import app.base.dpToPx
import com.norvinia.player.R
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlin.math.floor

/**
 * The explicit equals, hashCode and toString below replace the ones the data class would generate,
 * but they cover the same twelve constructor properties.
 */
data class PlaylistCardItem(
    val itemId: String,
    @VisibleForTesting val isLiked: Boolean,
    private val bottomSubtitle: String?,
    private val bottomTitle: String,
    private val timeText: String?,
    private val title: String,
    private val verticalGradient: VerticalGradient,
    @VisibleForTesting val rightButton: RightButtonType?,
    @VisibleForTesting val actionButton: ActionButton?,
    internal val likeCallback: (position: Int) -> Unit,
    internal val rewindButtonCallback: () -> Unit,
    internal val keepListeningButtonCallback: () -> Unit
) : BindableItem<ViewPlaylistCardBinding>() {

    /**
     * Label shown on keepListeningButton. A null RightButtonType hides that button.
     */
    enum class RightButtonType(@StringRes val labelResId: Int) {
        Continue(R.string.player_full_show),
        Back(R.string.player_go_back)
    }

    companion object {
        /**
         * Upper bound for the title's maxLines, and the value unbind writes back.
         */
        private const val MAX_NUMBER_OF_TITLE_LINES: Int = 4
        /**
         * This is in dp and is passed through dpToPx with the view's context before it is set as
         * the title's line height.
         */
        private const val TITLE_LINE_HEIGHT: Float = 28f
    }

    override fun getId(): Long {
        // Equal itemIds give equal ids, so an item keeps its id when other fields change, for
        // example when isLiked flips.
        return itemId.hashCode().toLong()
    }

    override fun bind(viewBinding: ViewPlaylistCardBinding, position: Int) {
        val context: Context = viewBinding.root.context
        // The two gradient colours run from top to bottom, and the corners use the corner_radius
        // dimension.
        val backgroundGradient = GradientBuilder.buildGradient(
            context,
            GradientDrawable.Orientation.TOP_BOTTOM,
            context.resources.getDimension(R.dimen.corner_radius),
            arrayOf(
                verticalGradient.top,
                verticalGradient.bottom
            )
        )

        viewBinding.rootLinearLayout.background = backgroundGradient
        // Text is assigned even when it is null, so a recycled view does not keep the previous
        // item's subtitle; GONE removes the view's space from the card.
        viewBinding.bottomSubtitleTextView.apply {
            if (bottomSubtitle != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            text = bottomSubtitle
        }
        viewBinding.bottomTitleTextView.text = bottomTitle

        // The time text follows the same rule as the subtitle: null means GONE and empty text.
        viewBinding.timeTextView.apply {
            if (timeText != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            text = timeText
        }

        viewBinding.keepListeningButton.apply {
            if (rightButton != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            // This is true for both enum values and false only when rightButton is null, the same
            // case in which the button is GONE.
            isEnabled = rightButton == RightButtonType.Continue || rightButton == RightButtonType.Back
            // With Back, the label comes from R.string.player_go_back; with null, the previous
            // label stays on the hidden button.
            rightButton?.run {
                text = context.getString(labelResId)
            }
        }

        // The like state is shown on likeButton.
        val likeButtonIcon: Drawable? = ContextCompat.getDrawable(
            context,
            if (isLiked) R.drawable.ic_heart_white
            else R.drawable.ic_heart_empty
        )
        viewBinding.likeButton.setImageDrawable(likeButtonIcon)
        // The label is only rewritten while the button is visible; a hidden button keeps its old
        // text.
        viewBinding.actionButton.apply {
            if (actionButton != null) {
                visibility = View.VISIBLE
                text = actionButton.text
            } else {
                visibility = View.GONE
            }
        }
        // The title gets at most MAX_NUMBER_OF_TITLE_LINES lines, and fewer if its view is too
        // short. With a measured height of 120px, 8px padding top and bottom and a 56px line
        // height (28dp at density 2): 104 / 56 = 1.86, which rounds down to 1 line.
        viewBinding.titleTextView.apply {
            TextViewCompat.setLineHeight(this, TITLE_LINE_HEIGHT.dpToPx(context))
            text = title
            // Limit the title to the number of lines that fit into its measured height
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val heightOfTitle: Int = measuredHeight - paddingTop - paddingBottom
                val maxNumberOfLinesByCalculations: Int =
                    floor(heightOfTitle.toDouble() / lineHeight).toInt()
                // minOf caps the fitted count, so a tall view with room for 6 lines still gets 4.
                maxLines = minOf(MAX_NUMBER_OF_TITLE_LINES, maxNumberOfLinesByCalculations)
            } else {
                // The listener receives the view and the cap and runs when the view's layout
                // changes.
                addOnLayoutChangeListener(
                    MaxLinesLayoutListener(
                        this,
                        MAX_NUMBER_OF_TITLE_LINES
                    )
                )
            }
        }
    }

    /**
     * Wraps the already inflated view of getLayout in its generated binding.
     */
    override fun initializeViewBinding(view: View): ViewPlaylistCardBinding = ViewPlaylistCardBinding.bind(view)

    public override fun getLayout(): Int {
        return R.layout.view_playlist_card
    }

    /**
     * Listeners are attached on each bind for the bound item, and they resolve the position
     * when clicked.
     */
    override fun bind(viewHolder: GroupieViewHolder<ViewPlaylistCardBinding>, position: Int, payloads: MutableList<Any>) {
        // The super call fills the views through the two-argument bind before the listeners below
        // are attached.
        super.bind(viewHolder, position, payloads)
        viewHolder.binding.apply {
            // New listener objects on each bind replace the old ones, so a recycled view calls
            // into the item that is bound to it now.
            rewindButton.setOnClickListener(RewindClickListener(viewHolder, this@PlaylistCardItem))
            keepListeningButton.setOnClickListener(KeepListeningClickListener(viewHolder, this@PlaylistCardItem))
            likeButton.setOnClickListener(LikeClickListener(viewHolder, this@PlaylistCardItem))
            actionButton.setOnClickListener(ActionButtonClickListener(viewHolder, this@PlaylistCardItem))
        }
    }

    /**
     * The callback fields use their own equals, which for an ordinary lambda is identity, so two
     * items built with fresh lambdas are unequal even when their data matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistCardItem) return false

        if (itemId != other.itemId) return false
        if (isLiked != other.isLiked) return false
        if (bottomSubtitle != other.bottomSubtitle) return false
        if (bottomTitle != other.bottomTitle) return false
        if (timeText != other.timeText) return false
        if (title != other.title) return false
        if (verticalGradient != other.verticalGradient) return false
        if (rightButton != other.rightButton) return false
        if (actionButton != other.actionButton) return false
        if (likeCallback != other.likeCallback) return false
        if (rewindButtonCallback != other.rewindButtonCallback) return false
        if (keepListeningButtonCallback != other.keepListeningButtonCallback) return false

        return true
    }

    /**
     * This hashes the same fields as equals, in the same order, with the usual multiplier of 31; a
     * null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + (if (isLiked) 1 else 0)
        result = 31 * result + (bottomSubtitle?.hashCode() ?: 0)
        result = 31 * result + bottomTitle.hashCode()
        result = 31 * result + (timeText?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + verticalGradient.hashCode()
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + likeCallback.hashCode()
        result = 31 * result + rewindButtonCallback.hashCode()
        result = 31 * result + keepListeningButtonCallback.hashCode()
        return result
    }

    /**
     * The id is printed under the label "id" rather than "itemId".
     */
    override fun toString(): String {
        return "PlaylistCardItem(id=$itemId, isLiked=$isLiked, bottomSubtitle=$bottomSubtitle" +
            ", bottomTitle=$bottomTitle, timeText=$timeText, title=$title, verticalGradient=$verticalGradient" +
            ", rightButton=$rightButton, actionButton=$actionButton, likeCallback=$likeCallback" +
            ", rewindButtonCallback=$rewindButtonCallback, keepListeningButtonCallback=$keepListeningButtonCallback)"
    }

    override fun unbind(viewHolder: GroupieViewHolder<ViewPlaylistCardBinding>) {
        super.unbind(viewHolder)
        // This clears a fitted limit such as 1, so the next item bound to this view starts from 4.
        viewHolder.binding.titleTextView.maxLines = MAX_NUMBER_OF_TITLE_LINES
    }

    /**
     * The callback receives the adapter position that ActionButtonClickListener reads at click
     * time.
     */
    data class ActionButton(
        val text: String,
        val callback: (position: Int) -> Unit
    )
}
