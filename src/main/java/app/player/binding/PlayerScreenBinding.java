/*
 * Binds the full player screen: a ConstraintLayout root holding an ad overlay, toolbar, two list
 * views, keywords view, progress bar, player view, divider, action button, content layout and two
 * linear layouts. bind searches the root for twelve ids in a fixed order. It stops at the first
 * missing id and throws a NullPointerException carrying that view's resource name. Once all twelve
 * are found, it casts the root to ConstraintLayout and builds the binding, so callers get either
 * every field set or an exception.
 */
package app.player.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.KeywordsView;
import com.norvinia.player.custom_views.AdOverlayView;
import com.norvinia.player.custom_views.PlayerProgressBarView;
import com.norvinia.player.custom_views.PlayerView;
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView;

import com.norvinia.norvinia_player.R;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdOverlayView adOverlay;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final KeywordsView keywordsView;

  @NonNull
  public final PlaylistRecyclerView playlistView;

  @NonNull
  public final PlayerProgressBarView progressView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout swipeTutorialView;

  /**
   * Thirteen positional parameters; rootView and contentLayout share a type, so swapping those two
   * compiles without error.
   */
  public PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdOverlayView adOverlay,
      @NonNull AppToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton actionButton,
      @NonNull KeywordsView keywordsView, @NonNull PlaylistRecyclerView playlistView,
      @NonNull PlayerProgressBarView progressView, @NonNull PlayerView playerView,
      @NonNull View dividerView, @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout swipeTutorialView) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.keywordsView = keywordsView;
    this.playlistView = playlistView;
    this.progressView = progressView;
    this.playerView = playerView;
    this.dividerView = dividerView;
    this.controlsLayout = controlsLayout;
    this.swipeTutorialView = swipeTutorialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups go from adOverlayView first to swipeTutorialView last, so with two views missing the
   * message names the earlier one; e.g. lacking both toolbar and dividerView reports toolbar. The
   * field adOverlay is read from the id adOverlayView, so renaming either the id or the field
   * means changing this method too.
   */
  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.adOverlayView;
      AdOverlayView adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // recyclerView and playlistView are looked up under different ids and declared types; a view
      // of another class under either id fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.keywordsView;
      KeywordsView keywordsView = rootView.findViewById(id);
      if (keywordsView == null) {
        break missingId;
      }

      id = R.id.playlistView;
      PlaylistRecyclerView playlistView = rootView.findViewById(id);
      if (playlistView == null) {
        break missingId;
      }

      id = R.id.progressView;
      PlayerProgressBarView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // dividerView is typed as plain View, so any widget carrying this id is accepted.
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = rootView.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.swipeTutorialView;
      LinearLayout swipeTutorialView = rootView.findViewById(id);
      if (swipeTutorialView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every search and then fails with ClassCastException.
      return new PlayerScreenBinding((ConstraintLayout) rootView, adOverlay, toolbar, recyclerView, contentLayout, actionButton,
          keywordsView, playlistView, progressView, playerView, dividerView, controlsLayout, swipeTutorialView);
    }
    // id still holds the last id tried, the one whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
