/*
 * Decodes artwork from a content URI into a Bitmap. It returns null when the resolver gives no
 * file descriptor.
 */
package app.playback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

class UriBitmapLoader(private val notification: NotificationBuilder, private val artUri: Uri) : suspend () -> Bitmap? {

    override suspend operator fun invoke(): Bitmap? {
        return notification.context.contentResolver.openFileDescriptor(artUri, "r")?.let {
            val fd = it.fileDescriptor
            // This is null when the file's data can't be decoded as an image.
            val art = BitmapFactory.decodeFileDescriptor(fd)
            it.close()
            art
        }
    }

}
