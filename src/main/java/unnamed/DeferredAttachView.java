package unnamed;

import android.view.View;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work for a view that may only run while the view is attached. post() queues it and schedules one
 * DispatchRunnable (kind 5): that clears the wake-up queue, then runs the work at once if the view
 * is attached, or else waits for the attach through attachListener.
 */
public final class DeferredAttachView {

    /** Wake-up signals; they are drained in one go when the scheduled run starts. */
    public static final ConcurrentLinkedQueue<Object> pendingQueue = new ConcurrentLinkedQueue<>();

    /** Runs the waiting work of the view it is registered on once that view is attached. */
    public static final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            Object owner = v.getTag(R.id.deferred_attach_owner);
            if (owner instanceof DeferredAttachView) {
                ((DeferredAttachView) owner).processPending();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public final View hostView;
    public boolean isScheduled;
    private final List<Runnable> pending = new ArrayList<>();

    public DeferredAttachView(View hostView) {
        this.hostView = hostView;
        hostView.setTag(R.id.deferred_attach_owner, this);
    }

    /** Queues work for the view and schedules a run unless one is already scheduled. */
    public void post(Runnable work) {
        synchronized (pending) {
            pending.add(work);
        }
        pendingQueue.add(work);
        synchronized (this) {
            if (isScheduled) {
                return;
            }
            isScheduled = true;
        }
        hostView.post(new DispatchRunnable(this, 5));
    }

    /** Runs and forgets the waiting work. */
    public void processPending() {
        List<Runnable> work;
        synchronized (pending) {
            work = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}
