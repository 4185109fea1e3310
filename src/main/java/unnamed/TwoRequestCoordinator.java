/*
 * Runs two requests under one shared lock. The first is primary, and the second runs only until
 * the first succeeds. Each request's progress is kept in firstState and secondState, and every
 * read or change of them happens under the lock. Children report back through onRequestSucceeded
 * and onRequestFailed. The parent coordinator is asked before images or notifications go through
 * and is told only about the first request's outcome. Both request fields must be set before
 * begin, clear, pause or isAnyResourceSet, because these methods use them without null checks.
 */
package unnamed;

public final class TwoRequestCoordinator implements Request2, RequestCoordinator {
    public volatile Request2 firstRequest;
    public volatile Request2 secondRequest;
    /**
     * Both states start as CLEARED in the constructor.
     */
    public RequestState firstState;
    public RequestState secondState;
    public final Object lock;
    /**
     * Set only for the length of begin. If clear runs reentrantly on the same thread while
     * secondRequest.begin() is in progress, it resets this flag, and begin then skips starting the
     * first request.
     */
    public boolean isReentrant;
    public final RequestCoordinator parent;

    public TwoRequestCoordinator(Object lock, RequestCoordinator parent) {
        RequestState requestState = RequestState.CLEARED;
        this.secondState = requestState;
        this.firstState = requestState;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        Object obj = this.lock;
        synchronized (obj) {
            // Checked under the lock, so either child holding a resource counts.
            z = this.secondRequest.isAnyResourceSet() || this.firstRequest.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request2 request) {
        if (request instanceof TwoRequestCoordinator) {
            TwoRequestCoordinator other = (TwoRequestCoordinator) request;
            // Compares slot by slot. Two null slots match, a null slot never matches a set one,
            // and anything that is not a TwoRequestCoordinator is never equivalent.
            boolean firstEquivalent = this.firstRequest == null
                    ? other.firstRequest == null
                    : this.firstRequest.isEquivalentTo(other.firstRequest);
            boolean secondEquivalent = this.secondRequest == null
                    ? other.secondRequest == null
                    : this.secondRequest.isEquivalentTo(other.secondRequest);
            return firstEquivalent && secondEquivalent;
        }
        return false;
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        Object obj = this.lock;
        synchronized (obj) {
            // Any request other than firstRequest is recorded as the second failing. Only a
            // failure of the first request is passed up to the parent.
            if (!request.equals(this.firstRequest)) {
                this.secondState = RequestState.FAILED;
            } else {
                this.firstState = RequestState.FAILED;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                }
            }
        }
    }

    @Override
    public final void clear() {
        Object obj = this.lock;
        synchronized (obj) {
            this.isReentrant = false;
            RequestState requestState = RequestState.CLEARED;
            this.firstState = requestState;
            this.secondState = requestState;
            // The children are cleared after both states reset to CLEARED, second before first.
            this.secondRequest.clear();
            this.firstRequest.clear();
        }
    }

    @Override
    public final void onRequestSucceeded(Request2 request) {
        Object obj = this.lock;
        synchronized (obj) {
            // Any request other than secondRequest is treated as the first. Example: if the second
            // is still RUNNING when the first succeeds, the parent is notified and the second is
            // cleared so it cannot replace the result.
            if (!request.equals(this.secondRequest)) {
                this.firstState = RequestState.SUCCESS;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestSucceeded(this);
                }
                if (!this.secondState.isComplete()) {
                    this.secondRequest.clear();
                }
            } else {
                this.secondState = RequestState.SUCCESS;
            }
        }
    }

    @Override
    public final boolean canNotifyCleared(Request2 request) {
        boolean result;
        Object obj = this.lock;
        synchronized (obj) {
            RequestCoordinator requestCoordinator = this.parent;
            // Only the first request may report being cleared, and not while it is PAUSED.
            result = (requestCoordinator == null || requestCoordinator.canNotifyCleared(this))
                    && request.equals(this.firstRequest) && this.firstState != RequestState.PAUSED;
        }
        return result;
    }

    @Override
    public final boolean canSetImage(Request2 request) {
        boolean z;
        Object obj = this.lock;
        synchronized (obj) {
            RequestCoordinator requestCoordinator = this.parent;
            // The first request may always set its image if the parent allows. The second may only
            // until the first has reached SUCCESS.
            z = (requestCoordinator == null || requestCoordinator.canSetImage(this))
                    && (request.equals(this.firstRequest) || this.firstState != RequestState.SUCCESS);
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        boolean result;
        Object obj = this.lock;
        synchronized (obj) {
            RequestCoordinator requestCoordinator = this.parent;
            result = (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this))
                    && (request.equals(this.firstRequest) || this.firstState != RequestState.SUCCESS);
        }
        return result;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        Object obj = this.lock;
        synchronized (obj) {
            RequestCoordinator requestCoordinator = this.parent;
            // Walks up through parents under this lock; a coordinator with no parent is its own
            // root.
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        Object obj = this.lock;
        synchronized (obj) {
            // isCleared, isRunning and isComplete all look only at the first request's state.
            z = this.firstState == RequestState.CLEARED;
        }
        return z;
    }

    @Override
    public final void begin() {
        Object obj = this.lock;
        synchronized (obj) {
            this.isReentrant = true;
            try {
                // The second request only starts while the first has not succeeded yet.
                if (this.firstState != RequestState.SUCCESS && this.secondState != RequestState.RUNNING) {
                    this.secondState = RequestState.RUNNING;
                    this.secondRequest.begin();
                }
                // Skipped if a reentrant clear reset isReentrant, or if the first request is
                // already RUNNING, so begin does not start it twice.
                if (this.isReentrant && this.firstState != RequestState.RUNNING) {
                    this.firstState = RequestState.RUNNING;
                    this.firstRequest.begin();
                }
            } finally {
                // Reset in finally so the flag does not stay true if a child's begin throws.
                this.isReentrant = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        Object obj = this.lock;
        synchronized (obj) {
            z = this.firstState == RequestState.RUNNING;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        Object obj = this.lock;
        synchronized (obj) {
            z = this.firstState == RequestState.SUCCESS;
        }
        return z;
    }

    @Override
    public final void pause() {
        Object obj = this.lock;
        synchronized (obj) {
            // Only a child whose state is not complete is paused, so finished results are kept.
            // The second is paused before the first.
            if (!this.secondState.isComplete()) {
                this.secondState = RequestState.PAUSED;
                this.secondRequest.pause();
            }
            if (!this.firstState.isComplete()) {
                this.firstState = RequestState.PAUSED;
                this.firstRequest.pause();
            }
        }
    }
}
