/*
 * Value wrapper around a possibly null DisplayCutout. Its equality, hash and string form all come
 * from the wrapped cutout.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {

    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The check compares exact classes, so only another DisplayCutoutCompat can be equal.
        if (object != null && DisplayCutoutCompat.class == object.getClass()) {
            // Objects.equals treats two null cutouts as equal.
            return Objects.equals(this.cutout, ((DisplayCutoutCompat) object).cutout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        DisplayCutout displayCutout = this.cutout;
        // A null cutout hashes to 0, which keeps hashCode consistent with equals when both cutouts
        // are null.
        if (displayCutout == null) {
            return 0;
        }
        return displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
