/*
 * Component with a background flag, false at start, and its own bundle tracker.
 */
package measurement;

public final class MeasurementService extends Component {
    public boolean inBackground;
    public final BundleTracker tracker = new BundleTracker();

    MeasurementService(AppMeasurementContext host) {
        super(host);
    }
}
