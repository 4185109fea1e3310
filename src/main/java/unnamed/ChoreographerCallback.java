/*
 * Adapts a Runnable to a Choreographer frame callback: each frame it is posted for runs the
 * Runnable, and the frame time is ignored.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public ChoreographerCallback(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
