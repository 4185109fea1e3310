/*
 * Byte-range helpers: rangeEquals compares two array slices byte by byte, and checkOffsetAndCount
 * validates an offset and length against a size.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ByteArrayUtil {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static boolean rangeEquals(final byte[] segmentBytes, final int segmentPos,
                                      final byte[] bytesB,
                                      final int start, final int byteCount) {
        // There are no bounds checks: a byteCount of 0 returns true, and a slice running past
        // either array raises ArrayIndexOutOfBoundsException.
        for (int i = 0; i < byteCount; i++) {
            if (segmentBytes[i + segmentPos] != bytesB[i + start]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(final long size, final long offset, final long byteCount) {
        // The OR is negative if either value is, and subtracting avoids overflow, e.g. size 10,
        // offset 4, byteCount 7 gives 6 < 7 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                "size="
                    + size
                    + " offset="
                    + offset
                    + " byteCount="
                    + byteCount);
        }
    }
}
