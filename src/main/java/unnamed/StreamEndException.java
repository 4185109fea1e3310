package unnamed;

import java.io.IOException;

/**
 * Thrown when a header read runs past the end of the stream.
 */
public final class StreamEndException extends IOException {
    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
