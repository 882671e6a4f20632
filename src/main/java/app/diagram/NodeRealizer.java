/*
 * A node with fixed box geometry, a selection flag, its own graph Node and a TextLabel. It tests
 * hits against the box and the label, and on a configuration update it marks the label for
 * measuring and passes its bounds to the configuration's bounds applier.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

import app.geometry.Rect;
import e.graph.Node;

/**
 * Shows one node: a box at x, y with a width and a height, and a text label centred on it.
 */
public class NodeRealizer extends NodeRealizerState implements NodeView
{
	public static boolean flowFlag = false;
	public static boolean DEBUG = false;
	
	/**
	 * A new Node per realizer is what lets Diagram find a realizer by node identity.
	 */
	private final Node node = new Node();
	private final TextLabel label;
	private final double x;
	private final double y;
	private final double width;
	private final double height;
	/**
	 * The only mutable state; GraphPainter reads it to choose the border's colour and width.
	 */
	private boolean selected;
	
	public NodeRealizer(double x, double y, double width, double height, String text)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = new TextLabel(this, text);
	}
	
	public Node getNode()
	{
		return node;
	}
	
	public TextLabel getLabel()
	{
		return label;
	}
	
	public double getX()
	{
		return x;
	}
	
	public double getY()
	{
		return y;
	}
	
	public double getWidth()
	{
		return width;
	}
	
	public double getHeight()
	{
		return height;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	/**
	 * A point hits the node on its box, border included, or on its label.
	 */
	public boolean contains(double x, double y)
	{
		// The label can lie outside the box, so a point on it counts as a hit even when it is off
		// the box.
		return new Rect(this.x, this.y, width, height).contains(x, y, true)
			|| TextLabel.GEOMETRY.containsPoint(label, x, y);
	}
	
	/**
	 * The label is measured again when it is next used.
	 */
	protected void updateState()
	{
		label.sizeUpdateNeeded = true;
	}
	
	protected void updateLayout()
	{
		// The bounds applier is optional; without one nothing is applied.
		if(config.boundsApplier != null)
			config.boundsApplier.applyBounds(this, new Rectangle2D.Double(x, y, width, height));
	}
}
