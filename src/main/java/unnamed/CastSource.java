package unnamed;

/**
 * A value that can never be cast to the type asked for; CommonUtils.throwCastException rejects it.
 */
public interface CastSource {
}
