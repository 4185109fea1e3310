/*
 * Adds nothing to BaseTransform; every behavior is inherited unchanged.
 */
package unnamed;

public final class EmptyLinearTransform extends BaseTransform {
}
