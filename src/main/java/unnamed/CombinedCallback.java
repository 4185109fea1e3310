/*
 * Joins the AccessorBase and Function2 contracts into one type with no members of its own.
 */
package unnamed;

public interface CombinedCallback extends AccessorBase, Function2 {
}
