package unnamed;

/**
 * Told which category chip was tapped (ViewClickHandler kind 16 through GradientHolder); target is
 * the CategoryFragment whose list then scrolls to it (PostRunnable kind 10).
 */
public final class CategoryCallback {
    public final Object target;

    public CategoryCallback(Object target) {
        this.target = target;
    }
}
