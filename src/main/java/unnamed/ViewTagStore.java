package unnamed;

import java.util.WeakHashMap;

/**
 * The per-view maps the view code reads before touching a view's animator, tags or insets (the
 * places ViewCompat keeps them); views are held weakly.
 */
public final class ViewTagStore {
    public static final WeakHashMap animatorMap = new WeakHashMap();
    public static final WeakHashMap views = new WeakHashMap();
    public static final WeakHashMap tags = new WeakHashMap();
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewTagStore() {
    }
}
