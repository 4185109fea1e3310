/*
 * Extends FunctionType with a single int getArity accessor.
 */
package unnamed;

public interface HasArity extends FunctionType {
    int getArity();
}
