/*
 * Builds a MediaPlayer for one source and suspends until its listeners resume the coroutine. The
 * player is stored in the holder first, then given a data source chosen by sourceType: a file URI,
 * a network URL with optional headers, or a Flutter asset descriptor. Error, completion and
 * prepared listeners are attached next, sharing the continuation and a flag, and prepare is called
 * last.
 */
package app.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import playback.PlaybackError

class MediaPlayerPrepare(
    private val holder: PlayerHolder,
    private val sourceType: String,
    private val headers: Map<*, *>?,
    private val context: Context,
    private val url: String,
) {
    suspend fun prepare(): Any? =
        suspendCoroutine { continuation ->
            val mediaPlayer = MediaPlayer()
            holder.player = mediaPlayer

            // Set by the prepared and error listeners once they resume the continuation, so a
            // failure caught below reaches holder.onError only after that.
            val sourceWasSet = Ref.BooleanRef()
            when (sourceType) {
                "file" -> {
                    holder.player?.apply {
                        reset()
                        setDataSource(context, Uri.parse("file:///$url"))
                    }
                }
                "network", "liveStream" -> {
                    var isDataSourceSet = false
                    holder.player?.apply {
                        reset()
                        // Entries with a null key or value are dropped and the rest stringified,
                        // so {"Auth": "x", "n": null} becomes {"Auth": "x"}; a non-null but empty
                        // map still uses this overload.
                        headers?.let { headers ->
                            val headerMap = headers.entries
                                .fold(mutableMapOf<String, String>()) { acc, entry ->
                                    val key = entry.key
                                    val value = entry.value
                                    if (key != null && value != null) acc[key.toString()] = value.toString()
                                    acc
                                }
                            holder.player?.apply {
                                setDataSource(context, Uri.parse(url), headerMap)
                                isDataSourceSet = true
                            }
                        }
                        // Reached only when headers is null; this overload takes the raw URL
                        // string and no context.
                        if (!isDataSourceSet) {
                            setDataSource(url)
                        }
                    }
                }
                else -> {
                    val assetFileDescriptor = context.assets.openFd("flutter_assets/$url")
                    try {
                        holder.player?.apply {
                            reset()
                            setDataSource(
                                assetFileDescriptor.fileDescriptor,
                                assetFileDescriptor.startOffset,
                                assetFileDescriptor.declaredLength
                            )
                        }
                    } finally {
                        // Closed right after setDataSource, which only needs the descriptor during
                        // the call, even when that call throws.
                        assetFileDescriptor.close()
                    }
                }
            }
            holder.player?.setOnErrorListener(
                PlayerErrorListener(
                    continuation,
                    sourceWasSet,
                    holder
                )
            )
            holder.player?.setOnCompletionListener(PlayerCompletionListener(holder))
            // prepare is the blocking call; the coroutine's result comes from the prepared or
            // error listener resuming the continuation, not from this block.
            try {
                holder.player?.setOnPreparedListener(
                    PlayerPreparedListener(
                        continuation,
                        sourceWasSet,
                        holder
                    )
                )
                holder.player?.prepare()
            } catch (throwable: Throwable) {
                // A continuation may be resumed only once, so after a listener has resumed it, a
                // late failure is reported through the holder instead.
                if (!sourceWasSet.element) {
                    continuation.resumeWithException(throwable)
                } else {
                    holder.onError(PlaybackError(throwable, 1))
                }
            }
        }
}
