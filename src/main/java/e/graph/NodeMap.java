/*
 * A read-only lookup from a graph node to a value.
 */
package e.graph;

/**
 * Maps nodes to values.
 */
public interface NodeMap
{
	public Object get(Node node);
}
