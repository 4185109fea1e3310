/*
 * Adds no members beyond those of LifecycleCallbacks2.
 */
package unnamed;

public interface EditorCallback extends LifecycleCallbacks2 {
}
