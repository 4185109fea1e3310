package unnamed;

/**
 * Converts one character to another. BASE_CONVERTERS is the base set the base presets of
 * CharacterTypePresets are built with; it holds no converter, so characters pass unchanged.
 */
public interface CharacterConverter {
    CharacterConverter[] BASE_CONVERTERS = new CharacterConverter[0];

    char convert(char c);
}
