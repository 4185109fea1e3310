/*
 * Declares a source that yields a CancellableIterator and can be cancelled with a
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableIterable {
  void cancel(CancellationException e);

  CancellableIterator iterator();
}
