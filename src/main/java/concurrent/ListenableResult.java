package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// A settable future: j sets the result, k the failure.
public final class ListenableResult extends CompletableFuture<Object> {
    public void j(Object value) { complete(value); }

    public void k(Throwable failure) { completeExceptionally(failure); }

    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
