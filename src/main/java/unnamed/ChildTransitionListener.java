/*
 * Transition listener whose reaction is chosen by kind. Kind 1 tracks a group of child transitions
 * on an ItemList: the first start starts the group once, and each end counts down pendingCount
 * until the last one ends the group. Kind 2 runs the target's animators when a transition ends,
 * and kind 0 handles cancellation by removing the transition from the list. Ending listeners
 * remove themselves after one event.
 */
package unnamed;

public final class ChildTransitionListener extends b70 {

    public Transition2 target;
    public final int kind;

    /**
     * Kind 1 with no target; target must be set before events arrive, since kind 1 casts and uses
     * it.
     */
    public ChildTransitionListener() {
        super();
        this.kind = 1;
    }

    public ChildTransitionListener(final Transition2 target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTransitionStart(final Transition2 transition) {
        switch (kind) {
            case 1: {
                final ItemList in = (ItemList) target;
                // started keeps the group from being started again when several children begin.
                if (!in.started) {
                    in.start();
                    in.started = true;
                }
                break;
            }
        }
    }

    @Override
    public void onTransitionEnd(final Transition2 transition) {
        switch (kind) {
            case 1: {
                final ItemList in = (ItemList) target;
                // Pre-decrement: with pendingCount 3 the third end reaches 0, ends the group and
                // clears started so it can run again.
                if (--in.pendingCount == 0) {
                    in.started = false;
                    in.end();
                }
                transition.removeListener(this);
                break;
            }
            case 2: {
                target.runAnimators();
                transition.removeListener(this);
                break;
            }
        }
    }

    @Override
    public void onTransitionCancel(final Transition2 transition) {
        switch (kind) {
            case 0: {
                final ItemList l = (ItemList) target;
                l.transitions.remove(transition);
                // Only when no animators remain does the list report cancel, mark itself ended and
                // then report end, in that order.
                if (!l.hasAnimators()) {
                    l.notifyListeners(TransitionEvents.CANCEL, false);
                    l.mEnded = true;
                    l.notifyListeners(TransitionEvents.END, false);
                }
            }
        }
    }
}
