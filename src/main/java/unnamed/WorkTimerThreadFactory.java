/*
 * Creates threads through the default thread factory and names each
 * "WorkManager-WorkTimer-thread-" plus a counter that starts at 0 and rises by one per thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
    public int threadCount = 0;

    public WorkTimerThreadFactory() {
    }

    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("WorkManager-WorkTimer-thread-" + this.threadCount);
        ++this.threadCount;
        return thread;
    }
}
