/*
 * Holds a styleable attribute array for RecyclerView and the index of each attribute inside it.
 * Each index constant must match its position in the array, e.g. RecyclerView_layoutManager is 8,
 * the ninth entry.
 */
package unnamed;

public abstract class RecyclerViewStyleable {
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    /**
     * The order of this array fixes the index constants above; reordering entries without updating
     * them makes attribute lookups read the wrong value.
     */
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969302, 2130969734, 2130969894, 2130969918};
}
