/*
 * Pairs a view with a map of values keyed by string. Two instances are equal when they hold the
 * very same view object and equal maps, and the hash code is built from the same two parts, so
 * instances work as keys in hashed collections.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public View view;

    public final HashMap values = new HashMap<>();

    public final ArrayList c = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * Two TransitionValues objects are equal if they are for the same view and contain the same
     * data in their values maps.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) other;
        if (view != that.view) {
            return false;
        }
        if (!values.equals(that.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the view and map hashes with the usual multiplier of 31, matching equals; it
        // needs a non-null view.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder tempBuilder = CommonUtils.newBuilderStrings("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(view).append("\n");
        String transValues = StringUtils.concat(tempBuilder.toString(), "    values:");
        // One indented key and value line is added per map entry, in the HashMap's iteration
        // order, which is not sorted.
        for (String key : (Set<String>) values.keySet()) {
            transValues += "    " + key + ": " + values.get(key) + "\n";
        }
        return transValues;
    }
}
