package unnamed;

/**
 * Something running that can be stopped at once (CardMediaHelper's animator role ends its
 * animation).
 */
public interface Marker {
    void stop();
}
