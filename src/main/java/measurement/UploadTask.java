/*
 * Upload component whose stamp reads and writes last_upload in the host's "measurement"
 * preferences.
 */
package measurement;

public final class UploadTask extends Component {
    public final LastUploadStamp lastUpload;

    public UploadTask(UploadController controller) {
        super(controller);
        lastUpload = new LastUploadStamp(host.prefs);
    }
}
