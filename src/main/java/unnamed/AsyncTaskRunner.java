package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/**
 * Runs a task on the given executor, or on a new thread when none is set.
 */
public final class AsyncTaskRunner {

    public ResultCallback resultHolder;

    public Observer callable;
    public ExecutorService executor;
    /**
     * Bound to the main looper when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Object result;
    public AsyncTaskRunner() {
    }

    public final void execute() {

        // Nothing runs while callable is null.
        if (callable != null) {
            // The work runs here; its result is handed to resultHolder on the main thread.
            Runnable runnable = () -> {
                callable.saveDraft();
                if (resultHolder != null) {
                    mainHandler.post(() -> resultHolder.onResult(result));
                }
            };
            ExecutorService executor = this.executor;
            // With no executor, each call starts a new unpooled thread.
            if (executor != null) {
                FutureTask<?> futureTask = (FutureTask) executor.submit(runnable);
            } else {
                new Thread(runnable).start();
            }
        }
    }
}
