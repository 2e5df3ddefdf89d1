/*
 * Loads media through the platform MediaPlayer: the request's load, update and error callbacks are
 * forwarded into a PlayerHolder, the player is prepared on the IO dispatcher, and the holder is
 * returned with the duration.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressiveSource : MediaSource {

    override suspend fun load(request: MediaRequest): LoadedMedia {
        val holder = PlayerHolder(
            onLoad = { event, value -> request.onLoad(event, value) },
            onUpdate = { event, value -> request.onUpdate(event, value) },
            onError = { event, value -> request.onError(event, value) },
        )
        try {
            val duration = withContext(Dispatchers.IO) {
                MediaPlayerPrepare(
                    holder,
                    request.sourceType,
                    request.headers,
                    request.context,
                    request.url
                ).prepare()
            } as Long
            return LoadedMedia(holder, duration)
        } catch (throwable: Throwable) {
            // Any failure, including a non-Long prepare result failing the cast, releases the
            // holder before the same throwable is rethrown.
            holder.release()
            throw throwable
        }
    }
}
