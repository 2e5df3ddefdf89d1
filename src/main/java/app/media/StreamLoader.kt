package app.media

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a stream on the platform MediaPlayer, through the same path as ProgressiveSource. */
class StreamLoader(
    onLoad: PlayerCallback,
    onUpdate: PlayerCallback,
    onError: PlayerCallback,
    val format: StreamFormat,
) {
    private val holder = PlayerHolder(onLoad, onUpdate, onError)

    /** Returns the duration in ms; the data source, cache key and extras have no use on MediaPlayer. */
    suspend fun load(
        context: Context,
        dataSource: Any?,
        url: String,
        sourceType: String,
        headers: Map<*, *>?,
        cacheKey: String?,
        extras: Any?,
    ): Any? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, off the caller's thread; the result is the duration.
        MediaPlayerPrepare(holder, sourceType, headers, context, url).prepare()
    }

    /**
     * Frees the player held for this loader.
     */
    fun release() = holder.release()
}
