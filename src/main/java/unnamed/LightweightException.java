package unnamed;

/**
 * A throwable with a message that does not capture a stack trace.
 */
public final class LightweightException extends Throwable
{
    public LightweightException(String str)
    {
        super(str);
    }

    /**
     * Returns this without recording frames, so construction skips the stack walk.
     */
    @Override
    public synchronized Throwable fillInStackTrace()
    {
        return this;
    }
}
