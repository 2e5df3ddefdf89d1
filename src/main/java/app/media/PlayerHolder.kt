package app.media

import android.media.MediaPlayer
import playback.PlaybackError

/** A player event: its name and value. */
typealias PlayerCallback = (String, Any?) -> Unit

/** Holds the platform MediaPlayer of one load and passes its events on to the caller's callbacks. */
class PlayerHolder(
    private val onLoad: PlayerCallback,
    private val onUpdate: PlayerCallback,
    private val onError: PlayerCallback,
) {
    var player: MediaPlayer? = null

    fun onLoaded(duration: Long) = onLoad("loaded", duration)

    fun onCompleted() = onUpdate("completed", null)

    fun onError(error: PlaybackError) = onError("error", error)

    /**
     * Drops the player after release, so a second call finds null and does nothing.
     */
    fun release() {
        player?.release()
        player = null
    }
}
