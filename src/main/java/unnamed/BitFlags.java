/*
 * Builds int flag sets by OR-ing their parts and reads fixed bit groups back with masks. withFlags
 * always adds 128, so withDefaultFlags(5) gives 133, from which getLowMask returns 5 and getFlag80
 * returns 128.
 */
package unnamed;

public abstract class BitFlags {
    public static int withFlags(int dragFlags, int swipeFlags, int flags) {
        return combineFlags(dragFlags, swipeFlags, flags, 0, 128);
    }

    public static int combineFlags(int dragFlags, int swipeFlags, int flags, int flags2, int flags3) {
        return dragFlags | swipeFlags | flags | flags2 | flags3;
    }

    public static int withDefaultFlags(int dragFlags) {
        return BitFlags.withFlags(dragFlags, 0, 0);
    }

    /**
     * Mask 24 keeps bits 3 and 4, e.g. 30 gives 24.
     */
    public static int getDirectionMask(int flags) {
        return flags & 24;
    }

    public static int getFlag80(int flags) {
        return flags & 128;
    }

    /**
     * Mask 7 keeps bits 0 to 2.
     */
    public static int getLowMask(int flags) {
        return flags & 7;
    }

    public static int getFlag40(int flags) {
        return flags & 64;
    }

    public static int getFlag20(int flags) {
        return flags & 32;
    }
}
