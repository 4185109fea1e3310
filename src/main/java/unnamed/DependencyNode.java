/*
 * Holds one integer position in a graph of layout dependencies, fixed once by resolve. Callers
 * fill dependencies (what this node waits on) and dependents (who waits on it). Resolve stores the
 * value and notifies each dependent. A notified node waits until every dependency is resolved,
 * then either hands off to its WidgetRun when dirty or computes its own value from a single target
 * plus an offset. The parent run is told as the node works through the check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements Canvas2 {
    public boolean dirty;
    public int value;
    public final ArrayList dependencies;

    public final ArrayList dependents;
    public final WidgetRun graph;
    public WidgetRunState basis = null;
    public int resolvedOffset;
    public WidgetRun parent = null;
    public boolean resolved = false;
    public int multiplier = 1;

    public boolean resolving = false;
    public NodeType state = NodeType.UNKNOWN;

    public DependencyNode(WidgetRun run) {
        ArrayList arrayList = new ArrayList();
        this.dependencies = arrayList;
        this.dependents = new ArrayList();
        this.dirty = false;
        this.graph = run;
    }

    @Override
    public final void onDependencyResolved(Canvas2 dependencyNode) {
        // Returns early until every dependency is resolved, so the rest runs once the last one is.
        Iterator it = this.dependencies.iterator();
        while (it.hasNext()) {
            if (!((DependencyNode) it.next()).resolved) {
                return;
            }
        }
        this.resolving = true;
        WidgetRun dependencyNode4 = this.parent;
        if (dependencyNode4 != null) {
            dependencyNode4.onDependencyResolved(this);
        }
        // Dirty nodes leave the computation to the owning run instead of deriving a value here.
        if (this.dirty) {
            this.graph.onDependencyResolved(this);
            return;
        }
        Iterator it2 = this.dependencies.iterator();
        DependencyNode dependencyNode2 = null;
        int i = 0;
        // Only a single non-basis target can determine this node's value
        while (it2.hasNext()) {
            DependencyNode dependencyNode5 = (DependencyNode) it2.next();
            if (!(dependencyNode5 instanceof WidgetRunState)) {
                i++;
                dependencyNode2 = dependencyNode5;
            }
        }
        // Requires exactly one non-WidgetRunState dependency, already resolved; with zero or
        // several such targets no value is set here.
        if (dependencyNode2 != null && i == 1 && dependencyNode2.resolved) {
            DependencyNode dependencyNode3 = this.basis;
            if (dependencyNode3 != null) {
                if (!dependencyNode3.resolved) {
                    return;
                }
                // With a basis, the offset is recomputed as multiplier times its value, e.g.
                // multiplier 2 and basis 10 give 20; without one, the existing resolvedOffset is
                // kept.
                this.resolvedOffset = this.multiplier * dependencyNode3.value;
            }
            // Continuing the example, a target at 100 resolves this node to 120.
            resolve(dependencyNode2.value + this.resolvedOffset);
        }
        WidgetRun dependencyNode42 = this.parent;
        if (dependencyNode42 != null) {
            dependencyNode42.onDependencyResolved(this);
        }
    }

    public final void addDependent(Canvas2 dependency) {
        this.dependents.add(dependency);
        // An already resolved node notifies a late dependent at once, so edges added after
        // resolution still propagate.
        if (this.resolved) {
            dependency.onDependencyResolved(dependency);
        }
    }

    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.resolving = false;
        this.dirty = false;
    }

    public void resolve(int value) {
        // Resolution happens at most once; later calls keep the first value until reset clears the
        // flag.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            Canvas2 dependencyNode = (Canvas2) it.next();
            dependencyNode.onDependencyResolved(dependencyNode);
        }
    }

    @Override
    public final String toString() {
        return this.graph.widget.name + ":" + this.state + "(" + (this.resolved ? Integer.valueOf(this.value) : "unresolved") + ") <t=" + this.dependencies.size() + ":d=" + this.dependents.size() + ">";
    }
}
