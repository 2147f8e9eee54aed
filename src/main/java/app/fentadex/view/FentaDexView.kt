/*
 * Renders a player panel that floats, sticks to the left or right edge, and collapses or expands,
 * all on top of a ConstraintLayout inflated from one layout. The host calls setCallbacks and then
 * feeds each new Configuration to updateConfiguration, which compares it with the stored one to
 * decide which text, theme, visibility groups and icons to refresh. User input reaches the host in
 * two ways: click listeners set in init, and ViewEvent objects passed to onViewAction. Both are
 * turned into Action values for actionCallback. While playing, a delayed task is posted on
 * timerHandler; it is cleared on every update and on detach.
 */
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
import app.ui.bin.getColorCompat
import overlay.floating.ViewEvent as ViewAction
import overlay.floating.ViewEvent.Dragged
import overlay.floating.ViewEvent.NearLeftEdge
import overlay.floating.ViewEvent.PastLeftEdge
import overlay.floating.ViewEvent.PastRightEdge
import overlay.floating.ViewEvent.ViewClicked
import overlay.floating.ViewEvent.ViewLongPressed
import app.fentadex.view.FentaDexView.Action.*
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
     * Each update is compared field by field with the previous snapshot. theme has no default, so
     * every caller must pass it, even as null.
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
        val skipAdConfiguration: ProgressingButtonView.Configuration? = null,
        val state: PlayerState = PlayerState.Floating
    )

    /**
     * Until setCallbacks runs, callbacks is null and every emitted Action is silently dropped by
     * the safe calls.
     */
    data class Callbacks(
        val progressText: (Long) -> String,
        val actionCallback: (Action) -> Unit
    )

    enum class Action {
        ActionButtonClicked, ActionButtonLongPressed, PlayPauseButtonClicked, BottomActionButtonClicked,
        ScreenClicked, MovedToStickyRight, SwitchedToFloating, MovedToStickyLeft, AddToFavouritesClicked,
        FullShowClicked, Watch, PrevClicked, NextClicked, SkipAdClicked, Error, AdSkipped
    }

    /**
     * hasBackground decides whether updateConfiguration tints the icon with the theme's icon
     * color. Close leaves the tint as it was.
     */
    enum class ActionButton(@DrawableRes val iconRes: Int, val hasBackground: Boolean) {
        Expand(R.drawable.ic_plus, true),
        Collapse(R.drawable.ic_minus, true),
        Close(R.drawable.ic_close, false)
    }

    /**
     * Lazy because the children exist only after the inflate in init. Touching binding earlier
     * would fail to find them.
     */
    internal val binding by lazy { ViewPlayerFloatingBinding.bind(this) }
    internal val timerHandler = Handler()
    internal var callbacks: Callbacks? = null

    /**
     * Built lazily for the same reason as binding. showNameTextView is also in floatingViews, so
     * both passes in updateConfiguration set it.
     */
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
        expandableViews + with(binding) { listOf(showNameTextView, bottomActionButton, playPauseButton, actionButton) }
    }
    private val rightStickyViews by lazy {
        with(binding) { listOf(speakerRightImageView, stickyRightPlayerBackground) }
    }
    private val leftStickyViews by lazy {
        with(binding) { listOf(speakerLeftImageView, stickyLeftPlayerBackground) }
    }

    /**
     * Null until the first updateConfiguration, and written only there. That null is what forces
     * the first call to apply title and state.
     */
    var configuration: Configuration? = null
        private set

    init {
        // Inflates into this view itself, so binding must not be read before this line.
        View.inflate(context, R.layout.view_player_floating, this)
        // Appearing views still animate. Views that disappear vanish at once, and their neighbours
        // do not animate into the freed space.
        layoutTransition = LayoutTransition()
            .apply {
                disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                setAnimator(LayoutTransition.DISAPPEARING, null)
            }
        binding.run {
            // A TextView only runs marquee scrolling while selected, so the name is marked
            // selected up front.
            showNameTextView.isSelected = true
            bottomActionButton.setOnClickListener { callbacks?.actionCallback?.invoke(BottomActionButtonClicked) }
            skipAdButton.setOnClickListener { callbacks?.actionCallback?.invoke(AddToFavouritesClicked) }
            ctaButton.setOnClickListener { callbacks?.actionCallback?.invoke(Watch) }
            fullShowButton.setOnClickListener { callbacks?.actionCallback?.invoke(FullShowClicked) }
            previousButton.setOnClickListener { callbacks?.actionCallback?.invoke(PrevClicked) }
            nextButton.setOnClickListener { callbacks?.actionCallback?.invoke(NextClicked) }
        }
    }

    /**
     * Color resources are resolved to ints once and then applied to the text, backgrounds and icon
     * tints.
     */
    private fun setTheme(theme: Theme) {
        val textColor = context.getColorCompat(theme.textColor)
        val iconColor = context.getColorCompat(theme.iconColor)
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

    /**
     * Clicks on views not named here and long presses on anything but actionButton are ignored.
     */
    fun onViewAction(viewAction: ViewAction) {
        when (viewAction) {
            is ViewClicked -> with(binding) {
                when (viewAction.view) {
                    actionButton -> callbacks?.actionCallback?.invoke(ActionButtonClicked)
                    playPauseButton -> callbacks?.actionCallback?.invoke(PlayPauseButtonClicked)
                    speakerRightImageView, speakerLeftImageView, stickyLeftPlayerBackground, stickyRightPlayerBackground ->
                        callbacks?.actionCallback?.invoke(ScreenClicked)
                }
            }
            is ViewLongPressed -> with(binding) {
                if (viewAction.view == actionButton) callbacks?.actionCallback?.invoke(ActionButtonLongPressed)
            }
            PastLeftEdge -> callbacks?.actionCallback?.invoke(MovedToStickyRight)
            NearLeftEdge -> callbacks?.actionCallback?.invoke(SwitchedToFloating)
            PastRightEdge -> callbacks?.actionCallback?.invoke(MovedToStickyLeft)
            Dragged -> callbacks?.actionCallback?.invoke(SkipAdClicked)
        }
    }

    /**
     * Title, theme and state are refreshed only when they differ from the stored configuration.
     * Everything from expandable visibility onward is rewritten on every call.
     */
    fun updateConfiguration(newConfiguration: Configuration): Unit = with(newConfiguration) {
        // Example: title "Morning", subtitle "News" gives "Morning, News" with "Morning, " bold.
        // If either one is null, the text is cleared to an empty builder.
        if (configuration == null || configuration?.title != title || configuration?.subtitle != subtitle) {
            binding.showNameTextView.text = if (title != null && subtitle != null) SpannableStringBuilder()
                .apply {
                    val span = StyleSpan(Typeface.BOLD)
                    val start = length
                    append("$title, ")
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(subtitle)
                } else SpannableStringBuilder()
        }
        // A null theme is skipped, so the previous colors stay in place.
        if (configuration?.theme != theme) theme?.let { setTheme(it) }
        // On the first call the stored state is null, so this branch always runs then and sets all
        // three groups.
        if (state != configuration?.state) {
            floatingViews.forEach { it.visibility = if (state == PlayerState.Floating) VISIBLE else GONE }
            rightStickyViews.forEach { it.visibility = if (state == PlayerState.StickyRight) VISIBLE else GONE }
            leftStickyViews.forEach { it.visibility = if (state == PlayerState.StickyLeft) VISIBLE else GONE }
        }
        configuration = this
        // This runs after the state pass, so isExpanded has the final say for the expandable
        // views, whatever the state.
        expandableViews.forEach { it.visibility = if (isExpanded) VISIBLE else GONE }
        // Clears every pending message on this handler before posting again, so repeated updates
        // do not stack delayed tasks.
        timerHandler.removeCallbacksAndMessages(null)
        // Reads the configuration just stored, so this is the new isPlaying. The task is posted
        // 1000 ms later with this view.
        if (configuration?.isPlaying == true) timerHandler.postDelayed(ElapsedTimeUpdater(this@FentaDexView), 1000)
        binding.playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(context, if (isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_arrow_white)
        )
        binding.actionButton.setImageDrawable(ContextCompat.getDrawable(context, actionButton.iconRes))
        if (actionButton.hasBackground) {
            theme?.let {
                binding.actionButton.imageTintList = ColorStateList.valueOf(
                    context.getColorCompat(it.iconColor)
                )
            }
        }
        binding.bottomActionButton.text = bottomActionButtonText
        // Shown only when there is text, the state is Floating and the panel is collapsed. For
        // example, an expanded panel hides it even when text is set.
        binding.bottomActionButton.visibility = if (bottomActionButtonText == null || state != PlayerState.Floating || isExpanded) {
            GONE
        } else {
            VISIBLE
        }
        with(binding) {
            bindButton(ctaButton, ctaButtonText, isExpanded)
            bindButton(fullShowButton, fullShowButtonText, isExpanded)
            // When expanded, a missing skipAdConfiguration gives INVISIBLE, which keeps the
            // button's layout space. When collapsed, the button is GONE.
            skipAdButton.visibility = if (isExpanded) if (skipAdConfiguration == null) INVISIBLE else VISIBLE else GONE
            skipAdConfiguration?.let { skipAdButton.configure(it) }
        }
    }

    /**
     * Same rule as the skip button: when expanded, no text gives INVISIBLE so the constraints keep
     * their space, and when collapsed the button is GONE.
     */
    private fun bindButton(
        button: AppCompatButton,
        text: String?,
        isExpanded: Boolean,
        isEnabled: Boolean = true
    ) {
        button.text = text
        button.isEnabled = isEnabled
        button.visibility = if (isExpanded) if (text != null) VISIBLE else INVISIBLE else GONE
    }

    enum class PlayerState {
        StickyRight, StickyLeft, Floating
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    /**
     * Cancels any pending timer task so that nothing scheduled runs once the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerHandler.removeCallbacksAndMessages(null)
    }
}
