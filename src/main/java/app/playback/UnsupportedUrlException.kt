/*
 * Carries the rejected url and repeats it in the message.
 */
package app.playback

class UnsupportedUrlException(
    val url: String
) : Exception("Unsupported url passed to the player: $url")
