/*
 * Provides static pass-throughs that schedule work on a Guava ListeningScheduledExecutorService
 * and return the future as a plain ScheduledFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledExecutors {
    public static ScheduledFuture scheduleRunnable(ListeningScheduledExecutorService scheduledExecutorService, Runnable runnable, long delay, TimeUnit timeUnit) {
        return scheduledExecutorService.schedule(runnable, delay, timeUnit);
    }

    /**
     * The returned future yields the callable's result once it has run.
     */
    public static ScheduledFuture scheduleCallable(ListeningScheduledExecutorService scheduledExecutorService, Callable callable, long delay, TimeUnit timeUnit) {
        return scheduledExecutorService.schedule(callable, delay, timeUnit);
    }

    /**
     * The period is measured between start times, so a run that takes too long makes the next one
     * start late rather than overlap it.
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService scheduledExecutorService, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    /**
     * The delay is counted from the end of one run to the start of the next.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService scheduledExecutorService, Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }
}
