package playback

/** An error that reaches a player's error callback once loading is over. */
class PlaybackError(val cause: Throwable, val code: Int)
