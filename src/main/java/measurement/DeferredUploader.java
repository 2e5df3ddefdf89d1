/*
 * Upload component that only registers itself with its controller.
 */
package measurement;

public final class DeferredUploader extends Component {
    public DeferredUploader(UploadController controller) {
        super(controller);
    }
}
