/*
 * Builds an object from a Context and lists what it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ServiceComponent {
    Object create(Context context);

    List dependencies();
}
