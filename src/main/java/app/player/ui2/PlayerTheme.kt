/*
 * Maps each of two player themes to resource ids for the background, text, icon, play/pause,
 * skip-ad and burst-list shadow styling. buildColorStateList resolves three of these through
 * getColorCompat into one ColorStateList: the accent color when activated, the icon color when
 * enabled and the subtitle color when disabled. Callers pick a constant, then read its ids or
 * build the list with a Context.
 */
package app.player.ui2

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.bin.getColorCompat
import com.norvinia.player.R

/**
 * Every property holds a resource id rather than a resolved color, so callers must resolve it
 * against a Context, as buildColorStateList does.
 */
enum class PlayerTheme(
        @ColorRes val backgroundColorRes: Int,
        @ColorRes val titleColorRes: Int,
        @ColorRes val iconColorRes: Int,
        @ColorRes val subtitleColorRes: Int,
        @ColorRes val accentColorRes: Int,
        @ColorRes val playPauseBackgroundColorRes: Int,
        @ColorRes val playPauseIconColorRes: Int,
        @DrawableRes val skipAdButtonBackgroundRes: Int,
        @DrawableRes val burstListShadowRes: Int) {
    /**
     * Black title and icons on white, with a white play/pause button carrying a black icon.
     */
    Light(
            backgroundColorRes = R.color.white,
            titleColorRes = R.color.black,
            iconColorRes = R.color.black,
            subtitleColorRes = R.color.grey,
            accentColorRes = R.color.pink,
            playPauseBackgroundColorRes = R.color.white,
            playPauseIconColorRes = R.color.black,
            skipAdButtonBackgroundRes = R.drawable.background_skip_ad_button_light,
            burstListShadowRes = R.drawable.light_burst_list_shadow
    ),
    /**
     * Shares the grey subtitle and pink accent with Light, so disabled and activated controls look
     * the same in both themes; the play/pause button uses its own color resource.
     */
    Dark(
            backgroundColorRes = R.color.black,
            titleColorRes = R.color.white,
            iconColorRes = R.color.white,
            subtitleColorRes = R.color.grey,
            accentColorRes = R.color.pink,
            playPauseBackgroundColorRes = R.color.player_play_pause_button_background,
            playPauseIconColorRes = R.color.white,
            skipAdButtonBackgroundRes = R.drawable.background_skip_ad_button_dark,
            burstListShadowRes = R.drawable.dark_burst_list_shadow
    );

    /**
     * ColorStateList picks the first state set that matches, so the entry order matters. Activated
     * is checked before enabled, which means reordering changes which color wins.
     */
    fun buildColorStateList(context: Context) = ColorStateList(
            arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                    context.getColorCompat(accentColorRes),
                    context.getColorCompat(iconColorRes),
                    context.getColorCompat(subtitleColorRes)
            )
    )
}
