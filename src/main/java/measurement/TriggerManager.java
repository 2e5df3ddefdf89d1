/*
 * Component with an upload scheduler field that is null until assigned.
 */
package measurement;

public final class TriggerManager extends Component {
    public UploadScheduler scheduler;

    TriggerManager(AppMeasurementContext host) {
        super(host);
    }
}
