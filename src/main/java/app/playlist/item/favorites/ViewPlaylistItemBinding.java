/*
 * A view binding for a playlist item whose root is a SwipeLayout. bind looks up the delete button,
 * the right text, the title and subtitle texts and their placeholder views by id, and keeps them
 * in final fields. The root is kept twice, as rootView returned by getRoot and as the public
 * swipeLayout. Any view that isn't found stops binding with a NullPointerException that names its
 * resource.
 */
package app.playlist.item.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import com.norvinia.norvinia_player.R;

public final class ViewPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * The same object as the root, since the root view itself is the swipe layout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final View subtitlePlaceholderView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final View titlePlaceholderView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ViewPlaylistItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipeLayout, @NonNull AppCompatImageButton deleteButton, @NonNull TextView rightTextView, @NonNull View subtitlePlaceholderView, @NonNull TextView subtitleTextView, @NonNull View titlePlaceholderView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.deleteButton = deleteButton;
    this.rightTextView = rightTextView;
    this.subtitlePlaceholderView = subtitlePlaceholderView;
    this.subtitleTextView = subtitleTextView;
    this.titlePlaceholderView = titlePlaceholderView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a SwipeLayout; otherwise the cast throws ClassCastException, but only after
   * every child has been found.
   */
  @NonNull
  public static ViewPlaylistItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Views are looked up in this order and the first absent one is reported; the later ones
    // aren't checked.
    missingId: {
      id = R.id.deleteButton;
      // findViewById searches the root and all its descendants, so a view may be nested at any
      // depth.
      AppCompatImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.subtitlePlaceholderView;
      View subtitlePlaceholderView = rootView.findViewById(id);
      if (subtitlePlaceholderView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titlePlaceholderView;
      View titlePlaceholderView = rootView.findViewById(id);
      if (titlePlaceholderView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The one root is passed twice, once for rootView and once for swipeLayout.
      return new ViewPlaylistItemBinding((SwipeLayout) rootView, (SwipeLayout) rootView, deleteButton, rightTextView, subtitlePlaceholderView, subtitleTextView, titlePlaceholderView, titleTextView);
    }
    // getResourceName turns the id into its package:type/entry name; an id that isn't in the
    // resources throws Resources.NotFoundException instead of the error below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
