/*
 * State object for a suspended SuspendHelper.execute call. invokeSuspend stores the resumed value
 * in result, sets the sign bit of label and calls execute again with this continuation.
 */
package unnamed;

public final class SuspendHelperContinuation extends BaseContinuation {
    Object L$0;
    int label;
    final SuspendHelper this$0;

    Object result;

    public SuspendHelperContinuation(SuspendHelper suspendHelper, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = suspendHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set with OR, so the lower bits are kept. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        SuspendHelper suspendHelper = this.this$0;
        return SuspendHelper.execute(suspendHelper, null, this);
    }
}
