package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Static forwarders that feed one value into a Guava Hasher and return the same hasher as a
 * PrimitiveSink, so calls can be chained. The order of the calls determines the hash.
 */
public abstract class HasherSinks {
    public static PrimitiveSink putBoolean(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    public static PrimitiveSink putByte(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    public static PrimitiveSink putByteBuffer(Hasher hasher, ByteBuffer input) {
        // Consumes the buffer's remaining bytes; its position ends at its limit.
        return hasher.putBytes(input);
    }

    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    public static PrimitiveSink putBytesRange(Hasher hasher, byte[] bytes, int off, int len) {
        // Feeds bytes off through off+len-1; a range outside the array throws
        // IndexOutOfBoundsException.
        return hasher.putBytes(bytes, off, len);
    }

    public static PrimitiveSink putChar(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink putInt(Hasher hasher, int integer) {
        return hasher.putInt(integer);
    }

    public static PrimitiveSink putLong(Hasher hasher, long l) {
        return hasher.putLong(l);
    }

    public static PrimitiveSink putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        // Encodes the characters with the given charset before hashing, so the same text under two
        // charsets can hash differently.
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        // Hashes the UTF-16 chars directly, with no charset step.
        return hasher.putUnencodedChars(charSequence);
    }
}
