package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Creates a fragment from the given bundle arguments.
 */
public interface FragmentProvider2 extends Serializable {

    /**
     * Keys for passing a provider and its arguments as extras; providers are Serializable so they
     * can be stored in a Bundle.
     */
    String EXTRA_FRAGMENT_PROVIDER="com.talrono.extra.FragmentProvider";
    String EXTRA_BUNDLE="com.talrono.extra.Bundle";

    String getTag();
    BaseProgressFragment createFragment(Bundle extras);
}
