/*
 * Checks that DependencyGraph.visit lists a node's dependencies depth first, before the node
 * itself, and throws on a cycle.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class DependencyGraphTest {

    @Test
    public void visitListsDependenciesBeforeTheNodeAndRejectsCycles() {
        DependencyGraph<String> graph = new DependencyGraph<>();
        graph.addNode("a");
        graph.addNode("b");
        graph.addNode("c");
        graph.graph.put("a", new ArrayList<>(Arrays.asList("b", "c")));
        graph.graph.put("b", new ArrayList<>(Arrays.asList("c")));
        ArrayList<String> order = new ArrayList<>();
        graph.visit("a", order, new HashSet<>());
        // b is visited first and lists c before itself. The later edge from a to c adds nothing,
        // so each node appears once.
        assertEquals(Arrays.asList("c", "b", "a"), order);

        // The edge back from c to a closes the cycle a, b, c.
        graph.graph.put("c", new ArrayList<>(Arrays.asList("a")));
        assertThrows(RuntimeException.class, () -> graph.visit("a", new ArrayList<>(), new HashSet<>()));
    }
}
