/*
 * Binds a player controls layout: bind looks up the navigation button, the right Lottie button,
 * the title text and the right text inside a root view, and wraps them with the root in one
 * object. Lookups run in a fixed order and the first missing view stops the search, so later views
 * are never looked up. getRoot returns the root view the object was built from.
 */
package zen.zen.hbd.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.norvinia.norvinia_player.R;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView rightButton;
    @NonNull
    public final AppCompatImageButton navigationButton;
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView rightTextView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The parameter order differs from the field order: navigation button, right button, title,
     * right text.
     * Callers must match it exactly.
     */
    public PlayerControlsBinding(@NonNull View rootView, @NonNull AppCompatImageButton navigationButton, @NonNull LottieAnimationView rightButton, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView rightTextView) {
        this.rootView = rootView;
        this.navigationButton = navigationButton;
        this.rightButton = rightButton;
        this.titleTextView = titleTextView;
        this.rightTextView = rightTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires that rootView contains all four ids; otherwise it throws instead of returning null.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // id is overwritten before each lookup so that, after a break, it holds the id that
            // failed; for example if rightButton is absent, id equals R.id.rightButton when the
            // error is built.
            id = R.id.navigationButton;
            AppCompatImageButton navigationButton = rootView.findViewById(id);
            if (navigationButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            LottieAnimationView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.rightTextView;
            AppCompatTextView rightTextView = rootView.findViewById(id);
            if (rightTextView == null) {
                break missingId;
            }

            return new PlayerControlsBinding(rootView, navigationButton, rightButton, titleTextView, rightTextView);
        }
        // getResourceName gives the id's full resource name, in the package:type/entry form, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
