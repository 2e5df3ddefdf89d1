/*
 * A component built from a controller takes the controller's context as host and raises its
 * componentCount. initialize() then raises initializedCount, so such a component is counted once
 * at creation and once at initialization.
 */
package measurement;

/** Base of the measurement components: host, worker-thread and initialization checks. */
public class Component {
    public final AppMeasurementContext host;
    UploadController controller;
    boolean initialized;

    Component(AppMeasurementContext host) {
        this.host = host;
    }

    Component(UploadController controller) {
        this.host = controller.context;
        this.controller = controller;
        controller.componentCount++;
    }

    /**
     * The dispatcher's thread is set only when its executor starts a thread, so every call throws
     * until a task has been posted.
     */
    public void checkThread() {
        if(Thread.currentThread() != host.dispatcher.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if(!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * The flag can only become true, but a second call raises initializedCount again.
     */
    public void initialize() {
        initialized = true;
        if(controller != null) {
            controller.initializedCount++;
        }
    }
}
