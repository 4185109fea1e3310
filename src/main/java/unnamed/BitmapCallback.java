package unnamed;

/**
 * Marks ActionHandler as a receiver of picked or produced images. No call goes through this
 * type; ActionHandler's callbacks come from its other interfaces.
 */
public interface BitmapCallback {
}
