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

/**
 * Binding for the full player screen; rootView and contentLayout are both ConstraintLayout and are
 * easy to confuse.
 */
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

  /**
   * Twelve positional parameters; rootView and contentLayout share a type, so swapping those two
   * compiles without error.
   */
  public PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdOverlayView adOverlay,
      @NonNull AppToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton actionButton,
      @NonNull KeywordsView keywordsView, @NonNull PlaylistRecyclerView playlistView,
      @NonNull PlayerProgressBarView progressView, @NonNull PlayerView playerView,
      @NonNull View dividerView, @NonNull LinearLayout controlsLayout) {
    // Fields are assigned once and never checked for null; @NonNull is only a declared contract.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
