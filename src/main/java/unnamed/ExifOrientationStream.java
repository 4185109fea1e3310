/*
 * Wraps an input stream so readers see its first two bytes, then the fixed EXIF_HEADER bytes, then
 * one orientation byte, then the rest of the wrapped stream. position counts the bytes handed out
 * and decides which source the next byte comes from. Because those bytes are synthesized, mark and
 * reset are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts an EXIF APP1 segment carrying the given orientation right after the first two bytes of the stream.
 */
public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int ORIENTATION_INDEX;
    public final byte orientation;
    public int position;

    static {
        // Header bytes occupy positions 2 to 30 and the orientation byte sits at 31: the header's
        // 29 bytes plus the two leading stream bytes.
        ORIENTATION_INDEX = EXIF_HEADER.length + 2;
    }

    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // Accepts -1 through 8; anything else fails at construction.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(CommonUtils.concatIntString(orientation, "Cannot add invalid orientation: "));
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int orientationIndex;
        int current = this.position;
        int result;
        if (current >= 2 && current <= (orientationIndex = ORIENTATION_INDEX)) {
            if (current == orientationIndex) {
                result = this.orientation;
            } else {
                result = EXIF_HEADER[current - 2] & 255;
            }
        } else {
            result = super.read();
        }
        if (result != -1) {
            ++this.position;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int current = this.position;
        int orientationIndex = ORIENTATION_INDEX;
        if (current > orientationIndex) {
            count = super.read(buffer, offset, count);
        } else if (current == orientationIndex) {
            // The orientation byte is always returned alone, in a call of its own.
            buffer[offset] = this.orientation;
            count = 1;
        } else if (current < 2) {
            // Reads at most the bytes left before position 2, so a bulk read never crosses into
            // the inserted header; callers must loop.
            count = super.read(buffer, offset, 2 - current);
        } else {
            // Copies no further than the orientation slot, e.g. at position 20 with count 50 only
            // 11 header bytes are returned.
            count = Math.min(orientationIndex - current, count);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, count);
        }
        if (count > 0) {
            this.position += count;
        }
        return count;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long count) throws IOException {
        count = super.skip(count);
        if (count > 0L) {
            // Only bytes the wrapped stream actually skipped are added to position.
            this.position = (int) ((long) this.position + count);
        }
        return count;
    }
}
