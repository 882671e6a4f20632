/*
 * Result of a mouse hit test: the node hit, or none.
 */
package app.diagram;

import e.graph.Node;

/**
 * What a mouse event hit.
 */
final class EditorHit
{
	private final Node node;
	
	EditorHit(Node node)
	{
		this.node = node;
	}
	
	/**
	 * Returns the topmost node hit, or null.
	 */
	Node getNode()
	{
		return node;
	}
}
