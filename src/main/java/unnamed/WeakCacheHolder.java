package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared synchronized map whose keys are held weakly.
 */
public abstract class WeakCacheHolder {

  /**
   * Entries disappear once their key is no longer strongly referenced. Iteration must hold the
   * map's own lock.
   */
  public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
