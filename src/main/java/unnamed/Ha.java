/*
 * Wraps another ByteSink and forwards timeout, write, flush and close to it unchanged. A null
 * delegate is rejected in the constructor, and toString shows the wrapper as Ha(delegate).
 */
package unnamed;

public final class Ha implements ByteSink
{
	public final ByteSink delegate;

	public Ha(ByteSink delegate)
	{
		if (delegate == null) throw new IllegalArgumentException("delegate == null");
		this.delegate = delegate;
	}

	@Override
	public final Z50 timeout()
	{
		return delegate.timeout();
	}

	@Override
	public final void close()
	{
		delegate.close();
	}

	@Override
	public final void flush()
	{
		delegate.flush();
	}

	@Override
	public final void write(Buffer2 source, long byteCount)
	{
		delegate.write(source, byteCount);
	}

	@Override
	public final String toString()
	{
		return Ha.class.getSimpleName() + "(" + delegate.toString() + ")";
	}
}
