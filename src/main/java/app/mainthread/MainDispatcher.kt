package app.mainthread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that runs each block through the given Handler. */
class MainDispatcher(private val handler: Handler) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Posts every block, even on the Handler's own thread, so nothing runs inline.
        handler.post(block)
    }
}
