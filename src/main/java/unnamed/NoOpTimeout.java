package unnamed;

import java.util.concurrent.TimeUnit;

/** A timeout that does nothing and has no deadline. */
public final class NoOpTimeout extends Z50 {
    @Override
    public final Z50 d(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void f() {
    }

    @Override
    public final Z50 g(long timeout, TimeUnit unit) {
        return this;
    }
}
