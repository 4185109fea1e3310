/*
 * Holds two int id constants, named for view tags.
 */
package unnamed;

public abstract class ViewTagIds {
    public static final int is_pooling_container_tag = 2131362537;
    public static final int pooling_container_listener_holder_tag = 2131362854;
}
