/*
 * Background task whose behavior is fixed by type at construction. Type 0 runs
 * ProcessingUtils.process and lets its exceptions reach the caller. Type 1 runs the same call but
 * turns any Throwable into ProcessResult(-3). Any other type loads an image with ImageUtils.load.
 * The settings field holds an ExportSettings for the processing types and a WeakReference for
 * loading, so type and constructor must match.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int type;
    public final Context context;
    public final int index;
    public final String key;
    /**
     * call casts this by type, so an ExportSettings with a loading type, or a WeakReference with a
     * processing type, throws ClassCastException.
     */
    public final Object settings;

    public TaskCallable(String key, Context context, ExportSettings exportSettings, int index, int type) {
        this.type = type;
        this.key = key;
        this.context = context;
        this.settings = exportSettings;
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return ProcessingUtils.process(this.key, this.context, (ExportSettings) this.settings, this.index);
            case 1:
                ProcessResult processResult;
                try {
                    processResult = ProcessingUtils.process(this.key, this.context, (ExportSettings) this.settings, this.index);
                } catch (Throwable unused) {
                    // Catching Throwable also absorbs Errors, so call returns the -3 result
                    // instead of throwing.
                    processResult = new ProcessResult(-3);
                }
                return processResult;
            default:
                // Prefer the weakly held context, fall back to the one passed in
                Context context = (Context) ((WeakReference) this.settings).get();
                if (context == null) {
                    context = this.context;
                }
                return ImageUtils.load(context, this.index, this.key);
        }
    }

    public TaskCallable(WeakReference weakReference, Context context, int index, String key) {
        // Always makes an image-load task; the other constructor serves the processing types.
        this.type = 2;
        this.settings = weakReference;
        this.context = context;
        this.index = index;
        this.key = key;
    }
}
