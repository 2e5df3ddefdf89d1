/*
 * Takes a controller at construction but keeps no state and has no behaviour.
 */
package measurement;

public final class UploadListener {
    public UploadListener(UploadController controller) {
    }
}
