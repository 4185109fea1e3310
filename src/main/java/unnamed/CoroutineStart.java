/*
 * Chooses how a coroutine body starts: both invoke overloads switch on the constant and either
 * dispatch it cancellably, dispatch it without the cancellable path, run it at once on the calling
 * thread, or do nothing for LAZY. In the run-at-once case the body's own result or exception is
 * passed to completion unless the body suspended.
 */
package unnamed;

/**
 * Start option for coroutine builders.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public static void isLazy$annotations() {}

    /**
     * Starts the block as a coroutine with this start option. [LAZY] does nothing.
     */
    public final <T> void invoke(Function1 block, Continuation2 completion) {
        // The first overload switches on ordinal, so case numbers follow declaration order: 0
        // DEFAULT, 1 LAZY, 2 ATOMIC, 3 UNDISPATCHED; reordering the constants would change which
        // branch runs.
        int ordinal = ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        switch (ordinal) {
            case 0:
                try {
                    FileUtils3.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(block, completion)), ResultWrapper.constructor_impl(unit), null);
                    break;
                } catch (Throwable e) {
                    // If creating or dispatching fails, the failure is handed to completion and
                    // then rethrown, so both completion and the caller see it.
                    completion.resumeWith(ResultWrapper.constructor_impl(ResultFailures.createFailure(e)));
                    throw e;
                }
            case 2:
                // Same creation and interception as DEFAULT, but resumed through plain resumeWith
                // instead of resumeCancellable.
                CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(block, completion)).resumeWith(ResultWrapper.constructor_impl(unit));
                break;
            case 3:
                {
                    Object result;
                    try {
                        CoroutineContextType context = completion.getContext();
                        // Installs the completion's context on this thread while the body runs;
                        // the finally restores the old value even if the body throws.
                        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
                        try {
                            result = block.invoke(completion);
                        } finally {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    } catch (Throwable e) {
                        // Exceptions from the body end here: completion receives them as a failure
                        // result and they are not rethrown, unlike the DEFAULT branch.
                        completion.resumeWith(ResultWrapper.constructor_impl(ResultFailures.createFailure(e)));
                        break;
                    }
                    // A COROUTINE_SUSPENDED marker means the body will resume completion itself
                    // later; any other value is the finished result and is delivered now.
                    if (result != SuspensionState.COROUTINE_SUSPENDED) {
                        completion.resumeWith(ResultWrapper.constructor_impl(result));
                    }
                    break;
                }
            case 1:
                break;
            default:
                throw new NoBranchMatchedException();
        }
    }

    /**
     * Starts the block with a receiver as a coroutine with this start option. [LAZY] does nothing.
     */
    public final <R, T> void invoke(Function2 block, R receiver, Continuation2 completion) {
        // Switches on the constant directly; DEFAULT is handed to startCoroutineCancellable, so
        // its failure handling lives there.
        switch (this) {
            case DEFAULT:
                ActivityValidator.startCoroutineCancellable(block, receiver, completion);
                break;
            case ATOMIC:
                CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineWithReceiver(block, receiver, completion)).resumeWith(ResultWrapper.constructor_impl(UnitValue.INSTANCE));
                break;
            case UNDISPATCHED:
                {
                    Object result;
                    try {
                        CoroutineContextType context = completion.getContext();
                        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
                        try {
                            result = block.invoke(receiver, completion);
                        } finally {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    } catch (Throwable e) {
                        completion.resumeWith(ResultWrapper.constructor_impl(ResultFailures.createFailure(e)));
                        break;
                    }
                    if (result != SuspensionState.COROUTINE_SUSPENDED) {
                        completion.resumeWith(ResultWrapper.constructor_impl(result));
                    }
                    break;
                }
            case LAZY:
                break;
            default:
                throw new NoBranchMatchedException();
        }
    }

    /**
     * Returns `true` if this start strategy is [LAZY].
     */
    public final boolean isLazy() {
        return this == LAZY;
    }
}
