package unnamed;

/**
 * The null check the setup code runs on contexts and activities before using them.
 */
public final class NullCheck {

    private NullCheck() {
    }

    public static boolean isValid(Object object) {
        return object != null;
    }
}
