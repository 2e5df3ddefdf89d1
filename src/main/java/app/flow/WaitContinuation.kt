/*
 * Collects the flow into the target through a ForwardingCollector wrapping that target.
 */
package app.flow

import sinks.FlowTarget
import streams.ForwardingCollector
import streams.ValueFlow

class WaitContinuation(
    val flow: ValueFlow,
    val target: FlowTarget,
) {

    suspend fun run() {
        val collector = ForwardingCollector(target, 2)
        flow.collect(collector)
    }
}
