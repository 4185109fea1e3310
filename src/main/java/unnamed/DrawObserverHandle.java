package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a view for its first draw: the view, and the shared state that records the draw and
 * holds the callbacks still waiting for it.
 */
public final class DrawObserverHandle {
    public final View view;
    public final State state;

    public DrawObserverHandle(View view, State state) {
        this.view = view;
        this.state = state;
    }

    /**
     * Whether the first draw happened, and the callbacks to run when it does.
     */
    public static final class State {
        public boolean drawn;
        public final List<Runnable> pendingCallbacks = new ArrayList<>();
    }
}
