package unnamed;

/**
 * The value of a TypedHolder kind that carries no data of its own.
 */
public final class EmptyPayload {
}
