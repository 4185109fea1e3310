package unnamed;

import android.graphics.PointF;
import com.google.gson.stream.JsonToken;

/**
 * Reads numbers and points from an animation's JSON for the value parsers.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The next number; when the value is an array, its first number (the rest of the array is
     * skipped).
     */
    public static float readDouble(EscapeTable reader) throws ValueParseException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }

    /**
     * A point written as [x, y] (extra values skipped) or as bare numbers x, y, with both
     * coordinates multiplied by scale.
     */
    public static PointF readPoint(EscapeTable reader, float scale) throws ValueParseException {
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }
}
