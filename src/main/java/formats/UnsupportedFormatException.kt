package formats

/** A source that can't play the requested type, so the resolver goes on to the next one. */
class UnsupportedFormatException : Exception()
