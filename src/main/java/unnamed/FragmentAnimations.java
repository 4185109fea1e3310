/*
 * Holds the resource ids for the fragment open, close and fade enter and exit animations.
 */
package unnamed;

public abstract class FragmentAnimations {
    public static final int fragment_close_enter;
    public static final int fragment_close_exit;
    public static final int fragment_fade_enter;
    public static final int fragment_fade_exit;
    public static final int fragment_open_enter;
    public static final int fragment_open_exit;

    static {
        // These are assigned in a static block, so they are not compile-time constants, and other
        // classes read them at run time rather than copying the numbers.
        fragment_close_enter = 2130837507;
        fragment_close_exit = 2130837508;
        fragment_fade_enter = 2130837509;
        fragment_fade_exit = 2130837510;
        fragment_open_enter = 2130837511;
        fragment_open_exit = 2130837512;
    }
}
