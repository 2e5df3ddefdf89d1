/*
 * Upload component that only registers itself with its controller.
 */
package measurement;

public final class ChannelTask extends Component {
    public ChannelTask(UploadController controller) {
        super(controller);
    }
}
