package app.media

import kotlin.coroutines.cancellation.CancellationException
import playback.PlaybackFailure

object MediaSourceResolver {

    val hlsSource = StreamSource(StreamFormat.HLS)

    val sources = listOf(
        StreamSource(StreamFormat.Default),
        hlsSource,
        StreamSource(StreamFormat.DASH),
        StreamSource(StreamFormat.SmoothStreaming),
        ProgressiveSource(),
    )

    // Tries each source in order; any failure other than a playback failure or a cancellation moves
    // on to the next one
    @Throws(UnsupportedSourceException::class)
    tailrec suspend fun resolve(
        sources: ArrayList<MediaSource>,
        request: MediaRequest,
    ): LoadedMedia {
        // Reached only once every source has failed with a non-playback error, or when the list
        // starts empty.
        if (sources.isEmpty()) {
            throw UnsupportedSourceException(null)
        }
        return try {
            val source = sources.first()
            source.load(request)
        } catch (e: PlaybackFailure) {
            // A playback failure stops the search: that source was right but could not play.
            throw UnsupportedSourceException(e)
        } catch (e: CancellationException) {
            // The caller was cancelled: the search stops, and no further source is loaded.
            throw e
        } catch (ignored: Throwable) {
            // A copy is shortened, so the caller's list is never changed.
            val remaining = ArrayList(sources)
            remaining.removeAt(0)
            resolve(remaining, request)
        }
    }
}
