package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs tasks one at a time, in order, on an underlying dispatcher. Used either as a coroutine
 * dispatcher (one worker drains the queue, see DispatchRunnable2 kind 16) or as an executor (each
 * task schedules the next when it ends, see DispatchRunnable3 kind 3), not both at once.
 */
public final class SerialTaskQueue extends CoroutineDispatcher implements Executor {
    public final CoroutineDispatcher dispatcher;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean workerRunning;
    private Runnable active;

    public SerialTaskQueue(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (tasks) {
            if (workerRunning) {
                tasks.add(block);
                return;
            }
            workerRunning = true;
        }
        dispatcher.dispatch(this, new DispatchRunnable2(16, this, block));
    }

    /**
     * The next queued task, or null when the queue is empty; the worker then stops.
     */
    public Runnable pollTask() {
        synchronized (tasks) {
            Runnable next = tasks.poll();
            if (next == null) {
                workerRunning = false;
            }
            return next;
        }
    }

    @Override
    public void execute(Runnable command) {
        synchronized (tasks) {
            tasks.add(new DispatchRunnable3(this, 3, command, false));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                dispatcher.dispatch(this, active);
            }
        }
    }
}
