/*
 * Shows a Snackbar for each SnackbarMessage on the fragment's view, anchored to the player view.
 * Nothing is shown when the fragment has no view.
 */
package app.player.ui

import com.google.android.material.snackbar.Snackbar

import androidx.core.text.HtmlCompat

import music.analytics.events.NoOpClickListener
import music.analytics.events.SnackbarDismissCallback
import music.analytics.events.SnackbarMessage

import app.player.binding.PlayerScreenBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SnackbarLambda(private val fragment: FullPlayerFragment, private val screen: PlayerScreenBinding) : (SnackbarMessage) -> Unit {

  override fun invoke(msg: SnackbarMessage) {
    val v = screen.playerView
    fragment.view?.let {
      // dismissTime is narrowed to an Int and used as the Snackbar duration, so Snackbar's
      // negative length constants keep their meaning.
      val snack = Snackbar.make(it, msg.text, msg.dismissTime.toInt())
      // The action label is parsed as legacy-mode HTML before display.
      snack.setAction(HtmlCompat.fromHtml(msg.buttonText, HtmlCompat.FROM_HTML_MODE_LEGACY),
        NoOpClickListener())
      // The dismiss callback receives the Snackbar, the message and the player view.
      snack.addCallback(SnackbarDismissCallback(snack, msg, v))
      snack.anchorView = v
      snack.show()
    }
  }
}
