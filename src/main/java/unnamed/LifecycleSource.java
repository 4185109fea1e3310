package unnamed;

/**
 * Something with a start/stop lifecycle that image requests can follow.
 */
public interface LifecycleSource {

    void addListener(LifecycleCallbacks2 listener);

    void removeListener(LifecycleCallbacks2 listener);
}
