package unnamed;

import java.io.IOException;

/**
 * Reads an image header byte by byte: unsigned bytes, big-endian 16-bit values, runs of bytes and
 * skips.
 */
public interface ByteStreamReader {
    short getUInt8() throws IOException;

    int getUInt16() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
