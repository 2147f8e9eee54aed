/*
 * Two fixed color and drawable sets for the floating player, Light and Dark, which callers read
 * through public resource-id fields.
 */
package app.fentadex.view;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.norvinia.floating_player.R;

public enum Theme {

	/**
	 * Arguments map by position to textColor, iconColor, background, actionButtonBackground,
	 * outlinedButtonBackground and the unstored last color; Light gives text and icons the same
	 * black.
	 */
	Light(R.color.black, R.color.black, R.drawable.background_floating_player_light, R.drawable.background_action_button_light, R.drawable.background_outlined_button_light, R.color.outlined_button_light),

	/**
	 * Dark mirrors Light, with white text and icons and the dark drawable variants.
	 */
	Dark(R.color.white, R.color.white, R.drawable.background_floating_player_dark, R.drawable.background_action_button_dark, R.drawable.background_outlined_button_dark, R.color.outlined_button_dark);

	@ColorRes
	public final int textColor;

	@ColorRes
	public final int iconColor;

	@DrawableRes
	public final int background;

	@DrawableRes
	public final int actionButtonBackground;

	@DrawableRes
	public final int outlinedButtonBackground;

	// outlinedButtonColor is accepted but not stored
	Theme(
			@ColorRes int textColor,
			@ColorRes int iconColor,
			@DrawableRes int background,
			@DrawableRes int actionButtonBackground,
			@DrawableRes int outlinedButtonBackground,
			@ColorRes int outlinedButtonColor
	) {
		this.textColor = textColor;
		this.iconColor = iconColor;
		this.background = background;
		this.actionButtonBackground = actionButtonBackground;
		this.outlinedButtonBackground = outlinedButtonBackground;
	}

}
