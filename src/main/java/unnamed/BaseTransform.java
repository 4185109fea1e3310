package unnamed;

/**
 * Base of the transforms; the identity (EmptyLinearTransform) adds nothing to it.
 */
public abstract class BaseTransform {
}
