package unnamed;

/**
 * Received content (what ContentBuilder builds), held through the platform wrapper that reads it.
 */
public final class ContentInfoHolder {
    public final MultiHandler compat;

    public ContentInfoHolder(MultiHandler compat) {
        this.compat = compat;
    }
}
