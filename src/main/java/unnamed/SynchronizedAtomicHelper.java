/*
 * Implements AtomicHelper's compare-and-set operations by locking the FutureState itself, so swaps
 * of listeners, value and waiters on one future never interleave. Each swap compares by reference
 * and succeeds only when the field still holds the expected object. The two waiter node setters
 * are plain writes with no lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelper {
    /**
     * On a mismatch it returns false and leaves the field untouched.
     */
    @Override
    public final boolean casListeners(FutureState futureState, ListenerNode listenerNode, ListenerNode nextNode) {
        synchronized (futureState) {
            if (futureState.listeners != listenerNode) {
                return false;
            }
            futureState.listeners = nextNode;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState futureState, Object expected, Object update) {
        synchronized (futureState) {
            if (futureState.value != expected) {
                return false;
            }
            futureState.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState futureState, WaiterNode waiterNode, WaiterNode nextWaiter) {
        synchronized (futureState) {
            if (futureState.waiters != waiterNode) {
                return false;
            }
            futureState.waiters = nextWaiter;
            return true;
        }
    }

    @Override
    public final void setWaiterNext(WaiterNode waiterNode, WaiterNode nextWaiter) {
        waiterNode.next = nextWaiter;
    }

    @Override
    public final void setWaiterThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
