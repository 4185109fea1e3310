package piemods;

/**
 * Stand-in for the outside protector library that the app's static block calls. The real one
 * can't be had; this one does nothing.
 */
public final class Protect {
    private Protect() {
    }

    public static void initDcc() {
    }
}
