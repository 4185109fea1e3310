/*
 * A single shared dispatcher that hands every runnable to the shared scheduler's executor with the
 * default task context, ignoring the coroutine context it is given.
 */
package unnamed;

public final class MainDispatcher extends BaseKeyed{
    public static final MainDispatcher INSTANCE;

    @Override
    public final void dispatch(final CoroutineContext coroutineContext, final Runnable runnable) {
        final SharedScheduler scheduler = CoroutineContextHolder.scheduler;
        final SchedulerTaskContext taskContext = TaskContexts.defaultTaskContext;
        scheduler.executor.dispatch(runnable, taskContext, false);
    }

    static {
        INSTANCE = new MainDispatcher();
    }
}
