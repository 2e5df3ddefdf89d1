package playback

/** The platform player reported an error (what, extra) for a source that it had accepted. */
class PlaybackFailure(val what: Int, val extra: Int) : Exception("MediaPlayer error $what, $extra")
