package streams

import kotlinx.coroutines.flow.FlowCollector
import sinks.FlowTarget

/** Hands each collected value on to the target, in order; kind 2 is the plain forwarding that WaitContinuation asks for. */
class ForwardingCollector(private val target: FlowTarget, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Suspends until the target has taken the value, which keeps the order.
        target.emit(value)
    }
}
