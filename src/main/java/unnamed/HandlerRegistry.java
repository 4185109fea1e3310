package unnamed;

import java.util.HashMap;

/**
 * Shared table of the states counted by CallbackHandler: each posted callback keeps its state
 * registered until the count of its pending callbacks drops to zero.
 */
public final class HandlerRegistry {
    public static final HashMap<Object, BaseState> states = new HashMap<>();

    private HandlerRegistry() {
    }
}
