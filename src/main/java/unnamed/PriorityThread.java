/*
 * Thread that sets its own Android thread priority inside run and then runs the given Runnable.
 * setThreadPriority acts on the calling thread, so the call has to happen on the new thread and
 * not in the constructor.
 */
package unnamed;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String threadName, int threadPriority) {
        super(runnable, threadName);
        this.priority = threadPriority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
