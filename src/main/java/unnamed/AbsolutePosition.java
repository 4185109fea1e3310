/*
 * Immutable pair of float coordinates that serves as the fixed kind of FileUtils3 position.
 * Equality and hashing both work on the exact float bits, so equal instances always hash alike.
 */
package unnamed;

public final class AbsolutePosition extends FileUtils3 {
    public final float positionX;
    public final float positionY;

    public AbsolutePosition(float positionX, float positionY) {

        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbsolutePosition)) {
            return false;
        } else {

            AbsolutePosition other1 = (AbsolutePosition) other;
            // Float.compare is used rather than ==, so NaN equals itself while 0.0 and -0.0 stay
            // apart, which matches floatToIntBits in hashCode.
            if (Float.compare(this.positionX, other1.positionX) != 0) {
                return false;
            } else if (Float.compare(this.positionY, other1.positionY) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.positionX) * 31 + Float.floatToIntBits(this.positionY);
    }

    @Override
    public String toString() {
        return "Absolute(x=" + this.positionX + ", y=" + this.positionY + ')';
    }

}
