/*
 * Orders nodes so each one comes after the nodes it depends on, using a depth-first walk over the
 * dependency lists held in the dependencies map. visit appends to the result list it is given and
 * uses the visiting set to track the current path. The constructor creates its own list and set
 * fields, which callers can pass back into visit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraphSorter {

    public final ScratchArray pool;
    public final ObjectMap dependencies;
    public final ArrayList sortedResult;
    public final HashSet visiting;

    public DependencyGraphSorter() {

        pool = new ScratchArray(10);
        dependencies = new ObjectMap();
        sortedResult = new ArrayList<>();
        visiting = new HashSet<>();
    }

    // Depth-first visit that appends each node after all of its dependencies.
    public final void visit(Object node, ArrayList sortedResult, HashSet visiting) {

        // Nodes already emitted are skipped, so a dependency shared by several nodes is added
        // once.
        if (sortedResult.contains(node))
            return;

        // A node still on the current path means a cycle. For example, if A depends on B and B
        // depends on A, the walk reaches A a second time and throws.
        if (visiting.contains(node))
            throw new RuntimeException("This graph contains cyclic dependencies");

        visiting.add(node);

        ArrayList dependsOn = (ArrayList) dependencies.getOrDefault(node, null);

        if (dependsOn != null) {

            for (int i = 0, n = dependsOn.size(); i < n; i++)
                visit(dependsOn.get(i), sortedResult, visiting);
        }

        // Keeps visiting limited to the active path. Later visits to this node then stop at the
        // sortedResult check instead of reporting a cycle.
        visiting.remove(node);
        sortedResult.add(node);
    }
}
