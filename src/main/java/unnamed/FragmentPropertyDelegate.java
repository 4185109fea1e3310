/*
 * Base property delegate that passes a fragment and a string to FragmentPropertyBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentPropertyDelegate extends FragmentPropertyBase {
    public FragmentPropertyDelegate(Fragment fragment, String str) {
        super(fragment, str);
    }

    /**
     * If bit 2 of i2 is set, str is replaced by null. For example, i2 = 2 passes null, while i2 =
     * 1 keeps str.
     */
    public FragmentPropertyDelegate(Fragment fragment, String str, int i2, DefaultMarker defaultMarker) {
        this(fragment, (i2 & 2) != 0 ? null : str);
    }
}
