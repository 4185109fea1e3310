package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Cast checks left behind where fragment lifecycle dispatch was merged into ActionHandler2: each
 * registered element must be a fragment lifecycle callback.
 */
public final class CastChecks {

    private CastChecks() {
    }

    /**
     * Fails with a ClassCastException when the element is not a lifecycle callback.
     */
    public static FragmentManager.FragmentLifecycleCallbacks checkCast(Object element) {
        return (FragmentManager.FragmentLifecycleCallbacks) element;
    }
}
