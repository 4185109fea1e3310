/*
 * Holds a mutable x, y pair of floats, with a static slot for one shared instance.
 */
package unnamed;

public final class FloatPoint {
    public static FloatPoint sharedInstance = null;
    public float x;
    public float y;

    public FloatPoint() {}

}
