/*
 * Drawing item that paints nothing itself; it uses the view's paint pass to place an editor
 * component. The world point held in the transform's translation is mapped to view pixels on every
 * repaint, so the component follows zooming and panning.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * Keeps an editor component over its node: each time the view paints, the component is moved to
 * where the transform's translation, a world point, shows.
 */
final class EditorOverlay implements DrawingItem
{
	private final DiagramView view;
	private final JComponent component;
	private final AffineTransform transform;
	
	EditorOverlay(DiagramView view, JComponent component, AffineTransform transform)
	{
		this.view = view;
		this.component = component;
		this.transform = transform;
	}
	
	public void draw(Graphics2D g)
	{
		// Both entry points place the component the same way.
		paint(g);
	}
	
	public void paint(Graphics2D g)
	{
		Point2D p = view.toView(transform.getTranslateX(), transform.getTranslateY());
		// Example: translation 100,50 with view point 20,10 and zoom 2 gives view pixels 160,80.
		component.setLocation((int) Math.round(p.getX()), (int) Math.round(p.getY()));
	}
	
	public Rectangle getBounds()
	{
		// These are overlay-pane pixels, which match the view's pixels because the pane covers the
		// view from 0,0.
		return component.getBounds();
	}
}
