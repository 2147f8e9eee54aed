package app.fentadex.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.bin.DialogUtils
import app.fentadex.ui.gesture.ViewAction
import app.fentadex.ui.gesture.ViewAction.Dragged
import app.fentadex.ui.gesture.ViewAction.NearLeftEdge
import app.fentadex.ui.gesture.ViewAction.PastLeftEdge
import app.fentadex.ui.gesture.ViewAction.PastRightEdge
import app.fentadex.ui.gesture.ViewAction.ViewClicked
import app.fentadex.ui.gesture.ViewAction.ViewLongPressed
import app.fentadex.view.FentaDexView.ViewEvent.*
import com.norvinia.floating_player.R
import com.norvinia.floating_player.custom_views.ProgressingButtonView
import com.norvinia.norvinia_player.databinding.ViewPlayerFloatingBinding

@Suppress("MagicNumber")
class FentaDexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * theme has no default and must always be passed, even as null.
     */
    data class Configuration(
        val title: String? = null,
        val subtitle: String? = null,
        val isExpanded: Boolean = false,
        val actionButton: ActionButton = ActionButton.Expand,
        val isPlaying: Boolean = false,
        val theme: Theme?,
        val maxProgress: Long = 0,
        val bottomActionButtonText: String? = null,
        val fullShowButtonText: String? = null,
        val ctaButtonText: String? = null,
        val skipAdButtonConfiguration: ProgressingButtonView.Configuration? = null,
        val state: PlayerState = PlayerState.Floating
    )

    data class Callbacks(
        val progressText: (Long) -> String,
        val actionCallback: (ViewEvent) -> Unit
    )

    enum class ViewEvent {
        ActionButtonClick, PlayPauseButtonLongClick, PlayPauseButtonClick, BottomActionClick,
        StickyPlayerClick, TouchedRightSide, DetachedRightSide, TouchedLeftSide, SkipAdClick,
        FullShowClick, CtaButtonClick, PreviousClick, NextClick, Move
    }

    /**
     * hasBackground decides whether the icon gets the theme's icon tint.
     */
    enum class ActionButton(@DrawableRes val iconRes: Int, val hasBackground: Boolean) {
        Expand(R.drawable.ic_plus, true),
        Collapse(R.drawable.ic_minus, true),
        Close(R.drawable.ic_close, false)
    }

    /**
     * Built on first access. Throws with the resource name if the layout lacks any listed view.
     */
    private val binding by lazy { ViewPlayerFloatingBinding.bind(this) }
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private val handler = Handler()
    private var callbacks: Callbacks? = null

    private val expandableViews by lazy {
        with(binding) {
            listOf(
                backgroundView, logoImageView, timeElapsedTextView, showNameTextView,
                playPauseButtonCenterGuideline, nextButton, previousButton, bottomSpace, skipAdButton,
                fullShowButton, ctaButton
            )
        }
    }
    private val floatingViews by lazy {
        // showNameTextView is in both lists. The duplicate only sets its visibility twice.
        expandableViews + with(binding) { listOf(showNameTextView, bottomActionButton, playPauseButton, actionButton) }
    }
    private val rightStickyViews by lazy {
        with(binding) { listOf(speakerRightImageView, stickyRightPlayerBackground) }
    }
    private val leftStickyViews by lazy {
        with(binding) { listOf(speakerLeftImageView, stickyLeftPlayerBackground) }
    }

    var configuration: Configuration? = null
        private set

    init {
        // Must come before any use of binding, whose lazy lookups fail if the layout is not
        // inflated yet.
        View.inflate(context, R.layout.view_player_floating, this)
        // Disappearing views vanish at once, and their siblings do not animate to fill the space.
        layoutTransition = LayoutTransition()
            .apply {
                disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                setAnimator(LayoutTransition.DISAPPEARING, null)
            }
        binding.run {
            // Selection is set once here and is not reset when the text changes.
            showNameTextView.isSelected = true
            // Clicks before setCallbacks is called are dropped.
            bottomActionButton.setOnClickListener { callbacks?.actionCallback?.invoke(BottomActionClick) }
            skipAdButton.setOnClickListener { callbacks?.actionCallback?.invoke(SkipAdClick) }
            ctaButton.setOnClickListener { callbacks?.actionCallback?.invoke(CtaButtonClick) }
            fullShowButton.setOnClickListener { callbacks?.actionCallback?.invoke(FullShowClick) }
            previousButton.setOnClickListener { callbacks?.actionCallback?.invoke(PreviousClick) }
            nextButton.setOnClickListener { callbacks?.actionCallback?.invoke(NextClick) }
        }
    }

    private fun setTheme(theme: Theme) {
        val textColor = DialogUtils.getColorCompat(context, theme.textColor)
        val iconColor = DialogUtils.getColorCompat(context, theme.iconColor)
        binding.run {
            timeElapsedTextView.setTextColor(textColor)
            showNameTextView.setTextColor(textColor)
            fullShowButton.setTextColor(textColor)
            backgroundView.setBackgroundResource(theme.background)
            actionButton.setBackgroundResource(theme.actionButtonBackground)
            fullShowButton.setBackgroundResource(theme.outlinedButtonBackground)
            nextButton.imageTintList = ColorStateList.valueOf(iconColor)
            previousButton.imageTintList = ColorStateList.valueOf(iconColor)
        }
    }

    fun onViewEvent(viewAction: ViewAction) {
        when (viewAction) {
            is ViewClicked -> with(binding) {
                // Clicks on any other view are ignored.
                when (viewAction.view) {
                    actionButton -> callbacks?.actionCallback?.invoke(ActionButtonClick)
                    playPauseButton -> callbacks?.actionCallback?.invoke(PlayPauseButtonClick)
                    speakerRightImageView, speakerLeftImageView, stickyLeftPlayerBackground, stickyRightPlayerBackground ->
                        callbacks?.actionCallback?.invoke(StickyPlayerClick)
                }
            }
            is ViewLongPressed -> with(binding) {
                if (viewAction.view == playPauseButton) callbacks?.actionCallback?.invoke(PlayPauseButtonLongClick)
            }
            PastLeftEdge -> callbacks?.actionCallback?.invoke(TouchedRightSide)
            NearLeftEdge -> callbacks?.actionCallback?.invoke(DetachedRightSide)
            PastRightEdge -> callbacks?.actionCallback?.invoke(TouchedLeftSide)
            Dragged -> callbacks?.actionCallback?.invoke(Move)
        }
    }

    fun updateConfiguration(newConfiguration: Configuration): Unit = with(newConfiguration) {
        // The text is rebuilt only on the first call or when title or subtitle change.
        if (configuration == null || configuration?.title != title || configuration?.subtitle != subtitle) {
            // If either title or subtitle is null, the text is cleared instead of showing a
            // partial string.
            binding.showNameTextView.text = if (title != null && subtitle != null) SpannableStringBuilder()
                .apply {
                    val span = StyleSpan(Typeface.BOLD)
                    val start = length
                    append("$title, ")
                    // INCLUSIVE_EXCLUSIVE leaves the span's end exclusive, so the subtitle
                    // appended next is not bold. Example: title "A", subtitle "B" gives "A, B"
                    // with only "A, " bold.
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(subtitle)
                } else SpannableStringBuilder()
        }
        // A null theme keeps whatever colors were applied before.
        if (configuration?.theme != theme) theme?.let { setTheme(it) }
        // Visibility of floating and sticky views is reset only when the state changes.
        if (state != configuration?.state) {
            floatingViews.forEach { it.visibility = if (state == PlayerState.Floating) VISIBLE else GONE }
            rightStickyViews.forEach { it.visibility = if (state == PlayerState.StickyRight) VISIBLE else GONE }
            leftStickyViews.forEach { it.visibility = if (state == PlayerState.StickyLeft) VISIBLE else GONE }
        }
        // Must run after the comparisons above, which read the previous configuration, and before
        // the isPlaying check below, which reads this one.
        configuration = this
        // Runs after the state block, so expandable views, which are also floating views, end up
        // visible or gone by isExpanded on every call, whatever the state.
        expandableViews.forEach { it.visibility = if (isExpanded) VISIBLE else GONE }
        handler.removeCallbacksAndMessages(null)
        // Any pending update is cleared just above, so repeated calls never stack timers; a new
        // one starts only while playing, after a 1000 ms delay.
        if (configuration?.isPlaying == true) handler.postDelayed(ElapsedTimeUpdater(this@FentaDexView), 1000)
        binding.playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(context, if (isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_arrow_white)
        )
        binding.actionButton.setImageDrawable(ContextCompat.getDrawable(context, actionButton.iconRes))
        // Only Expand and Collapse get the theme tint. A tint set earlier is not cleared when
        // switching to Close.
        if (actionButton.hasBackground) {
            theme?.let {
                binding.actionButton.imageTintList = ColorStateList.valueOf(
                    DialogUtils.getColorCompat(context, it.iconColor)
                )
            }
        }
        binding.bottomActionButton.text = bottomActionButtonText
        // Shown only with non-null text, in the floating state, and while collapsed.
        binding.bottomActionButton.visibility = if (bottomActionButtonText == null || state != PlayerState.Floating || isExpanded) {
            GONE
        } else {
            VISIBLE
        }
        with(binding) {
            bindButton(ctaButton, ctaButtonText, isExpanded)
            bindButton(fullShowButton, fullShowButtonText, isExpanded)
            // When expanded, a missing configuration makes the button INVISIBLE so it keeps its
            // layout space. When collapsed it is GONE.
            skipAdButton.visibility = if (isExpanded) if (skipAdButtonConfiguration == null) INVISIBLE else VISIBLE else GONE
            skipAdButtonConfiguration?.let { skipAdButton.configure(it) }
        }
    }

    private fun bindButton(
        button: AppCompatButton,
        text: String?,
        isExpanded: Boolean,
        isEnabled: Boolean = true
    ) {
        button.text = text
        button.isEnabled = isEnabled
        // Same rule as the skip ad button: INVISIBLE keeps the button's space when expanded
        // without text.
        button.visibility = if (isExpanded) if (text != null) VISIBLE else INVISIBLE else GONE
    }

    enum class PlayerState {
        StickyRight, StickyLeft, Floating
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending elapsed-time update so it does not run for a detached view.
        handler.removeCallbacksAndMessages(null)
    }
}
