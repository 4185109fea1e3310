/*
 * Forwards a fragment and string to the parent; the four-argument constructor passes null instead
 * of the string whenever i & 2 is nonzero.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentBoundBase extends FragmentPropertyBase {
    public FragmentBoundBase(Fragment fragment, String str) {
        super(fragment, str);
    }

    public FragmentBoundBase(Fragment fragment, String str, int i, DefaultMarker defaultMarker) {
        this(fragment, (i & 2) != 0 ? null : str);
    }
}
