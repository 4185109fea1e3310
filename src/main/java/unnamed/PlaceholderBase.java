package unnamed;

/**
 * Base of placeholder objects that stand for "nothing here yet"; it carries no state.
 */
public class PlaceholderBase {
}
