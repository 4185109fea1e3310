/*
 * Static helpers that return a node's predecessors or successors from a Guava Network.
 */
package unnamed;

import com.google.common.graph.Network;

public abstract class GraphNeighbors {
    public static Iterable getPredecessors(Network network, Object node) {
        return network.predecessors_2(node);
    }

    public static Iterable getSuccessors(Network network, Object node) {
        return network.successors_2(node);
    }
}
