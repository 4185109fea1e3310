/*
 * Immutable holder whose toString returns the wrapped string itself.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps a string value; equality and hash code follow the wrapped string.
 */
public final class TextValue {

    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TextValue) {
            TextValue tag = (TextValue) obj;
            return java.util.Objects.equals(value, tag.value);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // equals tolerates a null value through Objects.equals, but this calls the string
        // directly, so an instance with a null value must not be hashed.
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }



}
