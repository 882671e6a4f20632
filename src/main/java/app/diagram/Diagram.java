/*
 * Keeps the list of node realizers, finds a node's realizer by identity, and maps nodes to their
 * label text as a user-data map.
 */
package app.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import e.graph.Node;
import e.graph.UserDataMap;

/**
 * The node realizers a DiagramView shows, in painting order. A node's user object is the text of
 * its realizer's label.
 */
public class Diagram implements UserDataMap
{
	private final List realizers = new ArrayList();
	
	public void add(NodeRealizer realizer)
	{
		realizers.add(realizer);
	}
	
	/**
	 * Returns the realizers in painting order, the topmost last.
	 */
	public List getNodeRealizers()
	{
		// Read-only view backed by the live list, so later adds show up in it.
		return Collections.unmodifiableList(realizers);
	}
	
	public NodeRealizer getRealizer(Node node)
	{
		for(Iterator it = realizers.iterator(); it.hasNext();)
		{
			NodeRealizer realizer = (NodeRealizer) it.next();
			// Compares by identity. Each realizer makes its own Node, so at most one realizer
			// matches unless the same realizer was added twice.
			if(realizer.getNode() == node)
				return realizer;
		}
		return null;
	}
	
	public Object get(Node node)
	{
		// The node must have a realizer here; otherwise the null from getRealizer makes this throw
		// NullPointerException.
		return getRealizer(node).getLabel().getText();
	}
	
	public void set(Node node, Object value)
	{
		// String.valueOf turns a null value into the text "null".
		getRealizer(node).getLabel().setText(String.valueOf(value));
	}
}
