/*
 * Iterator with two modes chosen by the constructor. Mode 0 walks the leaves of an
 * InnerNode/LeafNode binary tree from left to right using an explicit stack. Mode 1 passes each
 * element of a MappedCollection's source through its mapper. Both modes share the fields: stack
 * holds either an ArrayDeque of inner nodes or the source iterator, and nextNode holds either the
 * next leaf to return or the collection. Neither mode supports remove.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeIterator implements Iterator {
    public final int mode;
    public Object nextNode;
    public final Object stack;

    public TreeIterator(MappedCollection mappedCollection) {
        this.mode = 1;
        this.nextNode = mappedCollection;
        this.stack = mappedCollection.source.iterator();
    }

    public TreeIterator(TreeNode root) {
        this.mode = 0;
        if (root instanceof InnerNode) {
            Object stack = new ArrayDeque(((InnerNode) root).getTreeDepth());
            this.stack = stack;
            ((ArrayDeque) stack).push((InnerNode) root);
            TreeNode left;
            // Goes down the left spine and pushes each inner node, so the leftmost leaf comes
            // first and each stacked node still has its right subtree to visit.
            for (left = ((InnerNode) root).left; left instanceof InnerNode; left = ((InnerNode) left).left) {
                ((ArrayDeque) this.stack).push((InnerNode) left);
            }
            this.nextNode = (LeafNode) left;
            return;
        }
        this.stack = null;
        this.nextNode = (LeafNode) root;
    }

    public LeafNode nextLeaf() {
        // Returns the leaf found earlier and finds the following one before returning, so hasNext
        // only has to check nextNode for null.
        LeafNode leaf = (LeafNode) this.nextNode;
        if (leaf != null) {
            LeafNode nextLeaf;
            while (true) {
                Object deque = this.stack;
                nextLeaf = null;
                if (deque == null || ((ArrayDeque) deque).isEmpty()) {
                    break;
                }
                // Pops the nearest ancestor whose right subtree has not been visited and goes down
                // that subtree's left spine. Example: root R has left leaf A and right inner node
                // S(B, C). After A, the pop yields R, S is pushed and B comes next; after B,
                // popping S yields C.
                TreeNode node = ((InnerNode) ((ArrayDeque) this.stack).pop()).right;
                while (node instanceof InnerNode) {
                    ((ArrayDeque) this.stack).push((InnerNode) node);
                    node = ((InnerNode) node).left;
                }
                nextLeaf = (LeafNode) node;
                // Empty leaves are skipped. The loop keeps popping until it finds a non-empty leaf
                // or the stack runs out; in the second case nextNode becomes null and iteration
                // ends.
                if (!nextLeaf.isEmpty()) {
                    break;
                }
            }
            this.nextNode = nextLeaf;
            return leaf;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.nextNode != null;
            default:
                // Mode 1 passes hasNext and next straight to the source iterator and applies the
                // mapper to each element only as it is fetched.
                return ((java.util.Iterator) this.stack).hasNext();
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.mode) {
            case 0:
                return nextLeaf();
            default:
                MappedCollection mappedCollection = (MappedCollection) this.nextNode;
                return mappedCollection.mapper.invoke(((java.util.Iterator) this.stack).next());
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
