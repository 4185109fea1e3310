package unnamed;

import java.io.IOException;

/**
 * Thrown when animation JSON cannot be read as the value expected.
 */
public class ValueParseException extends IOException {
    public ValueParseException(String message) {
        super(message);
    }
}
