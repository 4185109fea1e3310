/*
 * Converts a model into LoadData for a requested width and height; canHandle reports whether a
 * model is accepted.
 */
package unnamed;

public interface BitmapTransformer {
    boolean canHandle(Object model);

    LoadData transform(Object model, int width, int height, Options options);
}
