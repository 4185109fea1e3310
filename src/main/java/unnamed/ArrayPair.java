/*
 * Bundles a float array and an int array; the references are stored as given, not copied.
 */
package unnamed;

public final class ArrayPair {
    public final float[] floats;
    public final int[] ints;

    public ArrayPair(float[] floats, int[] ints) {
        this.floats = floats;
        this.ints = ints;
    }
}
