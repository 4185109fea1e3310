/*
 * Lazily created singleton that posts runnables to the main looper. It uses a handler that is
 * built on the first post and shared by every later post.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadPoster extends CoroutineLauncher {
    public static volatile MainThreadPoster instance;

    public MainThreadPoster() {
        super(0);
    }

    public static MainThreadPoster getInstance() {
        // Double-checked locking: the volatile field lets most calls return without taking the
        // class lock. The second check inside the lock ensures only one instance is created.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();

            }
        }

        return instance;
    }

    public static final SerialOrDirectExecutor defaultExecutor = new SerialOrDirectExecutor(0);
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public void postToMainThread(Runnable runnable) {
        HandlerHolder handlerHolder = this.handlerHolder;
        // The main handler is built at most once under the holder's lock, so concurrent first
        // posts do not create two handlers.
        if (handlerHolder.mainHandler == null) synchronized (handlerHolder.lock) {
            if (handlerHolder.mainHandler == null) {
                handlerHolder.mainHandler = ActivityValidator.createHandler(Looper.getMainLooper());

            }
        }

        handlerHolder.mainHandler.post(runnable);
    }
}
