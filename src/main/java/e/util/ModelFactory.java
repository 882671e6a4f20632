/*
 * Builds constant NodeMaps: the returned map ignores its node argument, even null, and always
 * answers the captured value.
 */
package e.util;

import e.graph.Node;
import e.graph.NodeMap;

public final class ModelFactory
{
	private ModelFactory()
	{
	}
	
	/**
	 * Returns a <code>NodeMap</code> that answers <code>value</code> for every node.
	 */
	public static NodeMap createNodeMap(final Object value)
	{
		return new NodeMap()
		{
			public Object get(Node node)
			{
				return value;
			}
		};
	}
}
