package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Background read of a JSON asset for the colour pickers (kind 2): the editor runs it on a
 * single-thread executor for "obColorPickerGradientColors.json" and "colors.json". The text is
 * handed to the callback on the main thread; a failed read is kept in result and reported
 * through TaskRunnable (kind 0).
 */
public final class PurchaseRunnable implements Runnable {

    public final Context context;
    public final String fileName;
    public final StringConsumer callback;
    public final int kind;
    /** The text read, or the exception that stopped the read. */
    public Object result;

    public PurchaseRunnable(Context context, String fileName, StringConsumer callback, int kind) {
        this.context = context;
        this.fileName = fileName;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            final String json = FileUtils3.readAssetFile(context, fileName);
            result = json;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.setData(json);
                }
            });
        } catch (Exception e) {
            result = e;
            mainHandler.post(new TaskRunnable(this, e));
        }
    }
}
