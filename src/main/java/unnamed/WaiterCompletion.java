/*
 * Completion that wakes a thread parked while waiting for a result.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class WaiterCompletion extends Completion {
    public final Thread thread;
    public final An eventLoop;

    public WaiterCompletion(yg context, Thread thread, An eventLoop) {
        super(context, true);
        this.thread = thread;
        this.eventLoop = eventLoop;
    }

    @Override
    public void onComplete(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // Unparks only when completion arrives on another thread; on the waiting thread itself it
        // is running, not parked.
        if (!java.util.Objects.equals(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
