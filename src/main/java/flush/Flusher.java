/*
 * Collects text in buffer and sends it to the writer on flush.
 */
package flush;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

// Buffers text and writes it to its destination on flush().
public class Flusher {
    public final StringBuilder buffer = new StringBuilder();
    public final Writer out;

    public Flusher(Writer out) {
        this.out = out;
    }

    public void flush() {
        try {
            out.write(buffer.toString());
            out.flush();
            // Clearing comes last, so the text stays buffered if the write or flush throws; the
            // IOException is rethrown unchecked.
            buffer.setLength(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
