package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * A built "custom tab" intent (what CustomTabsBuilder.build returns): b_2 is the intent, which the
 * caller may point at a package, and z opens a page with it.
 */
public final class Vk {
    public final Object b_2;
    public final Bundle startAnimationBundle;

    public Vk(Intent intent, Bundle startAnimationBundle) {
        this.b_2 = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Opens the uri. */
    public void z(Context context, Uri uri) {
        Intent intent = (Intent) b_2;
        intent.setData(uri);
        context.startActivity(intent, startAnimationBundle);
    }
}
