package unnamed;

/**
 * Posted by a list's "load more" row: once the host screen's queue reaches it, the host loads
 * the page after the given position.
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final DialogButtonListener listener;

    public PositionRunnable(int position, int kind, DialogButtonListener listener) {
        this.position = position;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((HostFragment) listener.target).onLoadMore(position, Boolean.TRUE);
    }
}
