/*
 * Measurement component with a background flag, false at start, and its own MeasurementService on
 * the same host.
 */
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppLifecycleTracker extends Component {
    public final AtomicBoolean backgroundState = new AtomicBoolean();
    public final MeasurementService service;

    AppLifecycleTracker(AppMeasurementContext host) {
        super(host);
        service = new MeasurementService(host);
    }
}
