/*
 * Loads streams through a StreamLoader after checking that the format suits the source type, and
 * returns the loader with the duration it reports.
 */
package app.media

import formats.UnsupportedFormatException

class StreamSource(val format: StreamFormat) : MediaSource {

    @Throws(UnsupportedFormatException::class)
    override suspend fun load(request: MediaRequest): LoadedMedia {
        val sourceType = request.sourceType
        val isLiveStream = sourceType == "liveStream"
        // Outside liveStream, the HLS, DASH and SmoothStreaming formats are refused, so only
        // Default loads; for example, sourceType "network" with HLS throws.
        if (!isLiveStream && !"liveStream".equals(sourceType)) {
            if (format == StreamFormat.HLS ||
                format == StreamFormat.DASH ||
                format == StreamFormat.SmoothStreaming
            ) {
                throw UnsupportedFormatException()
            }
        }
        val loader = StreamLoader(
            { event, value -> request.onLoad(event, value) },
            { event, value -> request.onUpdate(event, value) },
            { event, value -> request.onError(event, value) },
            format
        )
        // Any Number result is widened, so an Int 5000 becomes 5000L; on failure the loader is
        // released before rethrowing.
        val duration = try {
            (loader.load(
                request.context,
                request.dataSource,
                request.url,
                sourceType,
                request.headers,
                request.cacheKey,
                request.extras
            ) as Number).toLong()
        } catch (throwable: Throwable) {
            loader.release()
            throw throwable
        }
        return LoadedMedia(loader, duration)
    }
}
