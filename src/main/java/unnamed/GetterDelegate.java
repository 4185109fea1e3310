/*
 * Interface combining a Getter accessor with a lookup that returns a delegate for a target.
 */
package unnamed;

public interface GetterDelegate extends AccessorBase, Nr {
	Getter getGetter();

	Object getDelegate(Object target);
}
