/*
 * Error handler that answers false for every error passed to handleError, without inspecting it.
 */
package unnamed;

public final class NonRetryingHandler extends BaseErrorHandler {
    public NonRetryingHandler(ErrorHandlerParent parent) {
        super(parent);
    }

    @Override
    public final boolean handleError(Throwable error) {
        return false;
    }
}
