/*
 * Builds a rounded GradientDrawable by turning each ColorValue into a color int against the given
 * Context. It keeps the array order, so the first entry is where the gradient starts along the
 * given orientation.
 */
package app.ui.bin;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

import app.base.PlaylistUiMappersKt;
import app.model.ColorValue;
import kotlin.collections.CollectionsKt;

public final class GradientBuilder
{
    public static final GradientDrawable buildGradient(Context context, GradientDrawable.Orientation orientation, float radius, ColorValue[] hexColors) {
        // The list is sized to the input so it never regrows. An empty input array becomes an
        // empty int array.
        ArrayList<Integer> colorList = new ArrayList<>(hexColors.length);
        for (ColorValue colorValue : hexColors) {
            colorList.add(Integer.valueOf(PlaylistUiMappersKt.colorInt(colorValue, context)));
        }
        int[] colors = CollectionsKt.toIntArray(colorList);

        // The radius is applied to all four corners after the colors and orientation are set.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
