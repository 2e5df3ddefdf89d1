package app.media

import android.content.Context

/** What a caller asks to load, with the callbacks that get the player's events (event name, value). */
class MediaRequest(
    val context: Context,
    val url: String,
    val sourceType: String,
    val headers: Map<*, *>? = null,
    val dataSource: Any? = null,
    val cacheKey: String? = null,
    val extras: Any? = null,
    val onLoad: PlayerCallback = { _, _ -> },
    val onUpdate: PlayerCallback = { _, _ -> },
    val onError: PlayerCallback = { _, _ -> },
)
