package app.media

import android.media.MediaPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import playback.PlaybackError
import playback.PlaybackFailure

/** Resumes the load with the duration in ms; resumed marks that the load was resumed. */
class PlayerPreparedListener(
    private val continuation: Continuation<Any?>,
    private val resumed: Ref.BooleanRef,
    private val holder: PlayerHolder,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        val duration = player.duration.toLong()
        // The caller hears every prepare, even one that comes after the load has resumed.
        holder.onLoaded(duration)
        // The shared flag lets only the first of prepared or error resume, since a continuation
        // may resume only once.
        if (!resumed.element) {
            resumed.element = true
            continuation.resume(duration)
        }
    }
}

/** Ends a load that is still pending with a PlaybackFailure; later errors go to the holder. */
class PlayerErrorListener(
    private val continuation: Continuation<Any?>,
    private val resumed: Ref.BooleanRef,
    private val holder: PlayerHolder,
) : MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        val failure = PlaybackFailure(what, extra)
        if (!resumed.element) {
            resumed.element = true
            continuation.resumeWithException(failure)
        } else {
            holder.onError(PlaybackError(failure, what))
        }
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true
    }
}

class PlayerCompletionListener(private val holder: PlayerHolder) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) = holder.onCompleted()
}
