/*
 * UploadScheduler passes this to TaskRunner; it holds only its controller.
 */
package measurement;

public final class UploadBootstrap {
    public final UploadController controller;

    public UploadBootstrap(UploadController controller) {
        this.controller = controller;
    }
}
