package unnamed;

/**
 * One configuration entry: a primary and a secondary value and its flags.
 */
public final class ConfigEntry {

    public Object primary;
    public Object secondary;
    public int flags;
}
