/*
 * Builds an app bar whose title, navigation button, right-side assistant button and right text
 * come from a Configuration passed to setUp. The layout is inflated into the view itself at
 * construction, and a lazily created binding reaches its children. Click listeners read the
 * current configuration when clicked, so a later setUp changes their effect without re-registering
 * them. If the context is an AnimationListener, the toolbar registers with it while attached to a
 * window and hands it the right button.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.widget.TextViewCompat
import app.core.ui.feature.animation.AnimationListener
import app.core.ui.feature.animation.AnimationTarget
import app.ui.bin.getColorCompat
import zen.zen.hbd.layouts.PlayerControlsBinding
import app.model.NavTab
import com.norvinia.domain.R
import com.google.android.material.appbar.AppBarLayout

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    var configuration: Configuration? = null
) : AppBarLayout(
    context,
    attributeSet
), AnimationTarget {

    /**
     * Lazy so bind first runs in init after the layout has been inflated into this view; touching
     * it earlier would find no child views.
     */
    private val binding: PlayerControlsBinding by lazy { PlayerControlsBinding.bind(this) }
    /**
     * Null when the context is not an AnimationListener, and then the assistant click, attach and
     * detach all do nothing.
     */
    private val assistantAnimationContainer: AnimationListener? by lazy {
        context as? AnimationListener
    }

    init {
        View.inflate(
            context,
            R.layout.view_toolbar_app,
            this
        )
        setBackgroundColor(context.getColorCompat(R.color.AppToolbar_backgroundColor))
        // Does nothing until a configuration with a non-null screen is set.
        binding.rightButton.setOnClickListener {
            configuration?.screen?.let { screen ->
                assistantAnimationContainer?.bindAnimation(binding.rightButton, screen)
            }
        }
        binding.titleTextView.setOnClickListener {
            configuration?.titleCallback?.invoke()
        }
    }

    /**
     * Called last in setUp, so the theme background overrides any backgroundColor.
     */
    private fun setTheme(theme: Theme) {
        setBackgroundColor(context.getColorCompat(theme.backgroundColorRes))
        binding.titleTextView.setTextColor(context.getColorCompat(theme.tintColorRes))
        binding.navigationButton.imageTintList =
            ColorStateList.valueOf(context.getColorCompat(theme.textColorRes))
    }

    /**
     * Text, visibility and icons are overwritten on each call, but background, theme and shadow
     * change only when the new configuration asks for it, so otherwise they keep earlier values.
     */
    fun setUp(configuration: Configuration) {
        this.configuration = configuration
        configuration.backgroundColor?.let {
            setBackgroundColor(context.getColorCompat(it))
        }
        // Clearing the state list animator removes the elevation animation AppBarLayout uses for
        // its shadow.
        if (!configuration.hasShadow) stateListAnimator = null
        val title = configuration.title
        binding.titleTextView.text = title?.text
        // A centred title gives CENTER_VERTICAL | CENTER_HORIZONTAL, while a non-centred or null
        // title gives CENTER_VERTICAL | START.
        binding.titleTextView.gravity = Gravity.CENTER_VERTICAL or
                if (title?.isCentered == true) {
                    Gravity.CENTER_HORIZONTAL
                } else {
                    Gravity.START
                }
        title?.let {
            TextViewCompat.setTextAppearance(
                binding.titleTextView,
                title.style.textAppearanceRes
            )
        }
        val navigationButton = configuration.navigationButton
        binding.navigationButton.visibility = if (navigationButton == null) {
            GONE
        } else {
            VISIBLE
        }
        // The listener is replaced with the new button's callback; with no button the view is only
        // hidden.
        navigationButton?.let {
            binding.navigationButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    it.icon.iconRes
                )
            )
            binding.navigationButton.setOnClickListener { _ ->
                it.callback.invoke()
            }
        }
        // Invisible rather than gone, so the hidden button keeps its space, while absent right
        // text collapses fully.
        binding.rightButton.isInvisible = !configuration.isAssistantButton
        binding.rightTextView.isGone = configuration.rightText == null
        binding.rightTextView.text = configuration.rightText
        configuration.theme?.let { setTheme(it) }
    }

    /**
     * Paired with the detach below, so the listener holds this toolbar only while it is in a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        assistantAnimationContainer?.attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        assistantAnimationContainer?.detach(this)
    }

    /**
     * Only title and screen lack defaults; screen is what the right button passes to the animation
     * listener.
     */
    data class Configuration(
        val title: Title?,
        val screen: NavTab?,
        val navigationButton: NavigationButton? = null,
        val isAssistantButton: Boolean = true,
        val rightText: String? = null,
        val theme: Theme? = null,
        val hasShadow: Boolean = true,
        @ColorRes val backgroundColor: Int? = null,
        val titleCallback: (() -> Unit)? = null
    )

    data class Title(
        val text: String,
        val style: TitleStyle,
        val isCentered: Boolean
    ) {
        enum class TitleStyle(@StyleRes val textAppearanceRes: Int) {
            Big(R.style.ToolbarTextBig),
            Medium(R.style.ToolbarTextMedium)
        }
    }

    data class NavigationButton(
        val icon: NavigationIcon,
        val callback: () -> Unit
    ) {
        enum class NavigationIcon(@DrawableRes val iconRes: Int) {
            Standard(R.drawable.ic_arrow_back_black_24dp),
            ArrowLeft(R.drawable.ic_arrow_left),
            ArrowDown(R.drawable.ic_arrow_down)
        }
    }

    enum class Theme(
        @ColorRes val backgroundColorRes: Int,
        @ColorRes val textColorRes: Int,
        @ColorRes val tintColorRes: Int
    ) {
        Light(R.color.white, R.color.black, R.color.black),
        Dark(R.color.AppToolbar_darkBackgroundColor, R.color.white, R.color.white)
    }
}
