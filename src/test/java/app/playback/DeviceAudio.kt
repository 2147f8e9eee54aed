package app.playback

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's audio output: Robolectric's AudioTrack counts every written frame as played at once, so this shadow
 * plays them as a device does, at the track's sample rate on the device clock (stalling when the data runs out).
 */
@Implements(AudioTrack::class)
class DeviceAudio : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var runningSince = -1L

    private fun byClock() = played + if (runningSince < 0) 0 else (SystemClock.elapsedRealtime() - runningSince) * track.sampleRate / 1000

    @Implementation
    override fun play() {
        super.play()
        if (runningSince < 0) runningSince = SystemClock.elapsedRealtime()
    }

    @Implementation
    protected fun native_pause() {
        played = byClock()
        runningSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        if (runningSince >= 0) runningSince = SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val written = super.getPlaybackHeadPosition().toLong()
        if (byClock() > written && runningSince >= 0) {
            played = written
            runningSince = SystemClock.elapsedRealtime()
        }
        return minOf(byClock(), written).toInt()
    }
}
