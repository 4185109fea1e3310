/*
 * Iterator over a NodeList that keeps working when the node it points at is removed. nodeRemoved
 * moves the cursor back to the previous node, so the following next() continues from there.
 * atStart marks the state before the head.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeObserver implements Iterator {
    public ListNode current;
    public final NodeList list;
    public boolean atStart;

    public NodeIterator(NodeList list) {
        this.list = list;
        this.atStart = true;
    }

    @Override
    public void nodeRemoved(ListNode node) {
        if (node == current) {
            current = current.previous;
            // Removing the first node leaves no previous node, so the iterator returns to the
            // before-head state and the next call to next() restarts at list.head.
            atStart = current == null;
        }
    }

    @Override
    public boolean hasNext() {
        if (atStart) {
            return list.head != null;
        } else {
            return current != null && current.next != null;
        }
    }

    @Override
    public Object next() {
        if (atStart) {
            atStart = false;
            current = list.head;
        } else {
            current = current != null ? current.next : null;
        }
        return current;
    }
}
