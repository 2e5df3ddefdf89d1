package app.media

/** One way of loading a request; MediaSourceResolver tries them in order. */
interface MediaSource {
    /**
     * Suspends until the source is ready; a failure ends the load by throwing.
     */
    suspend fun load(request: MediaRequest): LoadedMedia
}
