/*
 * Base type whose subclasses turn a TextValue into an arbitrary object.
 */
package unnamed;

public abstract class Converter {
  public abstract Object convert(TextValue val);
}
