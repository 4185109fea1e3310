/*
 * Holds one shared ActionHandler2 built from five fixed key strings.
 */
package unnamed;

public abstract class ParamKeys2
{
	public static final ActionHandler2 KEYS = ActionHandler2.fromStrings("nm", "p", "s", "hd", "d");
}
