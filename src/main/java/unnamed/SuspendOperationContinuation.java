/*
 * Resumes a suspended SuspendOperation.run: invokeSuspend stores the result, sets the sign bit of
 * label, and calls run again with this object as the continuation.
 */
package unnamed;

public final class SuspendOperationContinuation extends ContinuationImplBase {
    Object L$0;
    int label;
    Object result;
    final SuspendOperation this$0;

    public SuspendOperationContinuation(SuspendOperation operation, Continuation2 completion) {
        super(completion);
        this.this$0 = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
