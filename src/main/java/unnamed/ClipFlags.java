/*
 * Holds four integer bounds and a bit mask of allowed comparison outcomes, and isInside checks
 * every comparison the mask enables.
 */
package unnamed;

public final class ClipFlags {
    public int flags;
    public int left;
    public int top;
    public int right;
    public int bottom;

    // Each 3-bit group accepts greater (1), equal (2) or less (4) for one pair of bounds
    public final boolean isInside() {
        int flags = this.flags;
        // Bits 0–2 compare right with left, and an all-zero group switches its test off. Example:
        // flags 1, right 5, left 3 gives outcome 1, and 1 & 1 is non-zero, so this test passes.
        if ((flags & 7) != 0 && (flags & (this.right > this.left ? 1 : (this.right == this.left ? 2 : 4))) == 0) {
            return false;
        } else if ((flags & 112) != 0 && (flags & (this.right > this.top ? 1 : (this.right == this.top ? 2 : 4)) << 4) == 0) {
            return false;
        } else if ((flags & 1792) != 0 && (flags & (this.bottom > this.left ? 1 : (this.bottom == this.left ? 2 : 4)) << 8) == 0) {
            return false;
        } else {
            // Bits 12–14 compare bottom with top; true is returned only when every enabled group
            // has passed.
            return (flags & 28672) == 0 || (flags & (this.bottom > this.top ? 1 : (this.bottom == this.top ? 2 : 4)) << 12) != 0;
        }
    }
}
