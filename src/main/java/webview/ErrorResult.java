package webview;

// An error a web view request ends with.
public record ErrorResult(String message, int code) {
    /**
     * Returns this same instance; a record is immutable, so there is nothing to copy.
     */
    public ErrorResult build() {
        return this;
    }
}
