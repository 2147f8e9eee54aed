package app.feature

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links and shares texts through the apps the device offers for them.
 */
class UrlOpener(private val context: Context) {

    fun open(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun share(text: String, subject: String?) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        start(Intent.createChooser(send, subject))
    }

    private fun start(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
