package unnamed;

/**
 * Marks a media decoder (see AbstractDecoder); it asks for nothing.
 */
public interface MediaDecoder {
}
