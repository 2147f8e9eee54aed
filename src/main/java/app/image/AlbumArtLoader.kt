/*
 * Loads album art with Glide in two ways. On a worker thread it downloads a remote image into
 * Glide's cache and returns a content URI for the cached file under the given authority. On the UI
 * side it binds an image source into an ImageView with an optional size, circle crop, placeholder
 * and error drawable.
 */
package app.image

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.media.toUri
import music.analytics.events.ImageSource
import app.model.ContentUri.LocalUri
import app.model.ContentUri.RemoteUri
import app.model.Size
import com.norvinia.domain.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object AlbumArtLoader {

  /**
   * The placeholder drawable is shown when the requested model is null.
   */
  private val defaultOptions = RequestOptions()
    .fallback(R.drawable.image_placeholder)
    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

  @WorkerThread
  fun loadAlbumArtUri(context: Context, remoteUri: RemoteUri, authority: String): LocalUri? = try {
    Glide.with(context)
      .applyDefaultRequestOptions(defaultOptions)
      .downloadOnly()
      .load(remoteUri.toUri())
      .submit(144, 144)
      .get()
      .let {
        // The cached file's path is appended under the caller's authority with the content scheme.
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_CONTENT)
          .authority(authority)
          .appendPath(it.path)
          .build()
          .toString()
          .let(::LocalUri)
      }
  } catch (e: Exception) {
    null
  }

  fun loadImage(
    context: Context,
    imageSource: ImageSource?,
    placeholder: Int?,
    errorResId: Int? = null,
    imageView: ImageView,
    size: Size? = null,
    circleCrop: Boolean = false
  ) {
    val options = RequestOptions()
      .apply {
        // Without a size, Glide takes the dimensions from the target view.
        if (size != null) override(size.width, size.height)
        if (circleCrop) apply(RequestOptions.circleCropTransform())
      }
      .diskCacheStrategy(DiskCacheStrategy.ALL)

    val error = errorResId?.let { ContextCompat.getDrawable(context, it) }

    // Other source types leave the current image untouched.
    when (imageSource) {
      is ImageSource.UriImageSource -> Glide.with(context)
        .load(imageSource.uri.toString())
        .apply(options)
        .placeholder(placeholder?.let { ContextCompat.getDrawable(context, it) })
        .error(error)
        .into(imageView)
      // A null source clears whatever image the view shows.
      null -> imageView.setImageDrawable(null)
    }
  }

  @WorkerThread
  fun loadFirstAlbumArtUri(context: Context, imageUris: List<RemoteUri>, authority: String): LocalUri? {
    // toSet keeps the first-seen order and drops duplicates, so [a, a, b] tries a and then b, each
    // once.
    imageUris.toSet().forEach { uri ->
      loadAlbumArtUri(context, uri, authority).let {
        // Returns from the function at the first URI that loads.
        if (it != null) return it
      }
    }

    return null
  }
}
