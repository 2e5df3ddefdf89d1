package streams

import kotlinx.coroutines.flow.Flow

/** The flows that WaitContinuation forwards are kotlinx.coroutines flows. */
typealias ValueFlow = Flow<Any?>
