package unnamed;

/**
 * The click target of a category chip: the callback to tell and the chip's position
 * (ViewClickHandler kind 16 scrolls the category list to it).
 */
public final class GradientHolder {
    public final CategoryCallback callback;
    public final int position;

    public GradientHolder(CategoryCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
}
