/*
 * Holds one shared ActionHandler2 built from the five strings "nm", "p", "s", "r" and "hd", in
 * that order.
 */
package unnamed;

public abstract class ParamKeys
{
    public static final ActionHandler2 keys = ActionHandler2.fromStrings("nm", "p", "s", "r", "hd");
}
