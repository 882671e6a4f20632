package app.diagram;

import app.geometry.Rect;

/**
 * A label shown with a realizer.
 */
public abstract class LabelRealizer
{
	/**
	 * Returns where the label lies, in world coordinates.
	 */
	public abstract Rect getGeometry();
}
