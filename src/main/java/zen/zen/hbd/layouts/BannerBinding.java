/*
 * Holds a layout's root view, its LottieAnimationView and its label TextView as final fields, with
 * getRoot returning the root.
 */
package zen.zen.hbd.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView label;
    @NonNull
    public final View rootView;

    /**
     * Takes views that were already found; no bind method here checks them for null.
     */
    public BannerBinding(@NonNull View rootView, @NonNull LottieAnimationView animation, @NonNull TextView label) {
        this.rootView = rootView;
        this.animation = animation;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
