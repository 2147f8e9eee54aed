/*
 * Lays out a title TextView over a wrapping flow of chips, styled once from the KeywordsView
 * attributes at construction. init reads the paddings, the spacings, the chip style and both text
 * appearances, then adds the title and the chip flow as the only two children, in that order.
 * setUp may then run any number of times, and each call replaces all chips. ChipsLayout only
 * passes the two spacing values on to FlowLayout.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.ui.chip.ChipView
import app.ui.chip.ThemeColors
import com.google.android.material.internal.FlowLayout
import com.norvinia.domain.R

/**
 * A title over the keywords of the playing burst, one chip each, wrapped into lines. A chip's
 * click goes to its configuration's callback; the caller answers with a new State.
 */
class KeywordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val chipsLayout: ChipsLayout
    private val chipStyle: Int
    private val chipTextAppearance: Int

    init {
        orientation = VERTICAL
        // R.style.KeywordsView is the default style, so any attribute set neither in XML nor by
        // the theme falls back to it; the array must stay unrecycled until the last read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeywordsView, defStyleAttr, R.style.KeywordsView)
        chipStyle = typedArray.getResourceId(R.styleable.KeywordsView_chipStyle, R.style.KeywordChip)
        // 0 stands for no chip text appearance, and setUp checks for it before applying one.
        chipTextAppearance = typedArray.getResourceId(R.styleable.KeywordsView_chipTextAppearance, 0)
        val horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.KeywordsView_paddingHorizontal, 0)
        val verticalPadding = typedArray.getDimensionPixelSize(R.styleable.KeywordsView_paddingVertical, 0)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        TextViewCompat.setTextAppearance(
            titleView,
            typedArray.getResourceId(R.styleable.KeywordsView_titleTextAppearance, R.style.KeywordsViewTitle)
        )
        chipsLayout = ChipsLayout(
            context,
            typedArray.getDimensionPixelSize(R.styleable.KeywordsView_chipSpacingHorizontal, 0),
            typedArray.getDimensionPixelSize(R.styleable.KeywordsView_chipSpacingVertical, 0)
        )
        // Read before the recycle below, since a recycled TypedArray cannot be read again.
        val titleMargin = typedArray.getDimensionPixelSize(R.styleable.KeywordsView_titleMargin, 0)
        typedArray.recycle()
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = titleMargin
        })
        addView(chipsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Rebuilds the chips from the state; an empty title hides the title line.
     */
    fun setUp(state: State) {
        titleView.text = state.title
        titleView.visibility = if (state.title.isEmpty()) View.GONE else View.VISIBLE
        // The theme's backgroundColor becomes the title's text colour; with a null theme, the
        // colour set by an earlier call or by the text appearance stays.
        state.theme?.let { titleView.setTextColor(ContextCompat.getColor(context, it.backgroundColor)) }
        // Clearing first makes each call a full rebuild; an empty keywords list leaves the chip
        // flow empty while the title may still show.
        chipsLayout.removeAllViews()
        state.keywords.forEach { configuration ->
            val chip = ChipView(context, null, 0, null, chipStyle)
            // The text appearance goes first, so the chip's own colours are drawn over it.
            if (chipTextAppearance != 0) TextViewCompat.setTextAppearance(chip, chipTextAppearance)
            chip.setUp(configuration)
            chipsLayout.addView(chip)
        }
    }

    private class ChipsLayout(context: Context, itemSpacing: Int, lineSpacing: Int) : FlowLayout(context) {
        init {
            setItemSpacing(itemSpacing)
            setLineSpacing(lineSpacing)
        }
    }

    data class State(
        val title: String,
        val theme: ThemeColors?,
        val keywords: List<ChipView.Configuration>
    )
}
