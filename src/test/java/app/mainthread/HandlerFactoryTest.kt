/*
 * Checks that HandlerFactory's main handler marks the messages it sends as asynchronous, and that
 * its main dispatcher runs coroutines on the main looper. It also checks that WaitContinuation
 * hands every value of a flow, nulls included, to a collector in order.
 */
package app.mainthread

import android.os.Looper
import android.os.Message
import app.flow.WaitContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {

    @Test
    fun mainHandlerPostsAsyncMessagesAndDispatcherRunsOnIt() {
        val ran = mutableListOf<String>()
        val handler = HandlerFactory.createMainHandler(Looper.getMainLooper())
        // The callback records the name of the looper thread it runs on, which proves the handler
        // delivers on the main thread.
        val message = Message.obtain(handler) { ran += Looper.myLooper()!!.thread.name }
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
        CoroutineScope(HandlerFactory.mainDispatcher!!).launch { ran += "dispatched" }
        // The message and the coroutine run only once the main looper is idled, and they run in
        // the order they were posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread.name, "dispatched"), ran)
    }

    @Test
    fun waitContinuationForwardsEveryValueInOrder() {
        val received = mutableListOf<Any?>()
        runBlocking { WaitContinuation(flowOf(1, null, "three"), FlowCollector { received += it }).run() }
        assertEquals(listOf(1, null, "three"), received)
    }
}
