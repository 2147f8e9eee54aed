/*
 * View binding for a swipeable list row. It holds a SwipeLayout root plus an icon, a trash icon,
 * title, subtitle and duration texts, a content layout, two divider views and a second
 * SwipeLayout. Views are supplied only through the constructor; nothing here looks them up or
 * checks their ids.
 */
package app.playlist.item.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.rambler.libs.swipe_layout.SwipeLayout;

final public class SwipeItemBinding implements ViewBinding {

    @NonNull
    public final SwipeLayout swipeRoot;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView trash;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwipeLayout swipeActions;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final TextView durationText;


    /**
     * The first parameter is named swipeLayout but is stored as swipeRoot, which getRoot returns;
     * swipeActions is a separate SwipeLayout and is never returned as the root.
     */
    public SwipeItemBinding(
            @NonNull SwipeLayout swipeLayout,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView trash,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View divider,
            @NonNull TextView subtitleText,
            @NonNull SwipeLayout swipeActions,
            @NonNull View actionDivider,
            @NonNull TextView durationText
    ) {
        this.swipeRoot = swipeLayout;
        this.icon = icon;
        this.trash = trash;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.swipeActions = swipeActions;
        this.actionDivider = actionDivider;
        this.durationText = durationText;
    }

    // The root layout of the swipeable item
    @Override
    @NonNull
    public View getRoot() {
        return this.swipeRoot;
    }

}
