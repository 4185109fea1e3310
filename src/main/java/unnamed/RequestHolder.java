package unnamed;

/**
 * A download progress step waiting to be handed to its listener: DispatchRunnable (kind 2) posts
 * it to the callback thread and calls listener.handle(request).
 */
public final class RequestHolder {
    public final Callback2 listener;
    public final StateEvent request;

    public RequestHolder(Callback2 listener, StateEvent request) {
        this.listener = listener;
        this.request = request;
    }
}
