/*
 * Holds one shared constant built by ActionHandler2.fromStrings from four font property names.
 */
package unnamed;

public abstract class FontNames {
   public static final ActionHandler2 fontKeys = ActionHandler2.fromStrings("fFamily", "fName", "fStyle", "ascent");
}
