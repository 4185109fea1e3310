package unnamed;

/**
 *
 * An int deque that uses a ring buffer
 * under the hood. When capacity is reached, elements are
 * copied to a larger ring buffer.
 *
 */
public final class IntDeque {
    // INV: head and tail are always in 0...(elements.length - 1)
    public int head;

    // Invariant: tail always points just past the last element
    public int tail;

    public int mask;

    public int[] elements;

    /**
     * Constructs a deque with an initial capacity of eight elements.
     *
     */
    public IntDeque() {
        // Capacity must be a power of two so that "& mask" wraps indices. 8 already is one.
        int capacity = 8;
        if (Integer.bitCount(capacity) != 1)
            capacity = Integer.highestOneBit(8 - 1) << 1;
        mask = capacity - 1;
        elements = new int[capacity];
    }


    public final void addLast(int e) {
        elements[tail] = e;
        // Wraps around. With capacity 8, tail 7 becomes (8 & 7) = 0.
        tail = (tail + 1) & mask;
        // tail meeting head after an add means full. Growing right away keeps head == tail meaning
        // empty.
        if (tail == head) {
            // Full: double the buffer and unwrap the elements starting at head
            int oldLength = elements.length;
            // With capacity 8 and head 5, slots 5..7 move to 0..2 and slots 0..4 to 3..7. The
            // result is head 0, tail 8, capacity 16.
            int n = oldLength - head;
            int newCapacity = oldLength << 1;
            // Doubling past Integer.MAX_VALUE goes negative.
            if (newCapacity < 0)
                throw  new RuntimeException("Max array capacity exceeded");
            int[] grown = new int[newCapacity];
            System.arraycopy(elements, head, grown, 0, n);
            System.arraycopy(elements, 0, grown, n, head);
            elements = grown;
            head = 0;
            tail = oldLength;
            mask = newCapacity - 1;
        }
    }

}
