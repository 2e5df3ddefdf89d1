package refs;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

// A phantom reference with the action that cleans up after its referent.
public class TrackedReference extends PhantomReference<Object> {
    public final Runnable cleanup;

    public TrackedReference(Object referent, ReferenceQueue<Object> queue, Runnable cleanup) {
        // Being phantom, get() always returns null, so cleanup must work without the referent.
        super(referent, queue);
        this.cleanup = cleanup;
    }
}
