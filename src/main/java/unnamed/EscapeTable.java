/*
 * Each reader method passes its call to one lenient Gson JsonReader and turns an IOException into
 * a ValueParseException that carries the reader's path. The escape table is filled once in the
 * static block and does not use the reader.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * JSON reader of the animation value parsers (a Gson JsonReader whose read errors come out as
 * ValueParseException), and the table of JSON string escapes (REPLACEMENT_CHARS: for each
 * character below 128, its escaped form, or null when it is written as is).
 */
public final class EscapeTable {

    public static final String[] REPLACEMENT_CHARS = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", i);
        }
        // Quote and backslash lie above 31, so they are added on their own.
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
    }

    private final JsonReader reader;

    public EscapeTable(Reader in) {
        this.reader = new JsonReader(in);
        // Lenient mode lets the parsers read input that strict JSON rejects, such as NaN or
        // unquoted strings.
        this.reader.setLenient(true);
    }

    public JsonToken peek() throws ValueParseException {
        try {
            return reader.peek();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void beginArray() throws ValueParseException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void endArray() throws ValueParseException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public boolean hasNext() throws ValueParseException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public double nextDouble() throws ValueParseException {
        try {
            return reader.nextDouble();
        } catch (IOException | NumberFormatException | IllegalStateException e) {
            throw failure(e);
        }
    }

    public void skipValue() throws ValueParseException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    private ValueParseException failure(Exception cause) {
        // The path, such as $[2][0], points at the value where reading stopped.
        ValueParseException e = new ValueParseException(cause.getMessage() + " at " + reader.getPath());
        e.initCause(cause);
        return e;
    }
}
