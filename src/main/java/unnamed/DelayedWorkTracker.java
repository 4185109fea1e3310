/*
 * Holds a work Scheduler, a MultiHandler clock and an empty HashMap for pending work; loading the
 * class calls Logger.tagWithPrefix with its name.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int NO_FLAGS = 0;
    public final HashMap pendingWork;
    public final androidx.work.impl.Scheduler scheduler;
    public final MultiHandler clock;

    static {
        androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(androidx.work.impl.Scheduler scheduler, MultiHandler clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap<>();
    }
}
