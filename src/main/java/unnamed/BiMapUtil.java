/*
 * Exposes a Guava BiMap's values as a plain, raw-typed Collection through a single static call.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public abstract class BiMapUtil {
   public static Collection values(BiMap map) {
      return map.values();
   }
}
