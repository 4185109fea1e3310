package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;

/**
 * Makes named background threads whose tasks report failures to errorHandler instead of ending
 * the thread; with detectNetwork, network access in a task ends the process.
 */
public final class PolicyThreadFactory implements ThreadFactory {
    public final String name;
    public final GlideExecutor.UncaughtThrowableStrategy errorHandler;
    public final boolean detectNetwork;

    public PolicyThreadFactory(String name, GlideExecutor.UncaughtThrowableStrategy errorHandler, boolean detectNetwork) {
        this.name = name;
        this.errorHandler = errorHandler;
        this.detectNetwork = detectNetwork;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new DispatchRunnable2(13, this, runnable), name);
    }
}
