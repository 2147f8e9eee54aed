package zen.zen.hbd.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds direct references to the player control views, so callers avoid repeated lookups. All
 * fields are final and non-null.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatImageButton playButton;
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order: button, animation, title, subtitle.
     * Callers must match it exactly.
     */
    public PlayerControlsBinding(@NonNull View rootView, @NonNull AppCompatImageButton playButton, @NonNull LottieAnimationView animation, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
