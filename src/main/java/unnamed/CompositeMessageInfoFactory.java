/*
 * Chains MessageInfoFactory instances. The first factory, in array order, that supports a class
 * answers for it, and a class no factory supports raises UnsupportedOperationException.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  /**
   * Order sets priority: an earlier factory wins over any later one that also supports the class.
   */
  public MessageInfoFactory[] factories;

  @Override
  public boolean isSupported(Class<?> clazz) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(clazz)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public MessageInfo messageInfoFor(Class<?> clazz) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(clazz)) {
        return factory.messageInfoFor(clazz);
      }
    }
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + clazz.getName());
  }
}
