/*
 * Supplies a Bundle on save in one of two modes set by the constructor: an empty bundle for an
 * activity, or the recorded class names under "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateBundleProvider implements BundleStateProvider {
    public final int kind;
    public final Object owner;

    public SavedStateBundleProvider(BaseActivity baseActivity) {
        this.kind = 0;
        this.owner = baseActivity;
    }

    public SavedStateBundleProvider(StateRegistry registry) {
        this.kind = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNull(registry, "registry");
        this.owner = new LinkedHashSet();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override // unnamed.BundleStateProvider
    public final Bundle saveState() {
        Bundle bundle;
        switch (this.kind) {
            case 0:
                // The getClass() call on the next line throws if the delegate is null; the bundle
                // stays empty.
                bundle = new Bundle();
                ((BaseActivity) this.owner).getDelegate().getClass();
                return bundle;
            default:
                bundle = new Bundle();
                // The LinkedHashSet keeps insertion order without duplicates. It is copied because
                // a Bundle stores an ArrayList.
                bundle.putStringArrayList("classes_to_restore", new ArrayList((LinkedHashSet) this.owner));
                return bundle;
        }
    }
}
