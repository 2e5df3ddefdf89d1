package webview;

// Receives the result of a web view request.
public interface ResultCallback {
    /**
     * The timeout delivers "Web view timed out." with code 4.
     */
    void deliver(ErrorResult result);
}
