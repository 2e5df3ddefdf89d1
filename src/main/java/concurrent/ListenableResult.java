package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// A settable future: set gives the result, setException the failure.
public final class ListenableResult extends CompletableFuture<Object> {
    /**
     * Only the first set or setException counts; later calls are ignored.
     */
    public void set(Object value) { complete(value); }

    public void setException(Throwable failure) { completeExceptionally(failure); }

    public void addListener(Runnable listener, Executor executor) {
        // The listener runs on executor after completion, whether the result succeeded or failed.
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
