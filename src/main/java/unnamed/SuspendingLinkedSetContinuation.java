/*
 * Continuation object for ContinuationOwner.process. invokeSuspend stores the value it receives in
 * result and sets the top bit (Integer.MIN_VALUE) of label, keeping the other bits. It then calls
 * process again with this same object and returns whatever process returns.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SuspendingLinkedSetContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final ContinuationOwner this$0;

    public SuspendingLinkedSetContinuation(ContinuationOwner continuationOwner, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        ContinuationOwner continuationOwner = this.this$0;
        LinkedHashSet registered = ContinuationOwner.registered;
        return continuationOwner.process(this);
    }
}
