/*
 * Two colour schemes, each holding seven @ColorRes resource ids, not ARGB values, so they need
 * resolving through resources before use. Light and Dark swap background and text, so
 * Dark.textColor is R.color.black.
 */
package app.ui.chip;

import androidx.annotation.ColorRes;

import com.norvinia.domain.R;

public enum ThemeColors {
    Light(R.color.black, R.color.white, R.color.pink, R.color.pink, R.color.white, R.color.pink, R.color.pink),
    /**
     * Unlike Light, Dark uses white rather than pink for secondaryColor and highlightColor;
     * accent, icon and border match.
     */
    Dark(R.color.white, R.color.black, R.color.pink, R.color.white, R.color.white, R.color.pink, R.color.white);

    public final int backgroundColor;
    public final int textColor;
    public final int accentColor;
    public final int secondaryColor;
    public final int iconColor;
    public final int borderColor;
    public final int highlightColor;

    /**
     * Argument order fixes each field: background, text, accent, secondary, icon, border, then
     * highlight.
     */
    ThemeColors(
            @ColorRes int backgroundColor,
            @ColorRes int textColor,
            @ColorRes int accentColor,
            @ColorRes int secondaryColor,
            @ColorRes int iconColor,
            @ColorRes int borderColor,
            @ColorRes int highlightColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.secondaryColor = secondaryColor;
        this.iconColor = iconColor;
        this.borderColor = borderColor;
        this.highlightColor = highlightColor;
    }
}
