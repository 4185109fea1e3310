package unnamed;

/**
 * Per-thread state of the frame extraction workers; a task clears it when it starts on a pooled
 * thread.
 */
public final class ThreadState2 {

    public static final ThreadLocal<Object> current = new ThreadLocal<>();

    private ThreadState2() {
    }
}
