/*
 * Yields ints from first to last inclusive, moving by step. A positive step needs first <= last
 * and any other step needs first >= last; otherwise the range is empty. hasMore stays true until
 * the value equal to last has been returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeIterator implements Iterator {
   public final int last;
   public boolean hasMore;
   public int next;
   public final int step;

   public RangeIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean hasMore = false;
      if (step > 0) {
         if (first <= last) {
            hasMore = true;
         }
      } else if (first >= last) {
         hasMore = true;
      }

      this.hasMore = hasMore;
      // An empty range parks next at last, so nextValue reaches the last branch with hasMore false
      // and throws.
      if (!hasMore) {
         first = this.last;
      }

      this.next = first;
   }

   public final int nextValue() {
      int value = this.next;
      // For (1, 3, 1) the calls return 1, 2 and 3; returning 3 clears hasMore, and a fourth call
      // throws NoSuchElementException.
      if (value == this.last) {
         if (this.hasMore) {
            this.hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final Object next() {
      return this.nextValue();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
