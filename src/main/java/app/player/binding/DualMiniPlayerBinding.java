/*
 * Wraps a layout whose root is itself a MiniPlayerView. bind does no lookup and only casts the
 * root, so rootView and primaryPlayer hold the same object. A root of any other type fails with
 * ClassCastException.
 */
package app.player.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.player.custom_views.MiniPlayerView;

public final class DualMiniPlayerBinding implements ViewBinding {
  @NonNull
  public final MiniPlayerView rootView;

  @NonNull
  public final MiniPlayerView primaryPlayer;

  public DualMiniPlayerBinding(@NonNull MiniPlayerView rootView,
      @NonNull MiniPlayerView primaryPlayer) {
    this.rootView = rootView;
    this.primaryPlayer = primaryPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualMiniPlayerBinding bind(@NonNull View rootView) {
    MiniPlayerView primaryPlayer = (MiniPlayerView) rootView;
    return new DualMiniPlayerBinding((MiniPlayerView) rootView, primaryPlayer);
  }
}
