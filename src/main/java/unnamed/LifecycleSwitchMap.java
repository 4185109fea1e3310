/*
 * Builds once, at class load, a table from LifecycleState ordinals to fixed case numbers 1 to 5,
 * so switches over the enum can use these numbers instead of raw ordinals.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleState;

    static {
        // Sized by values().length so every ordinal is a valid index; any constant not assigned
        // below keeps 0, which matches no case.
        int[] map = new int[LifecycleState.values().length];
        // Each entry is guarded in case the enum constant is absent at runtime
        try {
            map[LifecycleState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleState = map;
    }
}
