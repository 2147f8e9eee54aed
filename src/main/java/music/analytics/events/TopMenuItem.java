/*
 * Three top-menu entries, each pairing a string resource title, a drawable icon and a fixed route
 * string.
 */
package music.analytics.events;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.norvinia.domain.R;

import org.jetbrains.annotations.NotNull;

/**
 * Each route is distinct, so one route identifies exactly one of the three items.
 */
public enum TopMenuItem {
    Home(R.string.top_menu_home_name, R.drawable.ic_available_playlists, "__HOME__"),
    Recently(R.string.top_menu_recently_played_name, R.drawable.ic_top_recently_played, "__RECENTLY_PLAYED__"),
    Traffic(R.string.top_menu_traffic_name, R.drawable.ic_traffic, "__TRAFFIC__");

    public final int titleRes;
    public final int iconRes;
    /**
     * Always one of the three literal strings passed to the constructors.
     */
    @NotNull
    public final String route;

    TopMenuItem(@StringRes int titleRes, @DrawableRes int iconRes, String route) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.route = route;
    }
}
