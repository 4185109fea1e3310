/*
 * Single shared marker instance whose toString returns a fixed text.
 */
package unnamed;

public final class Sentinel {

    public static final Sentinel INSTANCE;

    static {
        INSTANCE = new Sentinel();
    }

    @Override
    public final String toString() {
        return "Q70";
    }

}
