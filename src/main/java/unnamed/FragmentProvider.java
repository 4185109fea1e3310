/*
 * Serializable factory that builds a BaseAudioFragment from a Bundle and supplies a tag, plus two
 * string key constants.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public interface FragmentProvider extends Serializable {
    String EXTRA_FRAGMENT_PROVIDER = "com.talrono.extra.ObFragmentProvider";
    String EXTRA_BUNDLE = "com.talrono.extra.Bundle";

    BaseAudioFragment createFragment(Bundle bundle);

    String getTag();
}
