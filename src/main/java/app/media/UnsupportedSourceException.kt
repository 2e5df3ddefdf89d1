package app.media

/** No source could load the request; the cause is the playback failure of a right source, or null. */
class UnsupportedSourceException(cause: Throwable?) : Exception(cause)
