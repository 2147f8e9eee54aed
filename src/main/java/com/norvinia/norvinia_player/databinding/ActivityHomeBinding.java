/*
 * View binding for the activity_home layout. inflate turns the layout into views, and bind looks
 * up the three required children by id and wraps them with the root in one object. Every field of
 * a built binding is non-null, because bind throws rather than return a binding with a missing
 * view.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.PlaylistLoadingView;

import com.norvinia.norvinia_player.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  @NonNull
  public final PlaylistLoadingView playlistLoadingView;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout miniPlayerContainer, @NonNull PlaylistLoadingView playlistLoadingView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.miniPlayerContainer = miniPlayerContainer;
    this.playlistLoadingView = playlistLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards when asked, so the same root
    // reaches bind either way. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      FrameLayout miniPlayerContainer = rootView.findViewById(id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.playlistLoadingView;
      PlaylistLoadingView playlistLoadingView = rootView.findViewById(id);
      if (playlistLoadingView == null) {
        break missingId;
      }

      // The cast holds only when the layout's root view is a RelativeLayout; any other root makes
      // bind throw ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, fragmentContainer, miniPlayerContainer, playlistLoadingView);
    }
    // For example, if the first two views are found and playlistLoadingView is not, id holds
    // R.id.playlistLoadingView, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
