/*
 * Executor whose mode picks the route: mode 0 hands each runnable to the executor held by
 * MainThreadPoster's handler holder, and any other mode runs it synchronously on the calling
 * thread before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SerialOrDirectExecutor implements Executor {
    public final int mode;

    public SerialOrDirectExecutor(int mode) {
        this.mode = mode;
    }

    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MainThreadPoster.getInstance().handlerHolder.instance.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
