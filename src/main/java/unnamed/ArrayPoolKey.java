/*
 * Lookup key that pairs an array size with an element class. Equal keys hash alike, and release
 * hands the key back to its KeyPool for reuse.
 */
package unnamed;

public final class ArrayPoolKey implements Recyclable {
  public final KeyPool pool;
  public int size;
  public Class<?> elementClass;

  public ArrayPoolKey(KeyPool pool) {
    this.pool = pool;
  }

  @Override
  public void release() {
    pool.offer(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ArrayPoolKey) {
      ArrayPoolKey other = (ArrayPoolKey) o;
      // Classes are compared by identity, so two keys match only when they hold the same Class
      // object.
      return size == other.size && elementClass == other.elementClass;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = size;
    result = 31 * result + (elementClass != null ? elementClass.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Key{" + "size=" + size + "array=" + elementClass + '}';
  }
}
