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
            TaskRunnable runnable = new TaskRunnable(this, 0);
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
