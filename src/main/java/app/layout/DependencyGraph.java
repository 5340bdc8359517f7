/*
 * Directed graph that maps each node to the list of nodes it depends on, ordered by a recursive
 * visit that reuses the caller's output list and in-progress set.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

public final class DependencyGraph<T> {
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10);

    public DependencyGraph() {
    }

    public void addNode(T t) {
        // Adds a node with no dependency list; a node that already exists keeps its edges.
        if (this.graph.indexOfKey(t) < 0) {
            this.graph.put(t, null);
        }
    }

    // Depth-first visit that appends a node after all of its dependencies
    public final void visit(T t, ArrayList<T> arrayList, HashSet<T> hashSet) {
        // Nodes already in the output are skipped, and reaching a node still in hashSet means a
        // cycle. Example: if A depends on B and B on C, the result is [C, B, A]; if C also depends
        // on A, it throws.
        if (!arrayList.contains(t)) {
            if (hashSet.contains(t)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            hashSet.add(t);
            ArrayList<T> dependencies = this.graph.get(t);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int i = 0; i < size; i++) {
                    visit(dependencies.get(i), arrayList, hashSet);
                }
            }
            hashSet.remove(t);
            arrayList.add(t);
        }
    }
}
