package unnamed;

/**
 * Marks an object that makes resource loaders for the image pipeline.
 */
public interface ResourceFactory {
}
