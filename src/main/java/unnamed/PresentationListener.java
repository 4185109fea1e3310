package unnamed;

/**
 * Marks the editor screen as the listener of its tool panels (fonts, colours, export requests).
 */
public interface PresentationListener {
}
