/*
 * Exposes a ListenableFuture while keeping its FutureResolver only weakly reachable. Every future
 * method is answered by the FutureDelegate built with this object. The resolver is touched only on
 * a successful cancel: its tag and future are cleared and its cancellationFuture is set to null.
 * If the resolver has already been collected, cancelling still cancels the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakResolverFuture implements ListenableFuture {
    public final FutureDelegate delegate = new FutureDelegate(this);
    public final WeakReference resolverRef;

    public WeakResolverFuture(FutureResolver resolver) {
        this.resolverRef = new WeakReference(resolver);
    }

    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // The resolver is read before cancelling, so a strong reference holds it through the
        // cleanup. The cleanup runs only when this call actually cancelled.
        FutureResolver resolver = (FutureResolver) this.resolverRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && resolver != null) {
            resolver.tag = null;
            resolver.future = null;
            resolver.cancellationFuture.set(null);
        }

        return cancelled;
    }

    public Object get() throws InterruptedException {
        return this.delegate.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public boolean isDone() {
        return this.delegate.isDone();
    }

    public String toString() {
        return this.delegate.toString();
    }
}
