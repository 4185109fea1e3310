/*
 * Holds a ComponentName for WorkManager's SystemJobService, built from the application context,
 * and registers a logger tag when the class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final int defaultId = 0;
    public final ComponentName componentName;

    static {
        Logger2.createTag("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context) {
        // Using the application context keeps the component from holding the caller's context.
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
