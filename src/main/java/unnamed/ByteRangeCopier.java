package unnamed;

/**
 * Copies length bytes of source starting at offset into a new array.
 */
public interface ByteRangeCopier {

    byte[] copyBytes(byte[] source, int offset, int length);
}
