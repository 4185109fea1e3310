/*
 * Immutable holder pairing a key class and a value class with a ValueTransformer; it only stores
 * the three.
 */
package unnamed;

public final class TypeBinding {
	public final Class keyType;
	public final Class valueType;
	public final ValueTransformer factory;

	public TypeBinding(Class keyType, Class valueType, ValueTransformer factory) {
		this.keyType = keyType;
		this.valueType = valueType;
		this.factory = factory;
	}
}
