package unnamed;

/**
 * Marks a helper whose parts are reached statically, without an instance-bound owner.
 */
public interface StaticPart {

    /** Loads the shown item again (e.g. after a failed request). */
    default void reload() {
    }

    /** The search box text changed. */
    default void onSearchTextChanged(String str) {
    }
}

