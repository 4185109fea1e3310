package unnamed;

/**
 * Reads one animation property value from the JSON reader, scaling lengths by scale.
 */
public interface ValueParser {
    Object parseValue(EscapeTable reader, float scale) throws ValueParseException;
}
