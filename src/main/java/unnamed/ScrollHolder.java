package unnamed;

/**
 * Whether scrolling is currently allowed.
 */
public final class ScrollHolder {
    public boolean enabled = true;
}
