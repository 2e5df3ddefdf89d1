package sinks

import kotlinx.coroutines.flow.FlowCollector

/** The receiver of forwarded values is a kotlinx.coroutines collector. */
typealias FlowTarget = FlowCollector<Any?>
