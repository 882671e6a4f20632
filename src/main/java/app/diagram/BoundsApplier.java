package app.diagram;

import java.awt.geom.Rectangle2D;

/**
 * Callback that receives a <code>NodeRealizer</code> together with a bounds
 * rectangle.
 */
public interface BoundsApplier {
	/**
	 * Stored as the boundsApplier of a realizer configuration.
	 */
	public void applyBounds(NodeRealizer nr, Rectangle2D bounds);
}
