/*
 * Holds the state of a suspended collect call. invokeSuspend stores the resumed result, sets the
 * sign bit of label while keeping its lower bits, and calls the owner's collect again with this
 * continuation.
 */
package unnamed;

public final class CollectContinuation extends BaseContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final FlowCollectorOwner this$0;

    public CollectContinuation(FlowCollectorOwner flowCollectorOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
