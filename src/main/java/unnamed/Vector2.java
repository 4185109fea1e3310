/*
 * Mutable pair of floats with value equality and a hash consistent with it.
 */
package unnamed;

public final class Vector2 {
    /**
     * The fields are public and mutable, so changing one after the vector is used as a hash key
     * makes later lookups miss.
     */
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Vector2)) {
            return false;
        } else {
            Vector2 vector = (Vector2) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with the floatToIntBits hash.
            if (Float.compare(this.x, vector.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, vector.y) == 0;
            }
        }
    }

    public final int hashCode() {
        // Combines the raw bit patterns as x * 31 + y, with int overflow wrapping silently.
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    public final String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ")";
    }
}
