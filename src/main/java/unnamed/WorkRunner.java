package unnamed;

/**
 * Runs one background work: the work's description, its result (failure until the work returns
 * one), and finish, which hands the result to whoever waits for it.
 */
public final class WorkRunner {
    public final Spec workSpec;
    public final ResultCallback listener;
    public WorkResult result = WorkResult.FAILURE;

    public WorkRunner(Spec workSpec, ResultCallback listener) {
        this.workSpec = workSpec;
        this.listener = listener;
    }

    public void finish() {
        listener.onResult(result);
    }

    /**
     * What a work is: the class name of the worker that does it.
     */
    public static final class Spec {
        public final String workerClassName;

        public Spec(String workerClassName) {
            this.workerClassName = workerClassName;
        }
    }
}
