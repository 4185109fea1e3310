package unnamed;

import java.io.IOException;

/**
 * Data that can be read again from its start: rewind returns it reset, cleanup frees it once
 * reading is over.
 */
public interface RewindableResource {
    Object rewind() throws IOException;

    void cleanup();
}
