// Stands in for the start-up task of the maker's audio picker library (com.talrono audiopicker),
// which is not available.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Background start-up work of the audio picker, chosen by kind; it runs on the executor it is
 * given and shuts that executor down when done.
 * 6: makes the picker's folder for downloaded music and sounds in the app's files.
 */
public final class AudioLoadTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Context context;
    public final Executor executor;

    public AudioLoadTask(Object target, int kind, Context context, Executor executor) {
        this.target = target;
        this.kind = kind;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 6:
                    StockAudioManager manager = (StockAudioManager) target;
                    if (manager.context == null) {
                        manager.context = context;
                    }
                    new File(context.getFilesDir(), "obaudiopicker").mkdirs();
                    return;
                default:
                    return;
            }
        } finally {
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            }
        }
    }
}
