/*
 * Contract for binding a Lottie animation view to a NavTab, and for attaching and detaching an
 * AnimationTarget.
 */
package app.core.ui.feature.animation;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

import app.model.NavTab;

public interface AnimationListener {


    void detach(@NotNull AnimationTarget animationTarget);

    void bindAnimation(@NotNull LottieAnimationView animationView, @NotNull NavTab tab);

    void attach(@NotNull AnimationTarget animationTarget);
}
