/*
 * Completion node whose behavior depends on kind. Kind 0 passes the cause to a function target.
 * Any other kind resumes a suspended continuation with the job's final state.
 */
package unnamed;

public final class ContinuationResumeHandler extends CompletionNode {
    public final int kind;
    public final Object target;

    public ContinuationResumeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches delegate to onCancel and return Sentinel.INSTANCE.
        switch (this.kind) {
            case 0:
                onCancel((Throwable) obj);
                return Sentinel.INSTANCE;
            default:
                onCancel((Throwable) obj);
                return Sentinel.INSTANCE;
        }
    }

    @Override
    public final void onCancel(Throwable th) {
        // The target is cast according to kind, so a target of the wrong type throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                ((UnaryFunction) this.target).invoke(th);
                return;
            default:
                // An ExceptionalCompletion state resumes the continuation with a failure carrying
                // its cause. Any other state is unboxed and resumed as a success.
                Object state = getJob().getState();
                if (state instanceof ExceptionalCompletion) {
                    ((SuspendedContinuation) this.target).resumeWith(Outcome.constructor_impl(ResultFactory.createFailure(((ExceptionalCompletion) state).cause)));
                    return;
                } else {
                    ((SuspendedContinuation) this.target).resumeWith(Outcome.constructor_impl(StateUtils.unboxState(state)));
                    return;
                }
        }
    }
}
