package measurement;

/** Kind 1 (the only one): an upload component. */
public final class TimerTask extends Component {
    public TimerTask(UploadController controller, int kind) {
        // kind is ignored; construction registers with the controller.
        super(controller);
    }
}
