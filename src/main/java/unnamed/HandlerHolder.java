package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The executors behind MainThreadPoster: a pool of four background threads for disk work
 * (instance), and the main-thread handler, created on first use under lock.
 */
public final class HandlerHolder {
    public final Object lock = new Object();
    public final ExecutorService instance = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName("arch_disk_io_" + threadId.getAndIncrement());
            return thread;
        }
    });
    public volatile Handler mainHandler;
}
