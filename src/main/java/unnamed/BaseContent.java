package unnamed;

/**
 * Marks a piece of content a holder can carry (see ContentHolder); it asks for nothing.
 */
public interface BaseContent {
}
