/*
 * Supplies an ExoPlayer RenderersFactory that builds only a MediaCodec-backed audio renderer, so a
 * player built with it decodes audio but no video, text or metadata.
 */
package app.playback

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.VideoRendererEventListener

internal class AudioRenderersFactory(private val context: Context) : RenderersFactory {

    override fun createRenderers(
        handler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        // The video, text and metadata outputs are ignored; only the handler and audio listener
        // are passed on, so audio events reach that listener on the handler's thread.
        return arrayOf(
            MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, handler, audioListener)
        )
    }
}
