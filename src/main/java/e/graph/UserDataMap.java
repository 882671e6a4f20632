/*
 * A read-write lookup that stores one user object per graph node.
 */
package e.graph;

/**
 * Maps nodes to user objects that can be read and written.
 */
public interface UserDataMap
{
	public Object get(Node node);
	
	public void set(Node node, Object value);
}
