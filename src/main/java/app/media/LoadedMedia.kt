package app.media

/** A loaded source: its player (a PlayerHolder or a StreamLoader) and its duration in ms. */
class LoadedMedia(val player: Any, val duration: Long)
