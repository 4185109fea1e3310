/*
 * Builds a table from WorkerThreadState ordinals to case numbers 1 to 5, so a switch over the enum
 * can pick its branch by ordinal; any constant not listed maps to 0.
 */
package unnamed;

public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$WorkerThreadState;

    static {
        int[] map = new int[WorkerThreadState.values().length];
        // Each entry is guarded, so a constant missing at run time (NoSuchFieldError) leaves its
        // slot at 0 instead of failing class setup.
        try {
            map[WorkerThreadState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerThreadState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerThreadState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerThreadState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerThreadState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WorkerThreadState = map;
    }
}
